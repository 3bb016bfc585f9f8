/*
 * Gives typed access to the views of the contraindications fragment layout, so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up five required children by id in a fixed order and wraps them with the root, or throws
 * naming the first id it could not find. All fields are final and set once by the constructor, so
 * a binding refers to one inflated tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentContraindicationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id mainRV, whose case differs from this field name, so search for that
   * spelling when renaming either.
   */
  @NonNull
  public final RecyclerView mainRv;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton tvReset;

  @NonNull
  public final TextView viewTV;

  public FragmentContraindicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainRv, @NonNull TextView titleTV, @NonNull Toolbar toolbar,
      @NonNull MaterialButton tvReset, @NonNull TextView viewTV) {
    this.rootView = rootView;
    this.mainRv = mainRv;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.viewTV = viewTV;
  }

  /**
   * Returns the ConstraintLayout held in rootView, widened to View as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContraindicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContraindicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs, rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contraindications, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContraindicationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // child; if both titleTV and toolbar are absent, the message names titleTV.
    missingId: {
      id = R.id.mainRV;
      RecyclerView mainRv = ViewBindings.findChildViewById(rootView, id);
      if (mainRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReset;
      MaterialButton tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewTV;
      TextView viewTV = ViewBindings.findChildViewById(rootView, id);
      if (viewTV == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentContraindicationsBinding((ConstraintLayout) rootView, mainRv, titleTV,
          toolbar, tvReset, viewTV);
    }
    // getResourceName turns the int id into its qualified resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
