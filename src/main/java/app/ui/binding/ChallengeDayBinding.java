/*
 * Holds direct references to the views of the challenge-day layout so callers reach them without
 * repeated lookups. A caller gets an instance from one of the two inflate methods, which create
 * the layout, or from bind, which takes an already built view tree; both paths end in bind. bind
 * looks up each required child by id in a fixed sequence and throws on the first one absent, so an
 * instance it returns holds a non-null reference in every looked-up field. The fields are final
 * and public and are set once by the constructor. getRoot hands back the top ConstraintLayout for
 * placing the tree on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.common.presentation.view.MultiColorProgressBar;

import app.util.ViewUtils;

/**
 * Implements ViewBinding so generic code can work with it through getRoot alone; it keeps no state
 * beyond the final view references.
 */
public final class ChallengeDayBinding implements ViewBinding {
  /**
   * Top of the tree and the value returned by getRoot. bind obtains it by casting the passed view,
   * so a root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ableTomorrowText;

  @NonNull
  public final RecyclerView mivenoRecycler;

  @NonNull
  public final TextView mivenoCountText;

  @NonNull
  public final MaterialButton giveToFriendButton;

  @NonNull
  public final TextView lessonDurationText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Declared as plain View, so only View members such as visibility and click listeners are
   * reachable without a cast.
   */
  @NonNull
  public final View disabledLessonView;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, which lets several views be shown or hidden with one call.
   */
  @NonNull
  public final Group lessonStatContentGroup;

  /**
   * Bound from id btn_lesson_scheme. Likewise unactiveZenviZoButton comes from
   * btn_unactive_lesson_scheme and zenviZoText from text_lesson_scheme, so search by id, not by
   * field name, when editing the layout.
   */
  @NonNull
  public final MaterialButton zenviZoButton;

  @NonNull
  public final TextView kcalCountText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final TextView rewardText;

