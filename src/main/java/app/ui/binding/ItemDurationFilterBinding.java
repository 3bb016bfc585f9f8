/*
 * Binds the item_duration_filter layout, a LinearLayout root holding a single required text view.
 * inflate builds the tree and calls bind, which either returns the binding or throws if that text
 * view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

public final class ItemDurationFilterBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTopicName;

  public ItemDurationFilterBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView textTopicName) {
    this.rootView = rootView;
    this.textTopicName = textTopicName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a requested attachment is done
    // by hand next, and a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_duration_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationFilterBinding bind(@NonNull final View rootView) {
    // With only one lookup there is no labelled block: a missing view throws right away, and
    // otherwise the view is cast and bound.
    TextView textTopicName;
    final int viewId = R.id.textTopicName;
    View view = ViewUtils.findDescendantView(rootView, viewId);
    if (view == null) {
      // The message adds the full resource name of textTopicName, in the form package:id/entry.
      String resourceName = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      textTopicName = (TextView) view;

      // The root must be a LinearLayout and the found view a TextView; either cast fails with
      // ClassCastException otherwise.
      return new ItemDurationFilterBinding((LinearLayout) rootView, textTopicName);
    }
  }
}
