/*
 * Binds the fragment_lesson_details layout, rooted at a CoordinatorLayout, into one object of
 * final view fields set once. Either inflate overload inflates the layout and passes its root to
 * bind, and bind can also be called alone on a tree inflated elsewhere. bind walks a fixed list of
 * ids in order, stops at the first one absent below the root and throws a NullPointerException
 * naming it. Only when every lookup succeeds does it call the constructor. Several views are
 * checked for presence but never stored, so the layout must keep them even though no field refers
 * to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.common.presentation.view.MultiColorProgressBar;
import com.welmetor.yogaclub.presentation.view.DownloadLessonIndicator;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null after bind returns, because bind passes the constructor only
 * views it has already null-checked. Code calling the constructor directly must keep that same
 * guarantee.
 */
public final class LessonDetailsBinding implements ViewBinding {
  /**
   * Outer CoordinatorLayout, also returned by getRoot. bind casts the given root to this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * One of three RecyclerViews bound here. This class only checks that it exists and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mivenoRecycler;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * DownloadLessonIndicator is a custom view class. bind casts the found view to it, so a layout
   * that puts another view class under btn_download_lesson fails with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public final DownloadLessonIndicator btnDownloadLesson;

  @NonNull
  public final MaterialButton btnGiveToFriend;

  /**
   * Filled from the view with id btn_lesson_scheme, not from an id matching the field name, so a
   * layout rename must change that id in bind.
   */
  @NonNull
  public final MaterialButton btnZenviZo;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnSubscribeWhenGift;

  /**
   * Typed as plain View, so bind accepts any view class under the id disabledLessonV without a
   * cast.
   */
  @NonNull
  public final View disabledLessonV;

  @NonNull
  public final RecyclerView durationsFilterRecycler;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to each view it references, so the
   * two Group fields each switch a whole set of views at once.
   */
  @NonNull
  public final Group groupLessonStatContent;

  @NonNull
  public final Group groupLessonStatSkeleton;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLessonPreview;

  /**
   * ShimmerFrameLayout, from the Shimmer library, animates a shimmering placeholder over its
   * child. This field and textDescriptionSkeleton are the only skeleton views that get fields.
   */
  @NonNull
  public final ShimmerFrameLayout imgLessonPreviewSkeleton;

  /**
   * Filled from id img_scroll_to_lesson_scheme.
   */
  @NonNull
  public final ImageView imgScrollToZenviZo;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llRecommendation;

  /**
   * ExoPlayer's PlayerView. bind only locates it and attaches no player.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * MultiColorProgressBar is a custom view class. Only its lookup and cast happen in this file.
   */
  @NonNull
  public final MultiColorProgressBar progressLessonRewards;

  @NonNull
  public final RecyclerView rewardsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ShimmerFrameLayout textDescriptionSkeleton;

  @NonNull
  public final TextView textDownloaded;

  @NonNull
  public final TextView textLessonMivenoCount;

  @NonNull
  public final TextView textLessonKcalCount;

  @NonNull
  public final TextView textLessonPoints;

  @NonNull
  public final TextView textLessonReward;

  /**
   * Filled from id text_lesson_scheme.
   */
  @NonNull
  public final TextView textZenviZo;

  @NonNull
  public final TextView textNeedSubscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtLessonDuration;

