/*
 * Wraps a titled group layout holding a nested RecyclerView in typed references. inflate builds
 * item_asana_group and delegates to bind, which throws if any required child id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

public final class ItemAsanaGroupBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with id mainRV; the constructor parameter keeps that id's name while the
   * field does not.
   */
  public final RecyclerView mainRecyclerView;

  public final TextView titleText;

  public ItemAsanaGroupBinding(ConstraintLayout rootView,
      RecyclerView mainRV, TextView titleTV) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRV;
    this.titleText = titleTV;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAsanaGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAsanaGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so root is the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_asana_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAsanaGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mainRV;
      RecyclerView mainRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      // titleLL must exist for bind to succeed, but the binding stores no reference to it.
      id = R.id.titleLL;
      LinearLayout titleLL = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ItemAsanaGroupBinding((ConstraintLayout) rootView, mainRV, titleTV);
    }
    // Reached only through a break, when id holds the first missing child's id in the order
    // mainRV, titleLL, titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
