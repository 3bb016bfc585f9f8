/*
 * Binds one inflated screen layout so callers reach its connect, skip and disconnect buttons, the
 * connected-state image and the toolbar through typed final fields. An instance comes either from
 * inflate, which builds the layout and hands the root to bind, or from bind on an existing tree.
 * bind checks every required child before the constructor runs, so a returned instance never holds
 * a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class ConnectGoogleFitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectFitness;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ImageView connectedIV;

  @NonNull
  public final MaterialButton disconnectMB;

  @NonNull
  public final Toolbar toolbar;

  public ConnectGoogleFitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectFitness, @NonNull MaterialButton btnSkip,
      @NonNull ImageView connectedIV, @NonNull MaterialButton disconnectMB,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConnectFitness = btnConnectFitness;
    this.btnSkip = btnSkip;
    this.connectedIV = connectedIV;
    this.disconnectMB = disconnectMB;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_connect_google_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectGoogleFitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor and going
    // straight to the throw. At that point id still holds the ID that was tried last; for example,
    // a missing btn_skip leaves id at R.id.btn_skip.
    missingId: {
      id = R.id.btn_connect_fitness;
      MaterialButton btnConnectFitness = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectFitness == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.connectedIV;
      ImageView connectedIV = ViewBindings.findChildViewById(rootView, id);
      if (connectedIV == null) {
        break missingId;
      }

      id = R.id.disconnectMB;
      MaterialButton disconnectMB = ViewBindings.findChildViewById(rootView, id);
      if (disconnectMB == null) {
        break missingId;
      }

      // The logo and title views must be present for bind to succeed, but the binding keeps no
      // field for either of them.
      id = R.id.img_google_fit_logo;
      ImageView imgGoogleFitLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleFitLogo == null) {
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

      // The cast requires the tree's root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException even when every child was found.
      return new ConnectGoogleFitBinding((ConstraintLayout) rootView, btnConnectFitness, btnSkip,
          connectedIV, disconnectMB, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/btn_skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
