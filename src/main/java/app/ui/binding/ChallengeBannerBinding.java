/*
 * Holds direct references to the views of the item_challenge_banner layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id. It then either builds the binding from the found views or
 * throws a NullPointerException naming the first missing id. All fields are final and are set only
 * in the constructor.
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

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeBannerBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it is given to ConstraintLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeDescription;

  @NonNull
  public final ImageView challengePreview;

  @NonNull
  public final ImageView playChallenge;

  @NonNull
  public final MaterialButton showChellenge;

  public ChallengeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeDescription, @NonNull ImageView challengePreview,
      @NonNull ImageView playChallenge, @NonNull MaterialButton showChellenge) {
    this.rootView = rootView;
    this.challengeDescription = challengeDescription;
    this.challengePreview = challengePreview;
    this.playChallenge = playChallenge;
    this.showChellenge = showChellenge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies its LayoutParams. The view is then added to the
    // parent by hand, only when asked.
    View root = inflater.inflate(R.layout.item_challenge_banner, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeBannerBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.challenge_description;
      TextView challengeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.challenge_preview;
      ImageView challengePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (challengePreview == null) {
        break missingId;
      }

      id = R.id.play_challenge;
      ImageView playChallenge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playChallenge == null) {
        break missingId;
      }

      id = R.id.show_chellenge;
      MaterialButton showChellenge = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (showChellenge == null) {
        break missingId;
      }

      // title and title_image must exist for bind to succeed, yet the constructor receives
      // neither, so the binding keeps no reference to them.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new ChallengeBannerBinding((ConstraintLayout) rootView, challengeDescription,
          challengePreview, playChallenge, showChellenge);
    }
    // Reached only through a break, with id still holding the failed lookup. If play_challenge is
    // absent, the message reads "Missing required view with ID: <package>:id/play_challenge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
