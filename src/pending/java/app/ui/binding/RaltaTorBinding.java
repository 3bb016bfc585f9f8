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
import com.welmetor.yogaclub.R;

import subscription.views.SubscriptionDoublePlanBinding;
import subscription.views.SubscriptionWithMatPlanBinding;
import subscription.views.SubscriptionsPlanBinding;

public final class RaltaTorBinding implements b2.a_2 {
  public final FrameLayout rootView;

  public final MaterialButton btnShare;

  public final SubscriptionDoublePlanBinding contentSubscriptionDouble;

  public final SubscriptionsPlanBinding contentSubscriptions;

  public final SubscriptionWithMatPlanBinding contentSubscriptionsWithMat;

  public final TextView editProfileTV;

  public final ImageView imgAsana;

  public final LayoutCompositionBinding layoutComposition;

  public final TextView lessonNameTV;

  public final LinearLayout morePossibilitiesLL;

  public final LinearLayout subscriptionDouble;

  public final LinearLayout subscriptionGift;

  public final LinearLayout subscriptionsLL;

  public final TextView textLessonMivenoCount;

  public final TextView textLessonKcalCount;

  public final TextView textLessonPoints;

  public final Toolbar toolbar;

  public final TextView toolbarTitleTV;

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
  public final View b() {
    return rootView;
  }

  public static RaltaTorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RaltaTorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_happy_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RaltaTorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bk_circles;
      ImageView bkCircles = (ImageView) d.g_2.a(rootView, id);
      if (bkCircles == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) d.g_2.a(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content_subscription_double;
      View contentSubscriptionDouble = d.g_2.a(rootView, id);
      if (contentSubscriptionDouble == null) {
        break missingId;
      }
      SubscriptionDoublePlanBinding binding_contentSubscriptionDouble = SubscriptionDoublePlanBinding.bind(contentSubscriptionDouble);

      id = R.id.content_subscriptions;
      View contentSubscriptions = d.g_2.a(rootView, id);
      if (contentSubscriptions == null) {
        break missingId;
      }
      SubscriptionsPlanBinding binding_contentSubscriptions = SubscriptionsPlanBinding.bind(contentSubscriptions);

      id = R.id.content_subscriptions_with_mat;
      View contentSubscriptionsWithMat = d.g_2.a(rootView, id);
      if (contentSubscriptionsWithMat == null) {
        break missingId;
      }
      SubscriptionWithMatPlanBinding binding_contentSubscriptionsWithMat = SubscriptionWithMatPlanBinding.bind(contentSubscriptionsWithMat);

      id = R.id.editProfileTV;
      TextView editProfileTV = (TextView) d.g_2.a(rootView, id);
      if (editProfileTV == null) {
        break missingId;
      }

      id = R.id.img_asana;
      ImageView imgAsana = (ImageView) d.g_2.a(rootView, id);
      if (imgAsana == null) {
        break missingId;
      }

      id = R.id.img_screenshot_logo;
      ImageView imgScreenshotLogo = (ImageView) d.g_2.a(rootView, id);
      if (imgScreenshotLogo == null) {
        break missingId;
      }

      id = R.id.layoutComposition;
      View layoutComposition = d.g_2.a(rootView, id);
      if (layoutComposition == null) {
        break missingId;
      }
      LayoutCompositionBinding binding_layoutComposition = LayoutCompositionBinding.bind(layoutComposition);

      id = R.id.lessonNameTV;
      TextView lessonNameTV = (TextView) d.g_2.a(rootView, id);
      if (lessonNameTV == null) {
        break missingId;
      }

      id = R.id.morePossibilitiesLL;
      LinearLayout morePossibilitiesLL = (LinearLayout) d.g_2.a(rootView, id);
      if (morePossibilitiesLL == null) {
        break missingId;
      }

      id = R.id.pointsLL;
      LinearLayout pointsLL = (LinearLayout) d.g_2.a(rootView, id);
      if (pointsLL == null) {
        break missingId;
      }

      id = R.id.root_content;
      ConstraintLayout rootContent = (ConstraintLayout) d.g_2.a(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.subscription_double;
      LinearLayout subscriptionDouble = (LinearLayout) d.g_2.a(rootView, id);
      if (subscriptionDouble == null) {
        break missingId;
      }

      id = R.id.subscription_gift;
      LinearLayout subscriptionGift = (LinearLayout) d.g_2.a(rootView, id);
      if (subscriptionGift == null) {
        break missingId;
      }

      id = R.id.subscriptionsLL;
      LinearLayout subscriptionsLL = (LinearLayout) d.g_2.a(rootView, id);
      if (subscriptionsLL == null) {
        break missingId;
      }

      id = R.id.textCompleteYogaTV;
      TextView textCompleteYogaTV = (TextView) d.g_2.a(rootView, id);
      if (textCompleteYogaTV == null) {
        break missingId;
      }

      id = R.id.text_lesson_miveno_count;
      TextView textLessonMivenoCount = (TextView) d.g_2.a(rootView, id);
      if (textLessonMivenoCount == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count;
      TextView textLessonKcalCount = (TextView) d.g_2.a(rootView, id);
      if (textLessonKcalCount == null) {
        break missingId;
      }

      id = R.id.text_lesson_points;
      TextView textLessonPoints = (TextView) d.g_2.a(rootView, id);
      if (textLessonPoints == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) d.g_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTV;
      TextView toolbarTitleTV = (TextView) d.g_2.a(rootView, id);
      if (toolbarTitleTV == null) {
        break missingId;
      }

      return new RaltaTorBinding((FrameLayout) rootView, btnShare, binding_contentSubscriptionDouble,
          binding_contentSubscriptions, binding_contentSubscriptionsWithMat, editProfileTV, imgAsana,
          binding_layoutComposition, lessonNameTV, morePossibilitiesLL, subscriptionDouble,
          subscriptionGift, subscriptionsLL, textLessonMivenoCount, textLessonKcalCount,
          textLessonPoints, toolbar, toolbarTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
