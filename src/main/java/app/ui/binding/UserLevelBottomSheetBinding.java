/*
 * Binds the user level bottom sheet layout: thirty-three required child views plus its
 * ConstraintLayout root. The views are an action button, a SeekBar, six dividers, seven row
 * layouts with a main container, a shimmer container, and two sets of seven numbered text views
 * for level names and hour counts. Both inflate overloads build the tree and pass its root to
 * bind. bind checks each id in a fixed order and either constructs the binding with every view or
 * throws naming the first id that was not found. The constructor only assigns final fields, so the
 * view lookup and its checks all happen in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UserLevelBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from btn_its_clear; like every field here, its name is the snake_case id turned into
   * camelCase.
   */
  @NonNull
  public final MaterialButton btnItsClear;

  /**
   * Six dividers, numbered 1 to 6, against seven rows numbered 1 to 7, so the two sets do not map
   * one to one by number; keep that in mind when adding a row.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Typed as a SeekBar, so the view under level_progress must be a SeekBar or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SeekBar levelProgress;

  /**
   * Seven row containers numbered 1 to 7, matching the seven tvLvlName and seven tvHoursForUpgrade
   * fields by number.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  /**
   * Bound from ll_main; held apart from the numbered rows, though the layout's nesting is not
   * visible here.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * Bound from shimmer_view_container; typed as ShimmerFrameLayout, so that view must be of that
   * class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvForNextLevel;

  /**
   * Seven hour text views numbered 1 to 7, bound from tv_hours_for_upgrade_1 through
   * tv_hours_for_upgrade_7.
   */
  @NonNull
  public final TextView tvHoursForUpgrade1;

  @NonNull
  public final TextView tvHoursForUpgrade2;

  @NonNull
  public final TextView tvHoursForUpgrade3;

  @NonNull
  public final TextView tvHoursForUpgrade4;

  @NonNull
  public final TextView tvHoursForUpgrade5;

  @NonNull
  public final TextView tvHoursForUpgrade6;

  @NonNull
  public final TextView tvHoursForUpgrade7;

  @NonNull
  public final TextView tvLevel;

  /**
   * Seven level name text views numbered 1 to 7, bound from tv_lvl_name_1 through tv_lvl_name_7.
   */
  @NonNull
  public final TextView tvLvlName1;

  @NonNull
  public final TextView tvLvlName2;

  @NonNull
  public final TextView tvLvlName3;

  @NonNull
  public final TextView tvLvlName4;

  @NonNull
  public final TextView tvLvlName5;

  @NonNull
  public final TextView tvLvlName6;

  @NonNull
  public final TextView tvLvlName7;

  /**
   * Takes the root and thirty-three children in the same order that bind passes them; since most
   * parameters share a type, swapping two same-typed arguments would still compile, so keep this
   * order in step with the call in bind.
   */
  public UserLevelBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnItsClear, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull SeekBar levelProgress, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout llMain,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvForNextLevel,
      @NonNull TextView tvHoursForUpgrade1, @NonNull TextView tvHoursForUpgrade2,
      @NonNull TextView tvHoursForUpgrade3, @NonNull TextView tvHoursForUpgrade4,
      @NonNull TextView tvHoursForUpgrade5, @NonNull TextView tvHoursForUpgrade6,
      @NonNull TextView tvHoursForUpgrade7, @NonNull TextView tvLevel,
      @NonNull TextView tvLvlName1, @NonNull TextView tvLvlName2, @NonNull TextView tvLvlName3,
      @NonNull TextView tvLvlName4, @NonNull TextView tvLvlName5, @NonNull TextView tvLvlName6,
      @NonNull TextView tvLvlName7) {
    this.rootView = rootView;
    this.btnItsClear = btnItsClear;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.levelProgress = levelProgress;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.llMain = llMain;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvForNextLevel = tvForNextLevel;
    this.tvHoursForUpgrade1 = tvHoursForUpgrade1;
    this.tvHoursForUpgrade2 = tvHoursForUpgrade2;
    this.tvHoursForUpgrade3 = tvHoursForUpgrade3;
    this.tvHoursForUpgrade4 = tvHoursForUpgrade4;
    this.tvHoursForUpgrade5 = tvHoursForUpgrade5;
    this.tvHoursForUpgrade6 = tvHoursForUpgrade6;
    this.tvHoursForUpgrade7 = tvHoursForUpgrade7;
    this.tvLevel = tvLevel;
    this.tvLvlName1 = tvLvlName1;
    this.tvLvlName2 = tvLvlName2;
    this.tvLvlName3 = tvLvlName3;
    this.tvLvlName4 = tvLvlName4;
    this.tvLvlName5 = tvLvlName5;
    this.tvLvlName6 = tvLvlName6;
    this.tvLvlName7 = tvLvlName7;
  }

  /**
   * Returns the ConstraintLayout root widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.user_level_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id names the first child that was absent and
    // the message reports that id.
    missingId: {
      // Children are checked in this order: button, dividers, progress, rows, main row, shimmer,
      // next-level text, hours, level, names; the first absent one in this order is the one
      // reported.
      id = R.id.btn_its_clear;
      MaterialButton btnItsClear = ViewBindings.findChildViewById(rootView, id);
      if (btnItsClear == null) {
        break missingId;
      }

      // Each divider is typed only as View, so any view class under these ids is accepted.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // The lookup's generic return is assigned to SeekBar, so a view of another class under
      // level_progress throws ClassCastException here rather than a missing-id error.
      id = R.id.level_progress;
      SeekBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      // The numbered rows are checked 1 through 7 before ll_main, so a layout missing ll_4 and
      // ll_main reports ll_4.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_for_next_level;
      TextView tvForNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvForNextLevel == null) {
        break missingId;
      }

      // The seven hour views are checked in ascending order; if tv_hours_for_upgrade_3 and
      // tv_hours_for_upgrade_6 are both missing, the message names tv_hours_for_upgrade_3.
      id = R.id.tv_hours_for_upgrade_1;
      TextView tvHoursForUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade1 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_2;
      TextView tvHoursForUpgrade2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade2 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_3;
      TextView tvHoursForUpgrade3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade3 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_4;
      TextView tvHoursForUpgrade4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade4 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_5;
      TextView tvHoursForUpgrade5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade5 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_6;
      TextView tvHoursForUpgrade6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade6 == null) {
        break missingId;
      }

      id = R.id.tv_hours_for_upgrade_7;
      TextView tvHoursForUpgrade7 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursForUpgrade7 == null) {
        break missingId;
      }

      // tv_level is checked after all seven hour views and before the seven name views.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The name views come last, so a missing tv_lvl_name id is reported only once every earlier
      // child has been found.
      id = R.id.tv_lvl_name_1;
      TextView tvLvlName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName1 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_2;
      TextView tvLvlName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName2 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_3;
      TextView tvLvlName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName3 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_4;
      TextView tvLvlName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName4 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_5;
      TextView tvLvlName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName5 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_6;
      TextView tvLvlName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName6 == null) {
        break missingId;
      }

      id = R.id.tv_lvl_name_7;
      TextView tvLvlName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlName7 == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; the cast needs the layout root to be
      // a ConstraintLayout or throws ClassCastException.
      return new UserLevelBottomSheetBinding((ConstraintLayout) rootView, btnItsClear, divider1,
          divider2, divider3, divider4, divider5, divider6, levelProgress, ll1, ll2, ll3, ll4, ll5,
          ll6, ll7, llMain, shimmerViewContainer, tvForNextLevel, tvHoursForUpgrade1,
          tvHoursForUpgrade2, tvHoursForUpgrade3, tvHoursForUpgrade4, tvHoursForUpgrade5,
          tvHoursForUpgrade6, tvHoursForUpgrade7, tvLevel, tvLvlName1, tvLvlName2, tvLvlName3,
          tvLvlName4, tvLvlName5, tvLvlName6, tvLvlName7);
    }
    // getResourceName maps the failed int id to its qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
