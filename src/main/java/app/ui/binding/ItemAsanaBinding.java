/*
 * Wraps one asana list item layout in typed references to its two titles and preview image.
 * inflate creates the layout and hands it to bind. bind looks up each child by id and throws
 * NullPointerException naming the first missing one, so instances never carry null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

public final class ItemAsanaBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView asanaSanskritTitle;

  public final TextView asanaTitlePreview;

  public final ImageView imgAsanaPreview;

  public ItemAsanaBinding(ConstraintLayout rootView,
      TextView asanaSanskritTitle, TextView asanaTitlePreview,
      ImageView imgAsanaPreview) {
    this.rootView = rootView;
    this.asanaSanskritTitle = asanaSanskritTitle;
    this.asanaTitlePreview = asanaTitlePreview;
    this.imgAsanaPreview = imgAsanaPreview;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAsanaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAsanaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the returned root as the item's own root;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_asana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAsanaBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, so if both the Sanskrit title and the image are missing, the
    // message names asana_sanskrit_title because it is checked first.
    missingId: {
      id = R.id.asana_sanskrit_title;
      TextView asanaSanskritTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (asanaSanskritTitle == null) {
        break missingId;
      }

      id = R.id.asana_title_preview;
      TextView asanaTitlePreview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (asanaTitlePreview == null) {
        break missingId;
      }

      id = R.id.img_asana_preview;
      ImageView imgAsanaPreview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAsanaPreview == null) {
        break missingId;
      }

      // Casting the root assumes the item layout's root is a ConstraintLayout.
      return new ItemAsanaBinding((ConstraintLayout) rootView, asanaSanskritTitle,
          asanaTitlePreview, imgAsanaPreview);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
