/*
 * Wraps a lesson card layout in typed references to its images, texts and a custom date label.
 * inflate creates item_lessons_group and passes its root to bind. bind checks six children in a
 * fixed order and throws NullPointerException for the first absent one, so a returned binding has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.home.presentation.view.RecentLabel;

public final class ItemLessonsGroupBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView imgGift;

  public final ImageView imgLessonPreview;

  public final TextView textLessonDurations;

  public final TextView textLessonName;

  /**
   * Typed as RecentLabel, so the cast in bind throws ClassCastException if the text_recent_date
   * view is of another class.
   */
  public final RecentLabel textRecentDate;

  public ItemLessonsGroupBinding(CardView rootView, ImageView imgGift,
      ImageView imgLessonPreview, TextView textLessonDurations,
      TextView textLessonName, RecentLabel textRecentDate) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgLessonPreview = imgLessonPreview;
    this.textLessonDurations = textLessonDurations;
    this.textLessonName = textLessonName;
    this.textRecentDate = textRecentDate;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLessonsGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLessonsGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after an unattached inflate keeps root as the card itself;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lessons_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLessonsGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_lesson_preview;
      ImageView imgLessonPreview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgLessonPreview == null) {
        break missingId;
      }

      // img_time is required for bind to succeed, yet the binding keeps no reference to it, so
      // code that needs it must look it up from rootView.
      id = R.id.img_time;
      ImageView imgTime = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.text_lesson_durations;
      TextView textLessonDurations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLessonDurations == null) {
        break missingId;
      }

      id = R.id.text_lesson_name;
      TextView textLessonName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLessonName == null) {
        break missingId;
      }

      // Checked last: a layout lacking only this view fails after the five earlier lookups
      // succeed, and the message names text_recent_date.
      id = R.id.text_recent_date;
      RecentLabel textRecentDate = (RecentLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textRecentDate == null) {
        break missingId;
      }

      // The root cast assumes the card layout's root is a CardView.
      return new ItemLessonsGroupBinding((CardView) rootView, imgGift, imgLessonPreview,
          textLessonDurations, textLessonName, textRecentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
