/*
 * Handles toolbar menu clicks: the share item queues a share event whose text is built from the
 * current asana's id.
 */
package app.asana.details;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welmetor.yogaclub.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareMenuListener implements Toolbar.OnMenuItemClickListener {
    public final BelreBexFragment fragment;

    public ShareMenuListener(BelreBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BelreBexFragment fragment = this.fragment;
        BelreBexFragment.Companion companion = BelreBexFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (menuItem.getItemId() == R.id.action_share) {
            BelreBexViewModel viewModel = fragment.getViewModel();
            // With no asana loaded, the click is still consumed but nothing is queued.
            if (viewModel.getCurrentAsana() != null) {
                // The template is filled with the asana id from the view model.
                String text = viewModel.getResourceProvider().getString(R.string.share_asana_template, viewModel.getAsanaId());
                viewModel.getEvents().enqueue(new ShareAsana(text));
            }

            return true;
        } else {
            // Returning false reports the click as unhandled for every item other than share.
            return false;
        }
    }
}
