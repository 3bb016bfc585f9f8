/*
 * Holds the views of a reward-group list item: two RecyclerViews and a title text. inflate creates
 * the item layout and passes its root to bind. bind looks up four ids in order, throws naming the
 * first one absent, and keeps three of them in the instance alongside the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class RewardsGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id challengeRewardsRV; rewardsRecycler comes from rewardsRV and titleText from
   * titleTV.
   */
  @NonNull
  public final RecyclerView challengeRewardsRecycler;

  @NonNull
  public final RecyclerView rewardsRecycler;

  @NonNull
  public final TextView titleText;

  public RewardsGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView challengeRewardsRecycler, @NonNull RecyclerView rewardsRecycler,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.challengeRewardsRecycler = challengeRewardsRecycler;
    this.rewardsRecycler = rewardsRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the item carries no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the item root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_rewards_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.challengeRewardsRV;
      RecyclerView challengeRewardsRecycler = ViewUtils.findDescendantView(rootView, R.id.challengeRewardsRV);
      if (challengeRewardsRecycler == null) {
        break missingId;
      }

      id = R.id.rewardsRV;
      RecyclerView rewardsRecycler = ViewUtils.findDescendantView(rootView, R.id.rewardsRV);
      if (rewardsRecycler == null) {
        break missingId;
      }

      id = R.id.titleChallenges;
      // titleChallenges is checked for presence only and is not kept, but a layout without it
      // still makes bind throw.
      TextView titleChallenges = ViewUtils.findDescendantView(rootView, R.id.titleChallenges);
      if (titleChallenges == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewUtils.findDescendantView(rootView, R.id.titleTV);
      if (titleText == null) {
        break missingId;
      }

      // Cast after all four lookups; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new RewardsGroupItemBinding((ConstraintLayout) rootView, challengeRewardsRecycler,
          rewardsRecycler, titleText);
    }
    // Example: if only titleTV is absent, the first three lookups pass and id is R.id.titleTV at
    // the break, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
