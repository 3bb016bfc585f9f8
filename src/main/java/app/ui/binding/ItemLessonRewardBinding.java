/*
 * Wraps one reward row layout, a circle image with name and value texts under a LinearLayout root.
 * inflate creates item_lesson_reward and passes its root to bind. bind finds each child by id and
 * stops at the first absent one with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

public final class ItemLessonRewardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imgCircle;

  public final TextView textRewardName;

  public final TextView textRewardValue;

  public ItemLessonRewardBinding(LinearLayout rootView, ImageView imgCircle,
      TextView textRewardName, TextView textRewardValue) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.textRewardName = textRewardName;
    this.textRewardValue = textRewardValue;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLessonRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLessonRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Added to parent only after inflation, so bind receives the layout root rather than the
    // parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_lesson_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLessonRewardBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping the
    // constructor; id carries the failed id there.
    missingId: {
      id = R.id.img_circle;
      ImageView imgCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.text_reward_name;
      TextView textRewardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardName == null) {
        break missingId;
      }

      id = R.id.text_reward_value;
      TextView textRewardValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast assumes a LinearLayout root.
      return new ItemLessonRewardBinding((LinearLayout) rootView, imgCircle, textRewardName,
          textRewardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
