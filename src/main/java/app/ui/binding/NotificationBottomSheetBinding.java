/*
 * Wraps a bottom sheet layout and exposes nine views: two send options, a skip button, an image, a
 * KonfettiView, two page indicators, and a title and subtitle. Construction runs inflate, then
 * bind, then the constructor. bind verifies twelve children in a fixed order and stops at the
 * first absent one, naming it in the exception. Three of the checked views have no field and exist
 * only to satisfy the check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;


import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class NotificationBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass with this ID, Button included, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnSendByEmail;

  @NonNull
  public final TextView btnSendPush;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final ImageView pageIndicatorOne;

  @NonNull
  public final ImageView pageIndicatorTwo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the nine references unchecked; a direct caller is responsible for passing views that
   * belong to one tree.
   */
  public NotificationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendByEmail, @NonNull TextView btnSendPush, @NonNull Button btnSkip,
      @NonNull ImageView imageView, @NonNull KonfettiView konfettiView,
      @NonNull ImageView pageIndicatorOne, @NonNull ImageView pageIndicatorTwo,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSendByEmail = btnSendByEmail;
    this.btnSendPush = btnSendPush;
    this.btnSkip = btnSkip;
    this.imageView = imageView;
    this.konfettiView = konfettiView;
    this.pageIndicatorOne = pageIndicatorOne;
    this.pageIndicatorTwo = pageIndicatorTwo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only influences layout parameters; attaching is done by addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.notification_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run in the order written, so when several views are missing only the earliest
    // appears in the error. If both btn_send_by_email and title are absent, the message names
    // btn_send_by_email.
    missingId: {
      id = R.id.btn_send_by_email;
      TextView btnSendByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendByEmail == null) {
        break missingId;
      }

      id = R.id.btn_send_push;
      TextView btnSendPush = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPush == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.konfetti_view;
      // KonfettiView comes from the konfetti library. A view with this ID of another class fails
      // the generic assignment with ClassCastException rather than reaching the null check.
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // ll1, ll2 and topDividerCV must be present for bind to succeed, but the binding does not
      // expose them.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.page_indicator_one;
      ImageView pageIndicatorOne = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorOne == null) {
        break missingId;
      }

      id = R.id.page_indicator_two;
      ImageView pageIndicatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorTwo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDividerCV;
      CardView topDividerCV = ViewBindings.findChildViewById(rootView, id);
      if (topDividerCV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The fields receive only the nine
      // exposed views, in constructor order.
      return new NotificationBottomSheetBinding((ConstraintLayout) rootView, btnSendByEmail,
          btnSendPush, btnSkip, imageView, konfettiView, pageIndicatorOne, pageIndicatorTwo,
          subtitle, title);
    }
    // The id variable still holds the ID from the last attempted lookup, so the name reported is
    // exactly the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
