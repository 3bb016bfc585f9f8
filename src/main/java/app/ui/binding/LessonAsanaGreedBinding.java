/*
 * Binds item_lesson_asana_greed, exposing two line decorator views, an image and a title text.
 * Lookups go through androidx ViewBindings.findChildViewById, which searches the root's children
 * and their descendants, not the root view itself. bind checks five ids in order, keeps four of
 * them, and throws naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBindings;

public final class LessonAsanaGreedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any type with id endLineDecorator satisfies bind.
   */
  @NonNull
  public final View endLineDecorator;

  /**
   * Filled from R.id.img_asana.
   */
  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final View startLineDecorator;

  @NonNull
  public final TextView titleText;

  public LessonAsanaGreedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endLineDecorator, @NonNull ImageView assetImage,
      @NonNull View startLineDecorator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.endLineDecorator = endLineDecorator;
    this.assetImage = assetImage;
    this.startLineDecorator = startLineDecorator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonAsanaGreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonAsanaGreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_asana_greed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonAsanaGreedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.endLineDecorator;
      View endLineDecorator = ViewBindings.findChildViewById(rootView, id);
      if (endLineDecorator == null) {
        break missingId;
      }

      id = R.id.img_asana;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      // R.id.lineDecorator is required here but not stored. startLineDecorator comes from its own,
      // separate id next.
      id = R.id.lineDecorator;
      View lineDecorator = ViewBindings.findChildViewById(rootView, id);
      if (lineDecorator == null) {
        break missingId;
      }

      id = R.id.startLineDecorator;
      View startLineDecorator = ViewBindings.findChildViewById(rootView, id);
      if (startLineDecorator == null) {
        break missingId;
      }

      id = R.id.text_asana_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a wrong
      // root type surfaces as ClassCastException, not as a missing-id message.
      return new LessonAsanaGreedBinding((ConstraintLayout) rootView, endLineDecorator, assetImage,
          startLineDecorator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