  /**
   * Bound from the id named root. It is a NestedScrollView inside the tree and is not the same
   * object as rootView, the top ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final ImageButton repeatLastLessonButton;

  @NonNull
  public final RecyclerView rewardsRecycler;

  @NonNull
  public final Group restartChallengeGroup;

  @NonNull
  public final ImageButton restartChallengeButton;

  @NonNull
  public final ImageView lessonPreviewImage;

  @NonNull
  public final TextView zenviZoText;

  @NonNull
  public final MaterialButton subscribeWhenGiftButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MultiColorProgressBar lessonRewardsProgress;

  @NonNull
  public final MaterialButton unactiveZenviZoButton;

  /**
   * A second NestedScrollView, found by id scrollView and distinct from rootScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout recommendationLayout;

  @NonNull
  public final TextView needSubscriptionText;

  @NonNull
  public final TextView unavailableNowText;

  @NonNull
  public final TextView repeatLessonText;

  @NonNull
  public final TextView repeatLastLessonText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order, and fourteen parameters are TextViews. Swapping two
   * of them in a call still compiles but binds the wrong view, so the positional call in bind must
   * match this list exactly.
   */
  public ChallengeDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mivenoRecycler, @NonNull MaterialButton giveToFriendButton,
      @NonNull MaterialButton zenviZoButton, @NonNull ImageView playButton,
      @NonNull ImageButton repeatButton, @NonNull ImageButton repeatLastLessonButton,
      @NonNull ImageButton restartChallengeButton, @NonNull MaterialButton subscribeButton,
      @NonNull MaterialButton subscribeWhenGiftButton,
      @NonNull MaterialButton unactiveZenviZoButton, @NonNull View disabledLessonView,
      @NonNull Group lessonStatContentGroup, @NonNull Group restartChallengeGroup,
      @NonNull ImageView lessonPreviewImage, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout recommendationLayout, @NonNull PlayerView playerView,
      @NonNull MultiColorProgressBar lessonRewardsProgress, @NonNull RecyclerView rewardsRecycler,
      @NonNull NestedScrollView rootScrollView, @NonNull NestedScrollView scrollView,
      @NonNull TextView ableTomorrowText, @NonNull TextView descriptionText,
      @NonNull TextView mivenoCountText, @NonNull TextView lessonDurationText,
      @NonNull TextView kcalCountText, @NonNull TextView pointsText,
      @NonNull TextView rewardText, @NonNull TextView zenviZoText,
      @NonNull TextView needSubscriptionText, @NonNull TextView repeatLastLessonText,
      @NonNull TextView repeatLessonText, @NonNull TextView unavailableNowText,
      @NonNull TextView titleText, @NonNull TextView durationText) {
    // Plain assignment with no checks. @NonNull is an annotation for tools and is not enforced at
    // run time, so a direct caller passing null gets a null field.
    this.rootView = rootView;
    this.ableTomorrowText = ableTomorrowText;
    this.mivenoRecycler = mivenoRecycler;
    this.mivenoCountText = mivenoCountText;
    this.giveToFriendButton = giveToFriendButton;
    this.lessonDurationText = lessonDurationText;
    this.durationText = durationText;
    this.buttonsLayout = buttonsLayout;
    this.disabledLessonView = disabledLessonView;
    this.descriptionText = descriptionText;
    this.lessonStatContentGroup = lessonStatContentGroup;
    this.zenviZoButton = zenviZoButton;
    this.kcalCountText = kcalCountText;
    this.playButton = playButton;
    this.pointsText = pointsText;
    this.subscribeButton = subscribeButton;
    this.rewardText = rewardText;
    this.rootScrollView = rootScrollView;
    this.repeatButton = repeatButton;
    this.repeatLastLessonButton = repeatLastLessonButton;
    this.rewardsRecycler = rewardsRecycler;
    this.restartChallengeGroup = restartChallengeGroup;
    this.restartChallengeButton = restartChallengeButton;
    this.lessonPreviewImage = lessonPreviewImage;
    this.zenviZoText = zenviZoText;
    this.subscribeWhenGiftButton = subscribeWhenGiftButton;
    this.playerView = playerView;
    this.lessonRewardsProgress = lessonRewardsProgress;
    this.unactiveZenviZoButton = unactiveZenviZoButton;
    this.scrollView = scrollView;
    this.recommendationLayout = recommendationLayout;
    this.needSubscriptionText = needSubscriptionText;
    this.unavailableNowText = unavailableNowText;
    this.repeatLessonText = repeatLessonText;
    this.repeatLastLessonText = repeatLastLessonText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, not the inner rootScrollView.
    return rootView;
  }

  @NonNull
  public static ChallengeDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root therefore gets no layout params from a
    // parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build matching
    // layout params. When asked to attach, LayoutInflater would return the parent instead of the
    // layout root, so attaching by hand below keeps the root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_challenge_day, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it. id holds the id tried
    // last, so the message names the first missing view in this sequence. Example: if btn_play
    // were absent, the three earlier lookups pass, id becomes R.id.btn_play, and the null check
    // breaks out. The exception then reports btn_play even if later views are also missing.
    missingId: {
      id = R.id.miveno_recycler;
      // The order of these lookups decides only which missing id is reported first. Moving one
      // changes the error message, not the resulting binding.
      RecyclerView mivenoRecycler = ViewUtils.findDescendantView(rootView, R.id.miveno_recycler);
      if (mivenoRecycler == null) {
        break missingId;
      }

      id = R.id.btn_give_to_friend;
      MaterialButton giveToFriendButton = ViewUtils.findDescendantView(rootView, R.id.btn_give_to_friend);
      if (giveToFriendButton == null) {
        break missingId;
      }

      id = R.id.btn_lesson_scheme;
      MaterialButton zenviZoButton = ViewUtils.findDescendantView(rootView, R.id.btn_lesson_scheme);
      if (zenviZoButton == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView playButton = ViewUtils.findDescendantView(rootView, R.id.btn_play);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      ImageButton repeatButton = ViewUtils.findDescendantView(rootView, R.id.btn_repeat);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.btn_repeat_last_lesson;
      ImageButton repeatLastLessonButton = ViewUtils.findDescendantView(rootView, R.id.btn_repeat_last_lesson);
      if (repeatLastLessonButton == null) {
        break missingId;
      }

      id = R.id.btn_restart_challenge;
      ImageButton restartChallengeButton = ViewUtils.findDescendantView(rootView, R.id.btn_restart_challenge);
      if (restartChallengeButton == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton subscribeButton = ViewUtils.findDescendantView(rootView, R.id.btn_subscribe);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_when_gift;
      MaterialButton subscribeWhenGiftButton = ViewUtils.findDescendantView(rootView, R.id.btn_subscribe_when_gift);
      if (subscribeWhenGiftButton == null) {
        break missingId;
      }

      id = R.id.btn_unactive_lesson_scheme;
      MaterialButton unactiveZenviZoButton = ViewUtils.findDescendantView(rootView, R.id.btn_unactive_lesson_scheme);
      if (unactiveZenviZoButton == null) {
        break missingId;
      }

      // The id is disabledLessonV. Because the local is typed as View, the field type places no
      // further demand on what the layout declares there.
      id = R.id.disabledLessonV;
      View disabledLessonView = ViewUtils.findDescendantView(rootView, R.id.disabledLessonV);
      if (disabledLessonView == null) {
        break missingId;
      }

      id = R.id.group_lesson_stat_content;
      // Groups are looked up like any other child, since a ConstraintLayout Group is itself a
      // View.
      Group lessonStatContentGroup = ViewUtils.findDescendantView(rootView, R.id.group_lesson_stat_content);
      if (lessonStatContentGroup == null) {
        break missingId;
      }

      id = R.id.group_restart_challenge;
      Group restartChallengeGroup = ViewUtils.findDescendantView(rootView, R.id.group_restart_challenge);
      if (restartChallengeGroup == null) {
        break missingId;
      }

      id = R.id.img_lesson_preview;
      ImageView lessonPreviewImage = ViewUtils.findDescendantView(rootView, R.id.img_lesson_preview);
      if (lessonPreviewImage == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout buttonsLayout = ViewUtils.findDescendantView(rootView, R.id.ll_buttons);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout recommendationLayout = ViewUtils.findDescendantView(rootView, R.id.ll_recommendation);
      if (recommendationLayout == null) {
        break missingId;
      }

      id = R.id.ll_text_on_preview;
      // Presence check only: the result is not passed to the constructor. A layout without
      // ll_text_on_preview still makes bind throw.
      LinearLayout textOnPreviewLayout = ViewUtils.findDescendantView(rootView, R.id.ll_text_on_preview);
      if (textOnPreviewLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewUtils.findDescendantView(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_lesson_rewards;
      MultiColorProgressBar lessonRewardsProgress = ViewUtils.findDescendantView(rootView, R.id.progress_lesson_rewards);
      if (lessonRewardsProgress == null) {
        break missingId;
      }

      id = R.id.rewards_recycler;
      RecyclerView rewardsRecycler = ViewUtils.findDescendantView(rootView, R.id.rewards_recycler);
      if (rewardsRecycler == null) {
        break missingId;
      }

      id = R.id.root;
      // R.id.root resolves to the inner NestedScrollView stored as rootScrollView. rootView itself
      // is never looked up, because it is the method argument.
      NestedScrollView rootScrollView = ViewUtils.findDescendantView(rootView, R.id.root);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewUtils.findDescendantView(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_be_able_tomorrow;
      TextView ableTomorrowText = ViewUtils.findDescendantView(rootView, R.id.text_be_able_tomorrow);
      if (ableTomorrowText == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewUtils.findDescendantView(rootView, R.id.text_description);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_lesson_miveno_count;
      TextView mivenoCountText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_miveno_count);
      if (mivenoCountText == null) {
        break missingId;
      }

      id = R.id.text_lesson_duration;
      TextView lessonDurationText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_duration);
      if (lessonDurationText == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count;
      TextView kcalCountText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_kcal_count);
      if (kcalCountText == null) {
        break missingId;
      }

      id = R.id.text_lesson_points;
      TextView pointsText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_points);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.text_lesson_reward;
      TextView rewardText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_reward);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.text_lesson_scheme;
      TextView zenviZoText = ViewUtils.findDescendantView(rootView, R.id.text_lesson_scheme);
      if (zenviZoText == null) {
        break missingId;
      }

      id = R.id.text_need_subscription;
      TextView needSubscriptionText = ViewUtils.findDescendantView(rootView, R.id.text_need_subscription);
      if (needSubscriptionText == null) {
        break missingId;
      }

      id = R.id.text_repeat_last_lesson;
      TextView repeatLastLessonText = ViewUtils.findDescendantView(rootView, R.id.text_repeat_last_lesson);
      if (repeatLastLessonText == null) {
        break missingId;
      }

      id = R.id.text_repeat_lesson;
      TextView repeatLessonText = ViewUtils.findDescendantView(rootView, R.id.text_repeat_lesson);
      if (repeatLessonText == null) {
        break missingId;
      }

      id = R.id.text_restart_challenge;
      // Presence check only, like ll_text_on_preview: text_restart_challenge must exist for bind
      // to succeed but is not stored.
      TextView restartChallengeText = ViewUtils.findDescendantView(rootView, R.id.text_restart_challenge);
      if (restartChallengeText == null) {
        break missingId;
      }

      id = R.id.text_unavailable_now;
      TextView unavailableNowText = ViewUtils.findDescendantView(rootView, R.id.text_unavailable_now);
      if (unavailableNowText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewUtils.findDescendantView(rootView, R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topics_divider;
      // topics_divider is required but not kept. vertical_player_divider below is handled the same
      // way.
      View topicsDivider = ViewUtils.findDescendantView(rootView, R.id.topics_divider);
      if (topicsDivider == null) {
        break missingId;
      }

      id = R.id.txt_lesson_duration;
      TextView durationText = ViewUtils.findDescendantView(rootView, R.id.txt_lesson_duration);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.vertical_player_divider;
      View verticalPlayerDivider = ViewUtils.findDescendantView(rootView, R.id.vertical_player_divider);
      if (verticalPlayerDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception. Arguments are positional and
      // follow the constructor's parameter list.
      return new ChallengeDayBinding((ConstraintLayout) rootView, mivenoRecycler,
          giveToFriendButton, zenviZoButton, playButton, repeatButton,
          repeatLastLessonButton, restartChallengeButton, subscribeButton, subscribeWhenGiftButton,
          unactiveZenviZoButton, disabledLessonView, lessonStatContentGroup,
          restartChallengeGroup, lessonPreviewImage, buttonsLayout, recommendationLayout,
          playerView, lessonRewardsProgress, rewardsRecycler, rootScrollView, scrollView,
          ableTomorrowText, descriptionText, mivenoCountText, lessonDurationText, kcalCountText,
          pointsText, rewardText, zenviZoText, needSubscriptionText, repeatLastLessonText,
          repeatLessonText, unavailableNowText, titleText, durationText);
    }
    // Reached only through a break. getResourceName turns the int id into the full
    // package:type/entry name, so the message is readable, for example ending in id/btn_play.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so callers of either inflate method receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
