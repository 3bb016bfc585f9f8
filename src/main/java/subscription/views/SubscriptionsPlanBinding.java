/*
 * Binds layout_subscriptions_plan, a ConstraintLayout combining a RecyclerView of plans, a
 * ShimmerFrameLayout used as a skeleton container, a ConstraintLayout Group and several
 * MaterialButtons. bind checks thirteen views by id and keeps eight as fields; the rest must exist
 * but cannot be reached through the binding. Callers get a binding only after every check passes,
 * so each field is non-null.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class SubscriptionsPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCloseSubscriptions;

  @NonNull
  public final MaterialButton btnContinueByCard;

  @NonNull
  public final MaterialButton btnContinueByGoogle;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * Only the group for the no-subscription state is exposed; group_with_subscription is checked in
   * bind but not stored.
   */
  @NonNull
  public final Group groupWithoutSubscription;

  @NonNull
  public final RecyclerView recyclerSubscriptions;

  @NonNull
  public final ShimmerFrameLayout skeletonContainer;

  @NonNull
  public final TextView textTerms;

  /**
   * Four MaterialButton arguments come first in a row, so passing them out of order compiles and
   * binds the wrong buttons.
   */
  public SubscriptionsPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCloseSubscriptions, @NonNull MaterialButton btnContinueByCard,
      @NonNull MaterialButton btnContinueByGoogle, @NonNull MaterialButton btnSkip,
      @NonNull Group groupWithoutSubscription, @NonNull RecyclerView recyclerSubscriptions,
      @NonNull ShimmerFrameLayout skeletonContainer, @NonNull TextView textTerms) {
    this.rootView = rootView;
    this.btnCloseSubscriptions = btnCloseSubscriptions;
    this.btnContinueByCard = btnContinueByCard;
    this.btnContinueByGoogle = btnContinueByGoogle;
    this.btnSkip = btnSkip;
    this.groupWithoutSubscription = groupWithoutSubscription;
    this.recyclerSubscriptions = recyclerSubscriptions;
    this.skeletonContainer = skeletonContainer;
    this.textTerms = textTerms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps parent as a layout-parameter source only; attaching when
    // attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_subscriptions_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsPlanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The chain starts with the cancel and change buttons, which are not stored; if either is
      // missing, bind throws before the stored buttons are even looked up.
      id = R.id.btn_cancel_subscription;
      MaterialButton btnCancelSubscription = ViewUtils.findDescendantView(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btn_change_subscription;
      MaterialButton btnChangeSubscription = ViewUtils.findDescendantView(rootView, id);
      if (btnChangeSubscription == null) {
        break missingId;
      }

      id = R.id.btn_close_subscriptions;
      MaterialButton btnCloseSubscriptions = ViewUtils.findDescendantView(rootView, id);
      if (btnCloseSubscriptions == null) {
        break missingId;
      }

      id = R.id.btn_continue_by_card;
      MaterialButton btnContinueByCard = ViewUtils.findDescendantView(rootView, id);
      if (btnContinueByCard == null) {
        break missingId;
      }

      id = R.id.btn_continue_by_google;
      MaterialButton btnContinueByGoogle = ViewUtils.findDescendantView(rootView, id);
      if (btnContinueByGoogle == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewUtils.findDescendantView(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // divider, group_with_subscription and text_subscription_description are likewise required
      // but dropped after the check.
      id = R.id.divider;
      View divider = ViewUtils.findDescendantView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_with_subscription;
      Group groupWithSubscription = ViewUtils.findDescendantView(rootView, id);
      if (groupWithSubscription == null) {
        break missingId;
      }

      id = R.id.group_without_subscription;
      Group groupWithoutSubscription = ViewUtils.findDescendantView(rootView, id);
      if (groupWithoutSubscription == null) {
        break missingId;
      }

      id = R.id.recycler_subscriptions;
      RecyclerView recyclerSubscriptions = ViewUtils.findDescendantView(rootView, id);
      if (recyclerSubscriptions == null) {
        break missingId;
      }

      id = R.id.skeleton_container;
      ShimmerFrameLayout skeletonContainer = ViewUtils.findDescendantView(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = R.id.text_subscription_description;
      TextView textSubscriptionDescription = ViewUtils.findDescendantView(rootView, id);
      if (textSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewUtils.findDescendantView(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // Built only after all thirteen lookups return views; casting the root to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new SubscriptionsPlanBinding((ConstraintLayout) rootView, btnCloseSubscriptions,
          btnContinueByCard, btnContinueByGoogle, btnSkip, groupWithoutSubscription,
          recyclerSubscriptions, skeletonContainer, textTerms);
    }
    // id is the last value assigned before the break, which is the missing view's identifier; with
    // skeleton_container absent the message ends in id/skeleton_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
