/*
 * Binds the item_statistics_history layout, a ConstraintLayout root, to typed fields for date,
 * duration, title and total texts, an info container and a reward image. inflate builds the tree
 * and calls bind. bind looks up six ids in order and throws on the first one that is absent. Every
 * view it finds is kept, so each lookup maps to one field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

public final class ItemStatisticsHistoryBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView dateText;

  @NonNull public final TextView durationText;

  @NonNull public final LinearLayout infoLayout;

  @NonNull public final ImageView rewardImage;

  @NonNull public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Parameter order matches the field order; several of the parameters are TextViews, so the
   * compiler cannot catch swapped arguments.
   */
  public ItemStatisticsHistoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView dateText,
      @NonNull TextView durationText,
      @NonNull LinearLayout infoLayout,
      @NonNull ImageView rewardImage,
      @NonNull TextView titleText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.durationText = durationText;
    this.infoLayout = infoLayout;
    this.rewardImage = rewardImage;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root, which bind expects; attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.item_statistics_history, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. For a layout
    // without rewardIV, the first three lookups succeed and the error names rewardIV.
    int id;
    missingId: {
      // Resource ids end in TV or IV while the fields drop those suffixes: dateTV feeds dateText,
      // rewardIV feeds rewardImage.
      id = R.id.dateTV;
      TextView dateText = ViewUtils.findDescendantView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationText = ViewUtils.findDescendantView(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewUtils.findDescendantView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rewardIV;
      ImageView rewardImage = ViewUtils.findDescendantView(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalTV;
      TextView totalText = ViewUtils.findDescendantView(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ItemStatisticsHistoryBinding(
          (ConstraintLayout) rootView,
          dateText,
          durationText,
          infoLayout,
          rewardImage,
          titleText,
          totalText);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message ends with the missing id's full resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
