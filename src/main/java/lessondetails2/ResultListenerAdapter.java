/*
 * Adapts one stored target to two callbacks, casting it differently in each path. An activity
 * result treats the target as a no-argument function, and a fragment result treats it as the
 * lesson details fragment. Each instance must be registered only for the callback matching its
 * target, or the cast fails.
 */
package lessondetails2;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment;
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel;

import java.util.Map;

public final class ResultListenerAdapter implements FragmentResultListener, ActivityResultCallback {
  @Override
  public final void onActivityResult(Object result) {
    Function0 callback = (Function0) target;
    // An empty map contains no false value, so the callback still runs.
    Map map = (Map) result;
    // Runs the callback only when no entry of the result map is false.
    if (!map.values().contains(Boolean.FALSE)) {
      callback.invoke();
    }
  }

  public final Object target;

  public ResultListenerAdapter(Object target) {this.target = target;}

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    LessonDetailsFragment fragment = (LessonDetailsFragment) target;
    // If the key is absent, getInt returns 0, which picks the first URL. An index beyond the URL
    // list throws.
    int selected = bundle.getInt("selected_dialog_option");
    LessonDetailsViewModel model = fragment.getViewModel();
    model.getVideoDownloadDelegate().startDownload(model.getSelectedLesson().getId(), model.getSelectedLesson().getDownloadHlsUrls().get(selected).getUrl());
    // The id is read again from the selected lesson, which is the same lesson whose URL started
    // the download.
    int id = model.getSelectedLesson().getId();
    // Follow the download from the view model.
    model.getVideoDownloadDelegate().trackDownload(id);
  }
}
