/*
 * Wraps the fragment_happy_end layout in typed references, including three nested subscription
 * plan bindings and a nested composition binding. inflate builds the layout and passes its root to
 * bind. bind walks a fixed list of ids and turns each sub-layout view into its own binding as soon
 * as it is found. Several views must exist but are not stored, so removing any of them from the
 * layout breaks bind even though no field refers to it. The first absent view stops the walk with
 * a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

import subscription.views.SubscriptionDoublePlanBinding;
import subscription.views.SubscriptionWithMatPlanBinding;
import subscription.views.SubscriptionsPlanBinding;

public final class RaltaTorBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialButton btnShare;

  /**
   * Built in bind from the content_subscription_double view; the raw view itself is not kept as a
   * field of this class.
   */
  public final SubscriptionDoublePlanBinding contentSubscriptionDouble;

  public final SubscriptionsPlanBinding contentSubscriptions;

  public final SubscriptionWithMatPlanBinding contentSubscriptionsWithMat;

  public final TextView editProfileTV;

  public final ImageView imgAsana;

  /**
   * Built from the layoutComposition view by LayoutCompositionBinding.bind, a type resolved from
   * this same package since no import names it.
   */
  public final LayoutCompositionBinding layoutComposition;

  public final TextView lessonNameTV;

  public final LinearLayout morePossibilitiesLL;

  /**
   * Distinct from contentSubscriptionDouble: this is the LinearLayout with id subscription_double,
   * while that field wraps the content_subscription_double view.
   */
  public final LinearLayout subscriptionDouble;

  public final LinearLayout subscriptionGift;

  public final LinearLayout subscriptionsLL;

  public final TextView textLessonMivenoCount;

  public final TextView textLessonKcalCount;

  public final TextView textLessonPoints;

  /**
   * Its title text is a separate view, toolbarTitleTV, looked up on its own rather than through
   * the toolbar.
   */
  public final Toolbar toolbar;

  public final TextView toolbarTitleTV;

  /**
   * Parameters follow field order; bind passes nested bindings, not raw views, for the three
   * subscription contents and the composition.
   */
  public RaltaTorBinding(FrameLayout rootView, MaterialButton btnShare,
      SubscriptionDoublePlanBinding contentSubscriptionDouble,
      SubscriptionsPlanBinding contentSubscriptions,
      SubscriptionWithMatPlanBinding contentSubscriptionsWithMat,
      TextView editProfileTV, ImageView imgAsana,
      LayoutCompositionBinding layoutComposition, TextView lessonNameTV,
      LinearLayout morePossibilitiesLL, LinearLayout subscriptionDouble,
      LinearLayout subscriptionGift, LinearLayout subscriptionsLL,
      TextView textLessonMivenoCount, TextView textLessonKcalCount,
      TextView textLessonPoints, Toolbar toolbar,
      TextView toolbarTitleTV) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.contentSubscriptionDouble = contentSubscriptionDouble;
    this.contentSubscriptions = contentSubscriptions;
    this.contentSubscriptionsWithMat = contentSubscriptionsWithMat;
    this.editProfileTV = editProfileTV;
    this.imgAsana = imgAsana;
    this.layoutComposition = layoutComposition;
    this.lessonNameTV = lessonNameTV;
    this.morePossibilitiesLL = morePossibilitiesLL;
    this.subscriptionDouble = subscriptionDouble;
    this.subscriptionGift = subscriptionGift;
    this.subscriptionsLL = subscriptionsLL;
    this.textLessonMivenoCount = textLessonMivenoCount;
    this.textLessonKcalCount = textLessonKcalCount;
    this.textLessonPoints = textLessonPoints;
    this.toolbar = toolbar;
    this.toolbarTitleTV = toolbarTitleTV;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RaltaTorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RaltaTorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so bind receives the FrameLayout
    // root of fragment_happy_end; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_happy_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RaltaTorBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; the constructor call at its end is
    // reached only when no break fired.
    missingId: {
      // bk_circles is the first check and is required, but bind keeps no reference to it; the same
      // is true of img_screenshot_logo, pointsLL, root_content and textCompleteYogaTV.
      id = R.id.bk_circles;
      ImageView bkCircles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bkCircles == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_subscription_double;
      // Looked up as a plain View because only its presence matters here; the typed wrapper comes
      // from the bind call that follows.
      View contentSubscriptionDouble = ViewBindings.findChildViewById(rootView, id);
      if (contentSubscriptionDouble == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining ids are checked, so its own
      // work runs inside this walk.
      SubscriptionDoublePlanBinding binding_contentSubscriptionDouble = SubscriptionDoublePlanBinding.bind(contentSubscriptionDouble);

      id = R.id.content_subscriptions;
      View contentSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (contentSubscriptions == null) {
        break missingId;
      }
      SubscriptionsPlanBinding binding_contentSubscriptions = SubscriptionsPlanBinding.bind(contentSubscriptions);

      id = R.id.content_subscriptions_with_mat;
      View contentSubscriptionsWithMat = ViewBindings.findChildViewById(rootView, id);
      if (contentSubscriptionsWithMat == null) {
        break missingId;
      }
      SubscriptionWithMatPlanBinding binding_contentSubscriptionsWithMat = SubscriptionWithMatPlanBinding.bind(contentSubscriptionsWithMat);

      id = R.id.editProfileTV;
      TextView editProfileTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editProfileTV == null) {
        break missingId;
      }

      id = R.id.img_asana;
      ImageView imgAsana = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAsana == null) {
        break missingId;
      }

      id = R.id.img_screenshot_logo;
      ImageView imgScreenshotLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshotLogo == null) {
        break missingId;
      }

      id = R.id.layoutComposition;
      View layoutComposition = ViewBindings.findChildViewById(rootView, id);
      if (layoutComposition == null) {
        break missingId;
      }
      LayoutCompositionBinding binding_layoutComposition = LayoutCompositionBinding.bind(layoutComposition);

      id = R.id.lessonNameTV;
      TextView lessonNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTV == null) {
        break missingId;
      }

      id = R.id.morePossibilitiesLL;
      LinearLayout morePossibilitiesLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (morePossibilitiesLL == null) {
        break missingId;
      }

      id = R.id.pointsLL;
      LinearLayout pointsLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointsLL == null) {
        break missingId;
      }

      id = R.id.root_content;
      ConstraintLayout rootContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.subscription_double;
      LinearLayout subscriptionDouble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDouble == null) {
        break missingId;
      }

      id = R.id.subscription_gift;
      LinearLayout subscriptionGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionGift == null) {
        break missingId;
      }

      id = R.id.subscriptionsLL;
      LinearLayout subscriptionsLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLL == null) {
        break missingId;
      }

      id = R.id.textCompleteYogaTV;
      TextView textCompleteYogaTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCompleteYogaTV == null) {
        break missingId;
      }

      id = R.id.text_lesson_miveno_count;
      TextView textLessonMivenoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonMivenoCount == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count;
      TextView textLessonKcalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonKcalCount == null) {
        break missingId;
      }

      id = R.id.text_lesson_points;
      TextView textLessonPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonPoints == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTV;
      TextView toolbarTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTV == null) {
        break missingId;
      }

      // Reached only when all twenty-two ids resolve; the FrameLayout cast assumes the layout root
      // type.
      return new RaltaTorBinding((FrameLayout) rootView, btnShare, binding_contentSubscriptionDouble,
          binding_contentSubscriptions, binding_contentSubscriptionsWithMat, editProfileTV, imgAsana,
          binding_layoutComposition, lessonNameTV, morePossibilitiesLL, subscriptionDouble,
          subscriptionGift, subscriptionsLL, textLessonMivenoCount, textLessonKcalCount,
          textLessonPoints, toolbar, toolbarTitleTV);
    }
    // id still holds the last one tried, so if toolbar is missing while all earlier ids resolve,
    // the message ends with id/toolbar after the package prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
