/*
 * Declares the hook that injects fields into the lesson details fragment.
 */
package lessondetails2;

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment;

public interface LessonDetailsInjector {
  void inject(final LessonDetailsFragment target);
}
