package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

/**
 * Binds the fragment_change_language layout, whose root is a ConstraintLayout, to typed fields for
 * a progress overlay, two language radio buttons, a toolbar and a save text view. The inflate
 * overloads create the tree and delegate to bind. bind checks each required id in order and throws
 * on the first one it cannot find. The radio group and the title view must exist as well, but only
 * the six views listed are kept.
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout progressRL;

  @NonNull
  public final RadioButton rbEng;

  @NonNull
  public final RadioButton rbRu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter names differ from the field names: progressLayout fills progressRL,
   * englishButton fills rbEng, russianButton fills rbRu and saveTextView fills tvSave.
   */
  public FragmentChangeLanguageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RelativeLayout progressLayout, @NonNull final RadioButton englishButton,
      @NonNull final RadioButton russianButton, @NonNull final Toolbar toolbar,
      @NonNull final TextView saveTextView) {
    this.rootView = rootView;
    this.progressRL = progressLayout;
    this.rbEng = englishButton;
    this.rbRu = russianButton;
    this.toolbar = toolbar;
    this.tvSave = saveTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent;
    // attaching, if requested, happens on the next lines.
    final View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull final View rootView) {
    // id is updated before every lookup, so when a break leaves the block it still names the view
    // that was missing. If progressRL is found but rbEng is not, the message names rbEng.
    int id;
    missingId: {
      RelativeLayout progressLayout;
      id = R.id.progressRL;
      View view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      progressLayout = (RelativeLayout) view;

      RadioButton englishButton;
      id = R.id.rbEng;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      englishButton = (RadioButton) view;

      RadioButton russianButton;
      id = R.id.rbRu;
      view = ViewUtils.findDescendantView(rootView, id);
      if (view == null) {
        break missingId;
      }

      russianButton = (RadioButton) view;

      // The language radio group is required for binding but is not kept in a field.
      id = R.id.rgLang;
      RadioGroup languageGroup = ViewUtils.findDescendantView(rootView, id);
      if (languageGroup == null) {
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

      // The title must be present as well; it is looked up only to confirm it exists.
      id = R.id.tvTitle;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type.
      return new FragmentChangeLanguageBinding((ConstraintLayout) rootView, progressLayout,
          englishButton, russianButton, toolbar, saveTextView);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception text appends the full resource name, package:id/entry, of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
