/*
 * Scrolls the durations filter list in the stored binding to a fixed position when run.
 */
package lessondetails2;

import app.ui.binding.LessonDetailsBinding;

public final class ScrollToPositionTask implements Runnable {
  @Override
  public final void run() {
    target.durationsFilterRecycler.scrollToPosition(position);
  }

  public final LessonDetailsBinding target;

  public final int position;

  public ScrollToPositionTask(LessonDetailsBinding target, int position) {this.target = target;this.position = position;}
}
