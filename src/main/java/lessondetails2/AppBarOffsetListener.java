/*
 * Switches the lesson toolbar title between two lines and one line as the app bar collapses.
 */
package lessondetails2;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.LessonDetailsBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  @Override
  public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
    LessonDetailsBinding binding = target;
    // verticalOffset runs from 0 when expanded to minus the total scroll range when fully
    // collapsed, so the ratio goes from 0 to 1. For example, an offset of -150 with a range of 300
    // gives 0.5, which yields one line. With a range of 0, the float division gives NaN, and the
    // comparison then yields one line.
    float collapsed = (float) Math.abs(verticalOffset) / layout.getTotalScrollRange();
    // Two title lines while the app bar is less than half collapsed.
    binding.toolbarTitle.setMaxLines(collapsed < 0.5F ? 2 : 1);
  }

  public final LessonDetailsBinding target;

  public AppBarOffsetListener(LessonDetailsBinding target) {this.target = target;}
}
