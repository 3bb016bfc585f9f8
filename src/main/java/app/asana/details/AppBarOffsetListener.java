/*
 * Lets the toolbar title wrap to two lines while the app bar is mostly expanded, and limits it to
 * one line once it is mostly collapsed.
 */
package app.asana.details;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.FragmentBelreBexBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentBelreBexBinding binding;

    public AppBarOffsetListener(FragmentBelreBexBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        FragmentBelreBexBinding binding = this.binding;
        BelreBexFragment.Companion companion = BelreBexFragment.Companion;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        // Example: an offset of -50 with a range of 200 gives 0.25, so two lines; -150 gives 0.75,
        // so one line. A zero range gives NaN or infinity, so one line.
        float progress = (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
        binding.toolbarTitle.setMaxLines(progress < 0.5F ? 2 : 1);
    }
}
