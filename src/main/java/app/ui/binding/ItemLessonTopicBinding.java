/*
 * Wraps a single-text topic item with a LinearLayout root. inflate creates item_lesson_topic and
 * delegates to bind, which requires text_topic_name and throws NullPointerException with its
 * resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.welmetor.yogaclub.R;

public final class ItemLessonTopicBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textTopicName;

  public ItemLessonTopicBinding(LinearLayout rootView,
      TextView textTopicName) {
    this.rootView = rootView;
    this.textTopicName = textTopicName;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLessonTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLessonTopicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added, so the returned root is the item root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLessonTopicBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_topic_name;
      TextView textTopicName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTopicName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException.
      return new ItemLessonTopicBinding((LinearLayout) rootView, textTopicName);
    }
    // Only one lookup exists, so this path always reports text_topic_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
