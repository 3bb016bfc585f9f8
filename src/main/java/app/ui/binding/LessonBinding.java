/*
 * Binds item_lesson, a CardView-rooted lesson item, exposing a gift image, a preview image and six
 * text views, one of them a downloaded label. inflate always inflates without attaching and lets
 * the caller decide whether to add the card to the parent. bind then resolves eight ids in order
 * and builds the binding. Every id it finds is kept, so each lookup maps to exactly one field.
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

import app.util.ViewUtils;

public final class LessonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView lessonPreviewImage;

  /**
   * Filled from R.id.text_downloaded. bind fails if a layout omits it, so any layout bound through
   * this class needs that view.
   */
  @NonNull
  public final TextView downloadedText;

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

  public LessonBinding(@NonNull CardView rootView, @NonNull ImageView giftImage,
      @NonNull ImageView lessonPreviewImage, @NonNull TextView downloadedText,
      @NonNull TextView mivenoCountText, @NonNull TextView durationText,
      @NonNull TextView kcalCountText, @NonNull TextView nameText, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.lessonPreviewImage = lessonPreviewImage;
    this.downloadedText = downloadedText;
    this.mivenoCountText = mivenoCountText;
    this.durationText = durationText;
    this.kcalCountText = kcalCountText;
    this.nameText = nameText;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the card's own
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params for the card, since attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The first lookup that returns null ends the block. For example, a layout lacking both
    // text_downloaded and text_lesson_name is reported as missing text_downloaded.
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

      id = R.id.text_downloaded;
      TextView downloadedText = ViewUtils.findDescendantView(rootView, id);
      if (downloadedText == null) {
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

      // The constructor argument order mirrors the lookup order. The six TextView arguments share
      // one type, so swapping two of them would compile and bind the wrong views.
      return new LessonBinding((CardView) rootView, giftImage, lessonPreviewImage, downloadedText,
          mivenoCountText, durationText, kcalCountText, nameText, pointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
