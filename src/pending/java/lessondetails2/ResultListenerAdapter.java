package lessondetails2;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import callbacks.Callback;
import coroutines.CoroutineBuilders;
import scopes.ViewModelScopes;

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsScreenFragment;
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel;

import java.util.Map;

public final class ResultListenerAdapter implements FragmentResultListener, ActivityResultCallback {
  @Override
  public final void onActivityResult(Object result) {
    Callback callback = (Callback) target;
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
    LessonDetailsScreenFragment fragment = (LessonDetailsScreenFragment) target;
    int selected = bundle.getInt("selected_dialog_option");
    LessonDetailsViewModel model = fragment.getViewModel();
    model.optionSelection.select(model.getDetails().id, model.getDetails().options.get(selected).value);
    int id = model.getDetails().id;
    // Launch the follow-up work in the view model's scope.
    CoroutineBuilders.launch(ViewModelScopes.getScope(model), null, 0, new LessonDetailsCoroutine(model, id, true, null), 3);
  }
}
