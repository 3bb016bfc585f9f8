/*
 * Binds item_history_lessons_group, a CardView-rooted item, to final fields for a gift image, a
 * preview image, five lesson text views and a RecentLabel. inflate builds the card and defers to
 * bind. bind finds each of the eight ids under the card in a fixed order and passes them to the
 * constructor in that same order. getRoot returns the card itself, typed as View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.home.presentation.view.RecentLabel;

import app.util.ViewUtils;

public final class HistoryLessonsGroupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from R.id.img_gift.
   */
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView lessonPreviewImage;

  /**
   * Filled from R.id.text_lesson_miveno_count.
   */
  @NonNull
  public final TextView mivenoCountText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView kcalCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  /**
   * RecentLabel is an app view type. The view with id text_recent_date must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecentLabel recentDateLabel;

  public HistoryLessonsGroupBinding(@NonNull CardView rootView, @NonNull ImageView giftImage,
      @NonNull ImageView lessonPreviewImage, @NonNull TextView mivenoCountText,
      @NonNull TextView durationText, @NonNull TextView kcalCountText, @NonNull TextView nameText,
      @NonNull TextView pointsText, @NonNull RecentLabel recentDateLabel) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.lessonPreviewImage = lessonPreviewImage;
    this.mivenoCountText = mivenoCountText;
    this.durationText = durationText;
    this.kcalCountText = kcalCountText;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.recentDateLabel = recentDateLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLessonsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLessonsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. This matters inside a
    // RecyclerView, which adds item views itself, so there attachToParent should be false.
    View root = inflater.inflate(R.layout.item_history_lessons_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLessonsGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Eight lookups, each ending the block on null. For example, a layout missing only
    // text_lesson_points passes seven checks and then throws, naming text_lesson_points.
    missingId: {
      id = R.id.img_gift;
      ImageView giftImage = ViewUtils.findDescendantView(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.img_lesson_preview;
      ImageView lessonPreviewImage = ViewUtils.findDescendantView(rootView, id);
      if (lessonPreviewImage == null) {
        break missingId;
      }

      id = R.id.text_lesson_miveno_count;
      TextView mivenoCountText = ViewUtils.findDescendantView(rootView, id);
      if (mivenoCountText == null) {
        break missingId;
      }

      id = R.id.text_lesson_duration;
      TextView durationText = ViewUtils.findDescendantView(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.text_lesson_kcal_count;
      TextView kcalCountText = ViewUtils.findDescendantView(rootView, id);
      if (kcalCountText == null) {
        break missingId;
      }

      id = R.id.text_lesson_name;
      TextView nameText = ViewUtils.findDescendantView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_lesson_points;
      TextView pointsText = ViewUtils.findDescendantView(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.text_recent_date;
      RecentLabel recentDateLabel = ViewUtils.findDescendantView(rootView, id);
      if (recentDateLabel == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root element to be a CardView; a different root
      // throws ClassCastException after every child has been found.
      return new HistoryLessonsGroupBinding((CardView) rootView, giftImage, lessonPreviewImage,
          mivenoCountText, durationText, kcalCountText, nameText, pointsText, recentDateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