  /**
   * Stores each argument exactly as given, with no checks. The parameter order must match the
   * argument order in bind. Because many parameters share a type (TextView, ImageView,
   * MaterialButton), swapping two still compiles but silently binds the wrong view to a field.
   */
  public LessonDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView mivenoRecycler, @NonNull ConstraintLayout bottomBar,
      @NonNull DownloadLessonIndicator btnDownloadLesson,
      @NonNull MaterialButton btnGiveToFriend, @NonNull MaterialButton btnZenviZo,
      @NonNull ImageView btnPlay, @NonNull MaterialButton btnSubscribe,
      @NonNull MaterialButton btnSubscribeWhenGift, @NonNull View disabledLessonV,
      @NonNull RecyclerView durationsFilterRecycler, @NonNull Group groupLessonStatContent,
      @NonNull Group groupLessonStatSkeleton, @NonNull ImageView imgFavorite,
      @NonNull ImageView imgGift, @NonNull ImageView imgLessonPreview,
      @NonNull ShimmerFrameLayout imgLessonPreviewSkeleton,
      @NonNull ImageView imgScrollToZenviZo, @NonNull ImageView imgSound,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llRecommendation,
      @NonNull PlayerView playerView, @NonNull MultiColorProgressBar progressLessonRewards,
      @NonNull RecyclerView rewardsRecycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView textDescription,
      @NonNull ShimmerFrameLayout textDescriptionSkeleton, @NonNull TextView textDownloaded,
      @NonNull TextView textLessonMivenoCount,
      @NonNull TextView textLessonKcalCount, @NonNull TextView textLessonPoints,
      @NonNull TextView textLessonReward, @NonNull TextView textZenviZo,
      @NonNull TextView textNeedSubscription, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtLessonDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mivenoRecycler = mivenoRecycler;
    this.bottomBar = bottomBar;
    this.btnDownloadLesson = btnDownloadLesson;
    this.btnGiveToFriend = btnGiveToFriend;
    this.btnZenviZo = btnZenviZo;
    this.btnPlay = btnPlay;
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribeWhenGift = btnSubscribeWhenGift;
    this.disabledLessonV = disabledLessonV;
    this.durationsFilterRecycler = durationsFilterRecycler;
    this.groupLessonStatContent = groupLessonStatContent;
    this.groupLessonStatSkeleton = groupLessonStatSkeleton;
    this.imgFavorite = imgFavorite;
    this.imgGift = imgGift;
    this.imgLessonPreview = imgLessonPreview;
    this.imgLessonPreviewSkeleton = imgLessonPreviewSkeleton;
    this.imgScrollToZenviZo = imgScrollToZenviZo;
    this.imgSound = imgSound;
    this.llButtons = llButtons;
    this.llRecommendation = llRecommendation;
    this.playerView = playerView;
    this.progressLessonRewards = progressLessonRewards;
    this.rewardsRecycler = rewardsRecycler;
    this.scrollView = scrollView;
    this.textDescription = textDescription;
    this.textDescriptionSkeleton = textDescriptionSkeleton;
    this.textDownloaded = textDownloaded;
    this.textLessonMivenoCount = textLessonMivenoCount;
    this.textLessonKcalCount = textLessonKcalCount;
    this.textLessonPoints = textLessonPoints;
    this.textLessonReward = textLessonReward;
    this.textZenviZo = textZenviZo;
    this.textNeedSubscription = textNeedSubscription;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtLessonDuration = txtLessonDuration;
  }

  /**
   * Returns the same root passed to the constructor, typed as View to satisfy the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's CoordinatorLayout, not the parent, so
    // bind receives the right root. A non-null parent still supplies LayoutParams, and attaching
    // happens only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_lesson_details, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonDetailsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both app_bar and
      // toolbar are absent, the message names app_bar, because its check runs first and breaks out
      // of the block.
      id = R.id.app_bar;
      // findChildViewById searches the views under rootView for the id. A match of the wrong class
      // throws ClassCastException at this cast instead of reaching the missing-view message.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.miveno_recycler;
      RecyclerView mivenoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mivenoRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_download_lesson;
      DownloadLessonIndicator btnDownloadLesson = (DownloadLessonIndicator) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadLesson == null) {
        break missingId;
      }

      id = R.id.btn_give_to_friend;
      MaterialButton btnGiveToFriend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGiveToFriend == null) {
        break missingId;
      }

      id = R.id.btn_lesson_scheme;
      MaterialButton btnZenviZo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnZenviZo == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_when_gift;
      MaterialButton btnSubscribeWhenGift = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeWhenGift == null) {
        break missingId;
      }

      id = R.id.disabledLessonV;
      View disabledLessonV = ViewBindings.findChildViewById(rootView, id);
      if (disabledLessonV == null) {
        break missingId;
      }

      id = R.id.durations_filter_recycler;
      RecyclerView durationsFilterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (durationsFilterRecycler == null) {
        break missingId;
      }

      // A Group found here is the helper view itself, not the views it references, so this check
      // does not prove that those referenced views exist.
      id = R.id.group_lesson_stat_content;
      Group groupLessonStatContent = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupLessonStatContent == null) {
        break missingId;
      }

      id = R.id.group_lesson_stat_skeleton;
      Group groupLessonStatSkeleton = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupLessonStatSkeleton == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_lesson_preview;
      ImageView imgLessonPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLessonPreview == null) {
        break missingId;
      }

      id = R.id.img_lesson_preview_skeleton;
      ShimmerFrameLayout imgLessonPreviewSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgLessonPreviewSkeleton == null) {
        break missingId;
      }

      id = R.id.img_scroll_to_lesson_scheme;
      ImageView imgScrollToZenviZo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToZenviZo == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // lessons_top_divider is checked but not passed to the constructor. Removing it from the
      // layout makes bind throw even though no field depends on it.
      id = R.id.lessons_top_divider;
      View lessonsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (lessonsTopDivider == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout llRecommendation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      // ll_text_on_preview is likewise required but not stored.
      id = R.id.ll_text_on_preview;
      LinearLayout llTextOnPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextOnPreview == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_lesson_rewards;
      MultiColorProgressBar progressLessonRewards = (MultiColorProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLessonRewards == null) {
        break missingId;
      }

      id = R.id.rewards_recycler;
      RecyclerView rewardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_description_skeleton;
      ShimmerFrameLayout textDescriptionSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.text_downloaded;
      TextView textDownloaded = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDownloaded == null) {
        break missingId;
      }

      id = R.id.text_lesson_miveno_count;
      TextView textLessonMivenoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonMivenoCount == null) {
        break missingId;
      }

      // The three skeleton placeholders for the count, kcal and points texts, found in the next
      // checks, are required but not stored.
      id = R.id.text_lesson_miveno_count_skeleton;
      ShimmerFrameLayout textLessonMivenoCountSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLessonMivenoCountSkeleton == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count;
      TextView textLessonKcalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonKcalCount == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count_skeleton;
      ShimmerFrameLayout textLessonKcalCountSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLessonKcalCountSkeleton == null) {
        break missingId;
      }

      id = R.id.text_lesson_points;
      TextView textLessonPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonPoints == null) {
        break missingId;
      }

      id = R.id.text_lesson_points_skeleton;
      ShimmerFrameLayout textLessonPointsSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLessonPointsSkeleton == null) {
        break missingId;
      }

      id = R.id.text_lesson_reward;
      TextView textLessonReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonReward == null) {
        break missingId;
      }

      id = R.id.text_lesson_scheme;
      TextView textZenviZo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textZenviZo == null) {
        break missingId;
      }

      id = R.id.text_need_subscription;
      TextView textNeedSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNeedSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_content, and topics_divider below it, are also presence-only checks whose views
      // get no field.
      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topics_divider;
      View topicsDivider = ViewBindings.findChildViewById(rootView, id);
      if (topicsDivider == null) {
        break missingId;
      }

      id = R.id.txt_lesson_duration;
      TextView txtLessonDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLessonDuration == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list one to one. The root cast throws
      // ClassCastException if bind was given a view that is not a CoordinatorLayout, even after
      // every id was found.
      return new LessonDetailsBinding((CoordinatorLayout) rootView, appBar, mivenoRecycler,
          bottomBar, btnDownloadLesson, btnGiveToFriend, btnZenviZo, btnPlay, btnSubscribe,
          btnSubscribeWhenGift, disabledLessonV, durationsFilterRecycler, groupLessonStatContent,
          groupLessonStatSkeleton, imgFavorite, imgGift, imgLessonPreview, imgLessonPreviewSkeleton,
          imgScrollToZenviZo, imgSound, llButtons, llRecommendation, playerView,
          progressLessonRewards, rewardsRecycler, scrollView, textDescription,
          textDescriptionSkeleton, textDownloaded, textLessonMivenoCount, textLessonKcalCount,
          textLessonPoints, textLessonReward, textZenviZo, textNeedSubscription, toolbar,
          toolbarTitle, txtLessonDuration);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing txt_lesson_duration yields "Missing required view
    // with ID: <package>:id/txt_lesson_duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
