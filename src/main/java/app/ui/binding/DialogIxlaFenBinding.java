/*
 * Holds typed references to the views of the dialog_fragment_asana_info layout: a close button, a
 * shimmer skeleton, and title and text pairs for advices, benefits, contraindications and
 * execution technique. Both inflate overloads lead into bind, which looks up each required id
 * under the root in a fixed order and builds the binding only when every lookup succeeds. The
 * first id found missing stops the process with an exception that names that resource. The
 * constructor only stores what bind found, so callers normally obtain an instance through inflate
 * or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogIxlaFenBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ShimmerFrameLayout ixlaFenSkeleton;

  @NonNull
  public final TextView asanaAdvicesText;

  @NonNull
  public final TextView asanaAdvicesTitle;

  @NonNull
  public final TextView benefitsText;

  @NonNull
  public final TextView contraindicationsText;

  @NonNull
  public final TextView executionTechniqueText;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final TextView contraindicationsTitle;

  @NonNull
  public final TextView executionTechniqueTitle;

  public DialogIxlaFenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull ShimmerFrameLayout ixlaFenSkeleton,
      @NonNull TextView asanaAdvicesText, @NonNull TextView asanaAdvicesTitle,
      @NonNull TextView benefitsText, @NonNull TextView contraindicationsText,
      @NonNull TextView executionTechniqueText, @NonNull TextView benefitsTitle,
      @NonNull TextView contraindicationsTitle, @NonNull TextView executionTechniqueTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ixlaFenSkeleton = ixlaFenSkeleton;
    this.asanaAdvicesText = asanaAdvicesText;
    this.asanaAdvicesTitle = asanaAdvicesTitle;
    this.benefitsText = benefitsText;
    this.contraindicationsText = contraindicationsText;
    this.executionTechniqueText = executionTechniqueText;
    this.benefitsTitle = benefitsTitle;
    this.contraindicationsTitle = contraindicationsTitle;
    this.executionTechniqueTitle = executionTechniqueTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIxlaFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIxlaFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and attaching is done by hand below so that bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_asana_info, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIxlaFenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a miss, it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.btn_close;
      MaterialButton closeButton = ViewUtils.findDescendantView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.skeleton_asana_info;
      ShimmerFrameLayout ixlaFenSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (ixlaFenSkeleton == null) {
        break missingId;
      }

      id = R.id.text_asana_advices;
      TextView asanaAdvicesText = ViewUtils.findDescendantView(rootView, id);
      if (asanaAdvicesText == null) {
        break missingId;
      }

      id = R.id.text_asana_advices_title;
      TextView asanaAdvicesTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaAdvicesTitle == null) {
        break missingId;
      }

      id = R.id.text_benefits;
      TextView benefitsText = ViewUtils.findDescendantView(rootView, id);
      if (benefitsText == null) {
        break missingId;
      }

      id = R.id.text_contraindications;
      TextView contraindicationsText = ViewUtils.findDescendantView(rootView, id);
      if (contraindicationsText == null) {
        break missingId;
      }

      id = R.id.text_execution_technique;
      TextView executionTechniqueText = ViewUtils.findDescendantView(rootView, id);
      if (executionTechniqueText == null) {
        break missingId;
      }

      // text_title must exist for bind to succeed, but the binding keeps no field for it.
      id = R.id.text_title;
      TextView textTitle = ViewUtils.findDescendantView(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_benefits;
      TextView benefitsTitle = ViewUtils.findDescendantView(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      id = R.id.text_title_contraindications;
      TextView contraindicationsTitle = ViewUtils.findDescendantView(rootView, id);
      if (contraindicationsTitle == null) {
        break missingId;
      }

      id = R.id.text_title_execution_technique;
      TextView executionTechniqueTitle = ViewUtils.findDescendantView(rootView, id);
      if (executionTechniqueTitle == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, and several neighbouring parameters
      // are all TextView, so a swapped pair would still compile but bind the wrong views.
      return new DialogIxlaFenBinding((ConstraintLayout) rootView, closeButton, ixlaFenSkeleton,
          asanaAdvicesText, asanaAdvicesTitle, benefitsText, contraindicationsText,
          executionTechniqueText, benefitsTitle, contraindicationsTitle, executionTechniqueTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, a layout lacking both
    // btn_close and text_title fails at the first check and reports only btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
