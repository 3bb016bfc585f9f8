/*
 * Holds the views of the rewards screen: user level texts, a level SeekBar, a main reward image
 * with title and subtitle, and a list of reward groups. inflate creates the layout and passes its
 * root to bind. bind finds eleven children by id, throws on the first one missing, and passes them
 * positionally to the constructor. Several fields are named differently from their ids, so bind is
 * where the id-to-field mapping lives and must be kept in step when either side changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class RewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView levelNameText;

  /**
   * Found by id level_progress.
   */
  @NonNull
  public final SeekBar levelSeekBar;

  @NonNull
  public final ImageView mainRewardImage;

  @NonNull
  public final TextView mainRewardSubtitleText;

  @NonNull
  public final TextView mainRewardTitleText;

  @NonNull
  public final TextView nextLevelText;

  /**
   * Found by id nv.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found by id rewardsGroupRV.
   */
  @NonNull
  public final RecyclerView rewardsGroupRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userLevelLayout;

  /**
   * Parameter order differs from both field order and lookup order. The three trailing TextViews
   * are filled by position: bind passes tvForNextLevel, tvLevel and tvLevelName, which become
   * nextLevelText, levelText and levelNameText.
   */
  public RewardsBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar levelSeekBar,
      @NonNull LinearLayout userLevelLayout, @NonNull ImageView mainRewardImage,
      @NonNull TextView mainRewardSubtitleText, @NonNull TextView mainRewardTitleText,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView rewardsGroupRecycler,
      @NonNull Toolbar toolbar, @NonNull TextView nextLevelText, @NonNull TextView levelText,
      @NonNull TextView levelNameText) {
    this.rootView = rootView;
    this.levelSeekBar = levelSeekBar;
    this.userLevelLayout = userLevelLayout;
    this.mainRewardImage = mainRewardImage;
    this.mainRewardSubtitleText = mainRewardSubtitleText;
    this.mainRewardTitleText = mainRewardTitleText;
    this.scrollView = scrollView;
    this.rewardsGroupRecycler = rewardsGroupRecycler;
    this.toolbar = toolbar;
    this.nextLevelText = nextLevelText;
    this.levelText = levelText;
    this.levelNameText = levelNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with every view present except tv_level, the first nine lookups pass, id becomes
    // R.id.tv_level, and the null check breaks out. tv_level_name is never looked up, and the
    // message names tv_level.
    missingId: {
      id = R.id.level_progress;
      SeekBar levelProgress = ViewUtils.findDescendantView(rootView, R.id.level_progress);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.ll_user_level;
      LinearLayout userLevelLayout = ViewUtils.findDescendantView(rootView, R.id.ll_user_level);
      if (userLevelLayout == null) {
        break missingId;
      }

      id = R.id.mainRewardIV;
      ImageView mainRewardImage = ViewUtils.findDescendantView(rootView, R.id.mainRewardIV);
      if (mainRewardImage == null) {
        break missingId;
      }

      // The id spells SubTitle with a capital T, while the field is mainRewardSubtitleText; the
      // constructor call below links them.
      id = R.id.mainRewardSubTitleTV;
      TextView mainRewardSubTitleText = ViewUtils.findDescendantView(rootView, R.id.mainRewardSubTitleTV);
      if (mainRewardSubTitleText == null) {
        break missingId;
      }

      id = R.id.mainRewardTitleTV;
      TextView mainRewardTitleText = ViewUtils.findDescendantView(rootView, R.id.mainRewardTitleTV);
      if (mainRewardTitleText == null) {
        break missingId;
      }

      // The id nv is stored as scrollView; a rename on either side needs this lookup updated.
      id = R.id.nv;
      NestedScrollView scrollView = ViewUtils.findDescendantView(rootView, R.id.nv);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rewardsGroupRV;
      RecyclerView rewardsGroupRV = ViewUtils.findDescendantView(rootView, R.id.rewardsGroupRV);
      if (rewardsGroupRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_for_next_level;
      TextView tvForNextLevel = ViewUtils.findDescendantView(rootView, R.id.tv_for_next_level);
      if (tvForNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewUtils.findDescendantView(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewUtils.findDescendantView(rootView, R.id.tv_level_name);
      if (tvLevelName == null) {
        break missingId;
      }

      // The root cast runs after all lookups. Arguments map level_progress to levelSeekBar, nv to
      // scrollView, and the three tv_ ids to the trailing TextView parameters in constructor
      // order.
      return new RewardsBinding((ConstraintLayout) rootView, levelProgress, userLevelLayout,
          mainRewardImage, mainRewardSubTitleText, mainRewardTitleText, scrollView, rewardsGroupRV,
          toolbar, tvForNextLevel, tvLevel, tvLevelName);
    }
    // Reached only through a break, with id still holding the failed lookup, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
