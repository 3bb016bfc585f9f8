/*
 * Holds typed references to the views of the fragment_change_gender layout: a root LinearLayout,
 * three radio buttons, a toolbar and a save text view. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required id in a fixed order and either returns a
 * filled binding or throws naming the first id it could not find. The fields are final, so a
 * binding keeps the same views for its whole life, and getRoot returns the root for the caller to
 * display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

public final class FragmentChangeGenderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbUnknown;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  public FragmentChangeGenderBinding(@NonNull final LinearLayout rootView,
      @NonNull final RadioButton rbMan, @NonNull final RadioButton rbUnknown,
      @NonNull final RadioButton rbWoman, @NonNull final Toolbar toolbar,
      @NonNull final TextView tvSave) {
    this.rootView = rootView;
    this.rbMan = rbMan;
    this.rbUnknown = rbUnknown;
    this.rbWoman = rbWoman;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeGenderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeGenderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot set to false makes LayoutInflater return the layout's own root
    // instead of the parent, so bind gets the view it expects; parent still supplies layout
    // parameters, and attaching is done by hand below.
    final View root = inflater.inflate(R.layout.fragment_change_gender, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGenderBinding bind(@NonNull final View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. For example, if rbMan is found but rbUnknown is not, the exception reports
    // rbUnknown and no later id is checked.
    int id;
    missingId: {
      RadioButton rbMan;
      id = R.id.rbMan;
      View view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      rbMan = (RadioButton) view;

      RadioButton rbUnknown;
      id = R.id.rbUnknown;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      rbUnknown = (RadioButton) view;

      RadioButton rbWoman;
      id = R.id.rbWoman;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      rbWoman = (RadioButton) view;

      // The radio group has to be present for binding to succeed, even though no field keeps it.
      id = R.id.rgGender;
      RadioGroup genderGroup = ViewUtils.findDescendantView(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      Toolbar toolbar;
      id = R.id.toolbar;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      toolbar = (Toolbar) view;

      TextView tvSave;
      id = R.id.tvSave;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      tvSave = (TextView) view;

      // The title view is likewise required and checked but not stored.
      id = R.id.tvTitle;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentChangeGenderBinding((LinearLayout) rootView, rbMan, rbUnknown,
          rbWoman, toolbar, tvSave);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, of the form package:id/entry, resolved through
    // the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
