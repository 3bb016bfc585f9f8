/*
 * Holds typed references to the views of the fragment_profile layout, whose root must be a
 * FrameLayout: counters, labels, level and progress widgets, two lists, header buttons and a
 * nested profile row. Both inflate overloads load the layout and pass its root to bind. bind
 * checks twenty-eight child IDs in a fixed order and stops at the first that is absent, throwing
 * with that ID's resource name. Four of the checked views must exist for bind to succeed, but no
 * field keeps them. The row at R.id.ilHistoryTitle is wrapped in an ItemProfileBinding, so binding
 * this layout also validates that row's own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmetor.yogaclub.R;

/**
* View binding for the fragment_profile layout.
*/
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout countersLayout;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * callers can show or hide the progress widgets together.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final Group subtitleGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  /**
   * Nested binding for the included row found at R.id.ilHistoryTitle; its switch, icons and texts
   * are reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ItemProfileBinding historyTitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout userLevelLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final SeekBar levelBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final TextView achievementsCounter;

  @NonNull
  public final TextView achievementsLabel;

  @NonNull
  public final TextView coursesCounter;

  @NonNull
  public final TextView coursesLabel;

  @NonNull
  public final TextView lessonCounter;

  @NonNull
  public final TextView lessonLabel;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView timeCounter;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userLevelText;

  /**
   * Only stores the references and performs no lookup or check; bind is the path that ensures
   * every argument was actually found in the layout.
   */
  public FragmentProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout countersLayout, @NonNull final Group progressGroup,
      @NonNull final Group subtitleGroup, @NonNull final ImageView backButton,
      @NonNull final ImageView editButton, @NonNull final ItemProfileBinding historyTitle,
      @NonNull final ShapeableImageView avatar, @NonNull final LinearLayout userLevelLayout,
      @NonNull final NestedScrollView scrollView, @NonNull final MotionLayout motionLayout,
      @NonNull final SeekBar levelBar, @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView historyRecycler, @NonNull final RecyclerView menuRecycler,
      @NonNull final TextView achievementsCounter, @NonNull final TextView achievementsLabel,
      @NonNull final TextView coursesCounter, @NonNull final TextView coursesLabel,
      @NonNull final TextView lessonCounter, @NonNull final TextView lessonLabel,
      @NonNull final TextView levelText, @NonNull final TextView levelNameText,
      @NonNull final TextView progressText, @NonNull final TextView timeCounter,
      @NonNull final TextView timeLabel, @NonNull final TextView titleText,
      @NonNull final TextView userLevelText) {
    this.rootView = rootView;
    this.countersLayout = countersLayout;
    this.progressGroup = progressGroup;
    this.subtitleGroup = subtitleGroup;
    this.backButton = backButton;
    this.editButton = editButton;
    this.historyTitle = historyTitle;
    this.avatar = avatar;
    this.userLevelLayout = userLevelLayout;
    this.scrollView = scrollView;
    this.motionLayout = motionLayout;
    this.levelBar = levelBar;
    this.progressBar = progressBar;
    this.historyRecycler = historyRecycler;
    this.menuRecycler = menuRecycler;
    this.achievementsCounter = achievementsCounter;
    this.achievementsLabel = achievementsLabel;
    this.coursesCounter = coursesCounter;
    this.coursesLabel = coursesLabel;
    this.lessonCounter = lessonCounter;
    this.lessonLabel = lessonLabel;
    this.levelText = levelText;
    this.levelNameText = levelNameText;
    this.progressText = progressText;
    this.timeCounter = timeCounter;
    this.timeLabel = timeLabel;
    this.titleText = titleText;
    this.userLevelText = userLevelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is passed as false and handled manually so that root is the FrameLayout from the
    // layout rather than the parent; with attachToParent true, parent must be non-null or addView
    // throws.
    final View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull final View rootView) {
    int id;
    // Every lookup below sets id before searching, and a null result breaks to the throw with that
    // id. Only the first missing view in this order is reported: if both tvLevel and tvTitle are
    // absent, the message names tvLevel, because it is checked first.
    missingId: {
      id = R.id.gCounters;
      LinearLayout countersLayout = ViewBindings.findChildViewById(rootView, id);
      if (countersLayout == null) {
        break missingId;
      }

      id = R.id.gProgress;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.gSubtitle;
      Group subtitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGroup == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ilHistoryTitle;
      // Looked up as a plain View because the binding stores the wrapper built on the next line,
      // not the raw view.
      View historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }
      // ItemProfileBinding.bind runs its own checks on this row's children and throws with its own
      // message naming the missing child, such as tvCounter. It also casts the row to FrameLayout,
      // so a row with a different root type fails here.
      ItemProfileBinding binding_historyTitle = ItemProfileBinding.bind(historyTitle);

      id = R.id.ivAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The logo must be present or bind throws, even though no field or constructor argument
      // receives it.
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_user_level;
      LinearLayout userLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLayout == null) {
        break missingId;
      }

      id = R.id.lsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.motion;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      SeekBar levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.tvAchievementsCounter;
      TextView achievementsCounter = ViewBindings.findChildViewById(rootView, id);
      if (achievementsCounter == null) {
        break missingId;
      }

      id = R.id.tvAchievementsLabel;
      TextView achievementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (achievementsLabel == null) {
        break missingId;
      }

      id = R.id.tvCoursesCounter;
      TextView coursesCounter = ViewBindings.findChildViewById(rootView, id);
      if (coursesCounter == null) {
        break missingId;
      }

      id = R.id.tvCoursesLabel;
      TextView coursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (coursesLabel == null) {
        break missingId;
      }

      // Required like the others but not stored, so a layout without tvEdit cannot be bound.
      id = R.id.tvEdit;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.tvLessonCounter;
      TextView lessonCounter = ViewBindings.findChildViewById(rootView, id);
      if (lessonCounter == null) {
        break missingId;
      }

      id = R.id.tvLessonLabel;
      TextView lessonLabel = ViewBindings.findChildViewById(rootView, id);
      if (lessonLabel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView levelNameText = ViewBindings.findChildViewById(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // tvSubtitle is required here although only subtitleGroup, not this text view, is kept on
      // the binding.
      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTimeCounter;
      TextView timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView userLevelText = ViewBindings.findChildViewById(rootView, id);
      if (userLevelText == null) {
        break missingId;
      }

      // Last required check; this view is only tested for presence and is not kept.
      id = R.id.vLayoutHelper;
      View layoutHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelper == null) {
        break missingId;
      }

      // Arguments must match the constructor's order exactly. The locals for the logo, edit label,
      // subtitle and layout helper are left out of this call. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, countersLayout, progressGroup,
          subtitleGroup, backButton, editButton, binding_historyTitle, avatar, userLevelLayout,
          scrollView, motionLayout, levelBar, progressBar, historyRecycler, menuRecycler,
          achievementsCounter, achievementsLabel, coursesCounter, coursesLabel, lessonCounter,
          lessonLabel, levelText, levelNameText, progressText, timeCounter, timeLabel, titleText,
          userLevelText);
    }
    // Reached only through a break, with id naming the first view that was not found, and the
    // resource name makes the failing view identifiable in the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
