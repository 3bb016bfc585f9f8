package lessondetails2;

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsScreenFragment;

public interface LessonDetailsInjector {
  void inject(final LessonDetailsScreenFragment target);
}
