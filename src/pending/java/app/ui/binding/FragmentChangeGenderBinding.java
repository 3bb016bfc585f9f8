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
import viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

public final class FragmentChangeGenderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton manButton;

  @NonNull
  public final RadioButton unknownButton;

  @NonNull
  public final RadioButton womanButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView saveTextView;

  public FragmentChangeGenderBinding(@NonNull final LinearLayout rootView,
      @NonNull final RadioButton manButton, @NonNull final RadioButton unknownButton,
      @NonNull final RadioButton womanButton, @NonNull final Toolbar toolbar,
      @NonNull final TextView saveTextView) {
    this.rootView = rootView;
    this.manButton = manButton;
    this.unknownButton = unknownButton;
    this.womanButton = womanButton;
    this.toolbar = toolbar;
    this.saveTextView = saveTextView;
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
    final View root = inflater.inflate(R.layout.fragment_change_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGenderBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      RadioButton manButton;
      id = R.id.rbMan;
      View view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      manButton = (RadioButton) view;

      RadioButton unknownButton;
      id = R.id.rbUnknown;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      unknownButton = (RadioButton) view;

      RadioButton womanButton;
      id = R.id.rbWoman;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      womanButton = (RadioButton) view;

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

      TextView saveTextView;
      id = R.id.tvSave;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      saveTextView = (TextView) view;

      id = R.id.tvTitle;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentChangeGenderBinding((LinearLayout) rootView, manButton, unknownButton,
          womanButton, toolbar, saveTextView);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
