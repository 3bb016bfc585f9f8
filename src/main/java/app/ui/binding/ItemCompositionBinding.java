/*
 * Binds the item_composition layout: a ConstraintLayout root with a dot card and a main text view.
 * inflate hands the root to bind, which requires both ids and keeps only the text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemCompositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mainText;

  public ItemCompositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attaching is asked for, it
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dotCV must exist, though no field keeps it; because it is checked first, a row lacking
      // both views reports dotCV.
      id = R.id.dotCV;
      CardView dotCv = ViewUtils.findDescendantView(rootView, id);
      if (dotCv == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainText = ViewUtils.findDescendantView(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemCompositionBinding((ConstraintLayout) rootView, mainText);
    }
    // Reports whichever of the two ids failed, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
