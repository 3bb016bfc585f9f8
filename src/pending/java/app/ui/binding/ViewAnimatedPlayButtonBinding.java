/*
 * Binds the play button view layout, exposing its play image and countdown text over a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks up
 * btn_play and then text_countdown through util.ViewBindings, treats a null result as missing, and
 * throws naming the first id not found. The binding implements the ViewBinding type imported from
 * the viewbinding package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import util.ViewBindings;
import viewbinding.ViewBinding;

public final class ViewAnimatedPlayButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id btn_play, so the field name reverses the id's word order.
   */
  @NonNull
  public final ImageView playButton;

  /**
   * Bound from the id text_countdown.
   */
  @NonNull
  public final TextView countdownText;

  public ViewAnimatedPlayButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playButton, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatedPlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatedPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.view_animated_play_button, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatedPlayButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that came back null;
    // if both are absent, btn_play is reported.
    missingId: {
      id = R.id.btn_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ViewAnimatedPlayButtonBinding((ConstraintLayout) rootView, playButton,
          countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
