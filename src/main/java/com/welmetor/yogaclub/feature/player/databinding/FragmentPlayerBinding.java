/*
 * Holds direct references to the 29 child views of fragment_player plus its MotionLayout root, so
 * callers need no findViewById. inflate builds the layout and hands the root to bind. bind looks
 * up every view by id and throws if any is absent, and only then builds the object through the
 * private constructor, so no public field is null. Some fields are named differently from their
 * ids; for example, imgZenviZo holds the img_lesson_scheme view.
 */
package com.welmetor.yogaclub.feature.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.player.presentation.view.PlayerTimeBar;
import com.welmetor.yogaclub.feature.player.presentation.view.TextProgressBar;
import com.welmetor.yogaclub.presentation.view.DownloadLessonIndicator;

/** View binding of fragment_player: the video, its controls and the lesson's buttons. */
public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * The layout's root is typed as MotionLayout. bind casts the root to it, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * DoubleTapPlayerView and YouTubeOverlay come from the dtpv library; the layout must contain
   * both, or bind throws.
   */
  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final YouTubeOverlay youtubeOverlay;

  /**
   * This is a second MotionLayout, found by scene_layout under the root, and it is a different
   * object from the one getRoot returns.
   */
  @NonNull
  public final MotionLayout sceneLayout;

  /**
   * This is a ConstraintLayout Group: changing its visibility changes all the views it references
   * together, overriding their own settings.
   */
  @NonNull
  public final Group groupTopContent;

  /**
   * Typed as a plain View, so any kind of view with the btn_close id satisfies the lookup, and
   * only View methods are available on it.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * The full-screen texts are separate views from textLessonName and textDuration, so setting one
   * pair does not update the other.
   */
  @NonNull
  public final TextView textLessonNameFullScreen;

  @NonNull
  public final TextView textDurationFullScreen;

  @NonNull
  public final ImageView imgAsana;

  /**
   * Project views such as TextProgressBar, PlayerTimeBar and DownloadLessonIndicator are bound by
   * their concrete types, so their own methods can be called without casts.
   */
  @NonNull
  public final TextProgressBar progressAsana;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final PlayerTimeBar timeBar;

  @NonNull
  public final TextView textTimeRemaining;

  @NonNull
  public final TextView textLessonName;

  @NonNull
  public final TextView textDuration;

  /**
   * A CheckBox toggles its checked state on tap, so the favourite state is read and set through
   * isChecked.
   */
  @NonNull
  public final CheckBox btnAddToFavorites;

  @NonNull
  public final DownloadLessonIndicator btnDownloadLesson;

  @NonNull
  public final ImageView imgChooseMusic;

  @NonNull
  public final ImageView imgVolume;

  /**
   * Bound to the img_lesson_scheme id.
   */
  @NonNull
  public final ImageView imgZenviZo;

  /**
   * Bound to the img_asana_info id.
   */
  @NonNull
  public final ImageView imgIxlaFen;

  /**
   * Typed as a FrameLayout container, not as an image view.
   */
  @NonNull
  public final FrameLayout flShareVideo;

  /**
   * These are two independent Groups, and each changes only the visibility of the views it
   * references.
   */
  @NonNull
  public final Group groupLessonButtons;

  @NonNull
  public final Group groupChallengeLessonButtons;

  /**
   * The 2-suffixed fields hold views with their own ids: img_choose_music2, img_volume2 and
   * img_lesson_scheme2. They are distinct from the unsuffixed views, so a listener set on one does
   * not reach the other.
   */
  @NonNull
  public final ImageView imgChooseMusic2;

  @NonNull
  public final ImageView imgVolume2;

  @NonNull
  public final ImageView imgZenviZo2;

  @NonNull
  public final View blurView;

  /**
   * The constructor is private; bind calls it only after checking every view, so no field can be
   * null.
   */
  private FragmentPlayerBinding(@NonNull MotionLayout rootView, @NonNull DoubleTapPlayerView playerView, @NonNull YouTubeOverlay youtubeOverlay, @NonNull MotionLayout sceneLayout, @NonNull Group groupTopContent, @NonNull View btnClose, @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView textLessonNameFullScreen, @NonNull TextView textDurationFullScreen, @NonNull ImageView imgAsana, @NonNull TextProgressBar progressAsana, @NonNull ImageView btnPlayPause, @NonNull ConstraintLayout bottomBar, @NonNull PlayerTimeBar timeBar, @NonNull TextView textTimeRemaining, @NonNull TextView textLessonName, @NonNull TextView textDuration, @NonNull CheckBox btnAddToFavorites, @NonNull DownloadLessonIndicator btnDownloadLesson, @NonNull ImageView imgChooseMusic, @NonNull ImageView imgVolume, @NonNull ImageView imgZenviZo, @NonNull ImageView imgIxlaFen, @NonNull FrameLayout flShareVideo, @NonNull Group groupLessonButtons, @NonNull Group groupChallengeLessonButtons, @NonNull ImageView imgChooseMusic2, @NonNull ImageView imgVolume2, @NonNull ImageView imgZenviZo2, @NonNull View blurView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.youtubeOverlay = youtubeOverlay;
    this.sceneLayout = sceneLayout;
    this.groupTopContent = groupTopContent;
    this.btnClose = btnClose;
    this.mediaRouteButton = mediaRouteButton;
    this.textLessonNameFullScreen = textLessonNameFullScreen;
    this.textDurationFullScreen = textDurationFullScreen;
    this.imgAsana = imgAsana;
    this.progressAsana = progressAsana;
    this.btnPlayPause = btnPlayPause;
    this.bottomBar = bottomBar;
    this.timeBar = timeBar;
    this.textTimeRemaining = textTimeRemaining;
    this.textLessonName = textLessonName;
    this.textDuration = textDuration;
    this.btnAddToFavorites = btnAddToFavorites;
    this.btnDownloadLesson = btnDownloadLesson;
    this.imgChooseMusic = imgChooseMusic;
    this.imgVolume = imgVolume;
    this.imgZenviZo = imgZenviZo;
    this.imgIxlaFen = imgIxlaFen;
    this.flShareVideo = flShareVideo;
    this.groupLessonButtons = groupLessonButtons;
    this.groupChallengeLessonButtons = groupChallengeLessonButtons;
    this.imgChooseMusic2 = imgChooseMusic2;
    this.imgVolume2 = imgVolume2;
    this.imgZenviZo2 = imgZenviZo2;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is added by hand below if requested.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Every lookup runs before the null check, each searching under rootView for its id.
    DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
    YouTubeOverlay youtubeOverlay = ViewBindings.findChildViewById(rootView, R.id.youtube_overlay);
    MotionLayout sceneLayout = ViewBindings.findChildViewById(rootView, R.id.scene_layout);
    Group groupTopContent = ViewBindings.findChildViewById(rootView, R.id.group_top_content);
    View btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, R.id.media_route_button);
    TextView textLessonNameFullScreen = ViewBindings.findChildViewById(rootView, R.id.text_lesson_name_full_screen);
    TextView textDurationFullScreen = ViewBindings.findChildViewById(rootView, R.id.text_duration_full_screen);
    ImageView imgAsana = ViewBindings.findChildViewById(rootView, R.id.img_asana);
    TextProgressBar progressAsana = ViewBindings.findChildViewById(rootView, R.id.progress_asana);
    ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, R.id.btn_play_pause);
    ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
    PlayerTimeBar timeBar = ViewBindings.findChildViewById(rootView, R.id.time_bar);
    TextView textTimeRemaining = ViewBindings.findChildViewById(rootView, R.id.text_time_remaining);
    TextView textLessonName = ViewBindings.findChildViewById(rootView, R.id.text_lesson_name);
    TextView textDuration = ViewBindings.findChildViewById(rootView, R.id.text_duration);
    CheckBox btnAddToFavorites = ViewBindings.findChildViewById(rootView, R.id.btn_add_to_favorites);
    DownloadLessonIndicator btnDownloadLesson = ViewBindings.findChildViewById(rootView, R.id.btn_download_lesson);
    ImageView imgChooseMusic = ViewBindings.findChildViewById(rootView, R.id.img_choose_music);
    ImageView imgVolume = ViewBindings.findChildViewById(rootView, R.id.img_volume);
    // The field name and the id differ here and on the next lookup; renaming either side alone
    // does not change which view is bound.
    ImageView imgZenviZo = ViewBindings.findChildViewById(rootView, R.id.img_lesson_scheme);
    ImageView imgIxlaFen = ViewBindings.findChildViewById(rootView, R.id.img_asana_info);
    FrameLayout flShareVideo = ViewBindings.findChildViewById(rootView, R.id.fl_share_video);
    Group groupLessonButtons = ViewBindings.findChildViewById(rootView, R.id.group_lesson_buttons);
    Group groupChallengeLessonButtons = ViewBindings.findChildViewById(rootView, R.id.group_challenge_lesson_buttons);
    ImageView imgChooseMusic2 = ViewBindings.findChildViewById(rootView, R.id.img_choose_music2);
    ImageView imgVolume2 = ViewBindings.findChildViewById(rootView, R.id.img_volume2);
    ImageView imgZenviZo2 = ViewBindings.findChildViewById(rootView, R.id.img_lesson_scheme2);
    View blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
    // If any one of the 29 views is absent, this throws a NullPointerException that names only the
    // layout, so finding the absent view means checking the ids one by one.
    if (playerView == null || youtubeOverlay == null || sceneLayout == null || groupTopContent == null || btnClose == null || mediaRouteButton == null || textLessonNameFullScreen == null || textDurationFullScreen == null || imgAsana == null || progressAsana == null || btnPlayPause == null || bottomBar == null || timeBar == null || textTimeRemaining == null || textLessonName == null || textDuration == null || btnAddToFavorites == null || btnDownloadLesson == null || imgChooseMusic == null || imgVolume == null || imgZenviZo == null || imgIxlaFen == null || flShareVideo == null || groupLessonButtons == null || groupChallengeLessonButtons == null || imgChooseMusic2 == null || imgVolume2 == null || imgZenviZo2 == null || blurView == null) {
      throw new NullPointerException("Missing required view in fragment_player");
    }
    // The cast of rootView happens only after all lookups succeed; a root that is not a
    // MotionLayout throws ClassCastException here.
    return new FragmentPlayerBinding((MotionLayout) rootView, playerView, youtubeOverlay, sceneLayout, groupTopContent, btnClose, mediaRouteButton, textLessonNameFullScreen, textDurationFullScreen, imgAsana, progressAsana, btnPlayPause, bottomBar, timeBar, textTimeRemaining, textLessonName, textDuration, btnAddToFavorites, btnDownloadLesson, imgChooseMusic, imgVolume, imgZenviZo, imgIxlaFen, flShareVideo, groupLessonButtons, groupChallengeLessonButtons, imgChooseMusic2, imgVolume2, imgZenviZo2, blurView);
  }
}
