/*
 * Holds the views of the popup_dont_t_give_up_player layout, each found once by id, so callers
 * reach the title, the practice time, both buttons, the radio button and its layer without further
 * lookups. inflate builds the layout and hands it to bind. bind finds each child and fails at once
 * if any is absent. The private constructor only stores what bind found, so every field is set and
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetor.yogaclub.R;

/** View binding of popup_dont_t_give_up_player: the "don't give up" popup (continue, exit, don't show again). */
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPracticeTime;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Typed only as View, so any view with the id clickable_layer_rb binds here.
   */
  @NonNull
  public final View clickableLayerRB;

  private ControlsBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvPracticeTime, @NonNull Button btnContinue, @NonNull Button btnExit, @NonNull RadioButton radioButton, @NonNull View clickableLayerRB) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPracticeTime = tvPracticeTime;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.radioButton = radioButton;
    this.clickableLayerRB = clickableLayerRB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the inflater returns the layout's own root rather
    // than parent; it is added by hand below if asked.
    View root = inflater.inflate(R.layout.popup_dont_t_give_up_player, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    TextView tvPracticeTime = ViewBindings.findChildViewById(rootView, R.id.tv_practice_time);
    Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    Button btnExit = ViewBindings.findChildViewById(rootView, R.id.btn_exit);
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
    View clickableLayerRB = ViewBindings.findChildViewById(rootView, R.id.clickable_layer_rb);
    // A single missing id fails the whole bind with the layout's name, rather than leaving null in
    // a @NonNull field.
    if (tvTitle == null || tvPracticeTime == null || btnContinue == null || btnExit == null || radioButton == null || clickableLayerRB == null) {
      throw new NullPointerException("Missing required view in popup_dont_t_give_up_player");
    }
    return new ControlsBinding((View) rootView, tvTitle, tvPracticeTime, btnContinue, btnExit, radioButton, clickableLayerRB);
  }
}
