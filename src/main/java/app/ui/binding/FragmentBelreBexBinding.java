/*
 * Wraps the views of the asana details layout in one object, with a typed field for each view the
 * screen code uses. inflate builds the view tree from R.layout.fragment_asana_details, can attach
 * it to a parent, and passes the root to bind. bind searches that tree for a fixed list of ids in
 * order. It either builds the binding or throws, naming the first id it could not find. The
 * constructor only stores references, so a binding is known to be complete only when it comes from
 * bind, and getRoot returns the root the fields were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.common.presentation.view.MultiColorProgressBar;

import app.util.ViewUtils;

public final class FragmentBelreBexBinding implements ViewBinding {
  /**
   * Root of the layout. It is the same view object that was passed to bind, cast to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView asanaAdvicesTitle;

  @NonNull
  public final TextView asanaBenefitsTitle;

  @NonNull
  public final TextView asanaContraindicationsTitle;

  /**
   * ShimmerFrameLayout from the Facebook Shimmer library. This class only looks it up and stores
   * it; it never starts or stops its shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout asanaDescriptionSkeleton;

  @NonNull
  public final TextView asanaDurationTv;

  @NonNull
  public final TextView asanaExecutionTechniqueTitle;

  @NonNull
  public final TextView asanaKcalCountTv;

  @NonNull
  public final TextView asanaLessonsTitle;

  @NonNull
  public final TextView asanaPointsTv;

  @NonNull
  public final TextView asanaRewardTitle;

  @NonNull
  public final TextView asanaSanskritTitle;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * setting visibility on this one field shows or hides all of those views at once.
   */
  @NonNull
  public final Group groupAsanaStatSkeleton;

  @NonNull
  public final ImageView imgAsanaPreview;

  @NonNull
  public final ShimmerFrameLayout imgAsanaPreviewSkeleton;

  @NonNull
  public final ImageView imgAsanaSchemeThumbnail;

  @NonNull
  public final MultiColorProgressBar progressAsanaRewards;

  /**
   * Neither RecyclerView gets an adapter or a layout manager here, and a RecyclerView with no
   * layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerAsanaLessons;

  @NonNull
  public final RecyclerView recyclerAsanaRewards;

  @NonNull
  public final TextView textAsanaAdvices;

  @NonNull
  public final TextView textAsanaBenefits;

  @NonNull
  public final TextView textAsanaContraindications;

  /**
   * The field name keeps the spelling of the layout id text_asana_execution_techique, so renaming
   * it means updating every caller that reads it.
   */
  @NonNull
  public final TextView textAsanaExecutionTechique;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each argument in the field of the same name, with no null or type check. Many
   * parameters share the type TextView, so swapping two of them, here or in the call inside bind,
   * still compiles but wires text to the wrong view. Keep the parameter order and that call in
   * step.
   */
  public FragmentBelreBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView asanaAdvicesTitle,
      @NonNull TextView asanaBenefitsTitle, @NonNull TextView asanaContraindicationsTitle,
      @NonNull ShimmerFrameLayout asanaDescriptionSkeleton, @NonNull TextView asanaDurationTv,
      @NonNull TextView asanaExecutionTechniqueTitle, @NonNull TextView asanaKcalCountTv,
      @NonNull TextView asanaLessonsTitle, @NonNull TextView asanaPointsTv,
      @NonNull TextView asanaRewardTitle, @NonNull TextView asanaSanskritTitle,
      @NonNull BottomNavigationView bottomNav, @NonNull ImageView btnPlay,
      @NonNull Group groupAsanaStatSkeleton, @NonNull ImageView imgAsanaPreview,
      @NonNull ShimmerFrameLayout imgAsanaPreviewSkeleton,
      @NonNull ImageView imgAsanaSchemeThumbnail,
      @NonNull MultiColorProgressBar progressAsanaRewards,
      @NonNull RecyclerView recyclerAsanaLessons, @NonNull RecyclerView recyclerAsanaRewards,
      @NonNull TextView textAsanaAdvices, @NonNull TextView textAsanaBenefits,
      @NonNull TextView textAsanaContraindications, @NonNull TextView textAsanaExecutionTechique,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.asanaAdvicesTitle = asanaAdvicesTitle;
    this.asanaBenefitsTitle = asanaBenefitsTitle;
    this.asanaContraindicationsTitle = asanaContraindicationsTitle;
    this.asanaDescriptionSkeleton = asanaDescriptionSkeleton;
    this.asanaDurationTv = asanaDurationTv;
    this.asanaExecutionTechniqueTitle = asanaExecutionTechniqueTitle;
    this.asanaKcalCountTv = asanaKcalCountTv;
    this.asanaLessonsTitle = asanaLessonsTitle;
    this.asanaPointsTv = asanaPointsTv;
    this.asanaRewardTitle = asanaRewardTitle;
    this.asanaSanskritTitle = asanaSanskritTitle;
    this.bottomNav = bottomNav;
    this.btnPlay = btnPlay;
    this.groupAsanaStatSkeleton = groupAsanaStatSkeleton;
    this.imgAsanaPreview = imgAsanaPreview;
    this.imgAsanaPreviewSkeleton = imgAsanaPreviewSkeleton;
    this.imgAsanaSchemeThumbnail = imgAsanaSchemeThumbnail;
    this.progressAsanaRewards = progressAsanaRewards;
    this.recyclerAsanaLessons = recyclerAsanaLessons;
    this.recyclerAsanaRewards = recyclerAsanaRewards;
    this.textAsanaAdvices = textAsanaAdvices;
    this.textAsanaBenefits = textAsanaBenefits;
    this.textAsanaContraindications = textAsanaContraindications;
    this.textAsanaExecutionTechique = textAsanaExecutionTechique;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that bind received, so code that places this screen into a
    // container should use this value.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build layout params from, so the root's own layout_width and layout_height attributes are
   * dropped, and a container that later adds the root gives it default layout params.
   */
  @NonNull
  public static FragmentBelreBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelreBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to parent from the root's attributes. It also makes the inflater return the layout
    // root instead of parent, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_asana_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing, the throw happens with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required id under the root in a fixed order and returns a binding only if all
   * of them are found. Some ids, for example asana_duration_tv_skeleton or top_schema_space, are
   * required only: bind throws if they are missing, but the binding has no field for them.
   */
  @NonNull
  public static FragmentBelreBexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id just before each search is what makes a break report the right view. The return
    // at the end of the block is the only normal way out.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewUtils.findDescendantView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.asana_advices_title;
      TextView asanaAdvicesTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaAdvicesTitle == null) {
        break missingId;
      }

      id = R.id.asana_benefits_title;
      TextView asanaBenefitsTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.asana_contraindications_title;
      TextView asanaContraindicationsTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaContraindicationsTitle == null) {
        break missingId;
      }

      id = R.id.asana_description_skeleton;
      ShimmerFrameLayout asanaDescriptionSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (asanaDescriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.asana_duration_tv;
      TextView asanaDurationTv = ViewUtils.findDescendantView(rootView, id);
      if (asanaDurationTv == null) {
        break missingId;
      }

      id = R.id.asana_duration_tv_skeleton;
      ShimmerFrameLayout asanaDurationTvSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (asanaDurationTvSkeleton == null) {
        break missingId;
      }

      id = R.id.asana_execution_techique_title;
      TextView asanaExecutionTechniqueTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaExecutionTechniqueTitle == null) {
        break missingId;
      }

      id = R.id.asana_kcal_count_tv;
      TextView asanaKcalCountTv = ViewUtils.findDescendantView(rootView, id);
      if (asanaKcalCountTv == null) {
        break missingId;
      }

      id = R.id.asana_kcal_count_tv_skeleton;
      ShimmerFrameLayout asanaKcalCountTvSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (asanaKcalCountTvSkeleton == null) {
        break missingId;
      }

      id = R.id.asana_lessons_title;
      TextView asanaLessonsTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaLessonsTitle == null) {
        break missingId;
      }

      id = R.id.asana_points_tv;
      TextView asanaPointsTv = ViewUtils.findDescendantView(rootView, id);
      if (asanaPointsTv == null) {
        break missingId;
      }

      id = R.id.asana_points_tv_skeleton;
      ShimmerFrameLayout asanaPointsTvSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (asanaPointsTvSkeleton == null) {
        break missingId;
      }

      id = R.id.asana_reward_title;
      TextView asanaRewardTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaRewardTitle == null) {
        break missingId;
      }

      id = R.id.asana_sanskrit_title;
      TextView asanaSanskritTitle = ViewUtils.findDescendantView(rootView, id);
      if (asanaSanskritTitle == null) {
        break missingId;
      }

      id = R.id.asana_scheme_thumbnail_fl;
      FrameLayout asanaSchemeThumbnailFl = ViewUtils.findDescendantView(rootView, id);
      if (asanaSchemeThumbnailFl == null) {
        break missingId;
      }

      id = R.id.asana_scroll_container;
      NestedScrollView asanaScrollContainer = ViewUtils.findDescendantView(rootView, id);
      if (asanaScrollContainer == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewUtils.findDescendantView(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewUtils.findDescendantView(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.group_asana_stat_content;
      Group groupAsanaStatContent = ViewUtils.findDescendantView(rootView, id);
      if (groupAsanaStatContent == null) {
        break missingId;
      }

      id = R.id.group_asana_stat_skeleton;
      Group groupAsanaStatSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (groupAsanaStatSkeleton == null) {
        break missingId;
      }

      id = R.id.img_asana_preview;
      ImageView imgAsanaPreview = ViewUtils.findDescendantView(rootView, id);
      if (imgAsanaPreview == null) {
        break missingId;
      }

      id = R.id.img_asana_preview_skeleton;
      ShimmerFrameLayout imgAsanaPreviewSkeleton = ViewUtils.findDescendantView(rootView, id);
      if (imgAsanaPreviewSkeleton == null) {
        break missingId;
      }

      id = R.id.img_asana_scheme_thumbnail;
      ImageView imgAsanaSchemeThumbnail = ViewUtils.findDescendantView(rootView, id);
      if (imgAsanaSchemeThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout llRecommendation = ViewUtils.findDescendantView(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      id = R.id.progress_asana_rewards;
      MultiColorProgressBar progressAsanaRewards = ViewUtils.findDescendantView(rootView, id);
      if (progressAsanaRewards == null) {
        break missingId;
      }

      id = R.id.recycler_asana_lessons;
      RecyclerView recyclerAsanaLessons = ViewUtils.findDescendantView(rootView, id);
      if (recyclerAsanaLessons == null) {
        break missingId;
      }

      id = R.id.recycler_asana_rewards;
      RecyclerView recyclerAsanaRewards = ViewUtils.findDescendantView(rootView, id);
      if (recyclerAsanaRewards == null) {
        break missingId;
      }

      id = R.id.text_asana_advices;
      TextView textAsanaAdvices = ViewUtils.findDescendantView(rootView, id);
      if (textAsanaAdvices == null) {
        break missingId;
      }

      id = R.id.text_asana_benefits;
      TextView textAsanaBenefits = ViewUtils.findDescendantView(rootView, id);
      if (textAsanaBenefits == null) {
        break missingId;
      }

      id = R.id.text_asana_contraindications;
      TextView textAsanaContraindications = ViewUtils.findDescendantView(rootView, id);
      if (textAsanaContraindications == null) {
        break missingId;
      }

      id = R.id.text_asana_execution_techique;
      TextView textAsanaExecutionTechique = ViewUtils.findDescendantView(rootView, id);
      if (textAsanaExecutionTechique == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = ViewUtils.findDescendantView(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewUtils.findDescendantView(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_schema_space;
      Space topSchemaSpace = ViewUtils.findDescendantView(rootView, id);
      if (topSchemaSpace == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though every id was found. The arguments must line up
      // with the constructor's parameter order.
      return new FragmentBelreBexBinding((ConstraintLayout) rootView, appBar,
          asanaAdvicesTitle, asanaBenefitsTitle, asanaContraindicationsTitle,
          asanaDescriptionSkeleton, asanaDurationTv, asanaExecutionTechniqueTitle, asanaKcalCountTv,
          asanaLessonsTitle, asanaPointsTv, asanaRewardTitle, asanaSanskritTitle, bottomNav,
          btnPlay, groupAsanaStatSkeleton, imgAsanaPreview, imgAsanaPreviewSkeleton,
          imgAsanaSchemeThumbnail, progressAsanaRewards, recyclerAsanaLessons, recyclerAsanaRewards,
          textAsanaAdvices, textAsanaBenefits, textAsanaContraindications,
          textAsanaExecutionTechique, toolbar, toolbarTitle);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name, so if
    // both app_bar and toolbar are missing, the message ends in ':id/app_bar', the first id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a mismatched layout fails inside
    // inflate or bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
