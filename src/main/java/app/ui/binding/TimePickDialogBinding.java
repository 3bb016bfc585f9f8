/*
 * Binds fragment_time_pick_dialog, exposing a save button, a days list, a delete text, a
 * TimePicker and a title. bind requires seven ids, including a buttons LinearLayout and a top
 * divider CardView that the binding does not keep, and returns only when all are present. The
 * constructor parameters are named saveButton and deleteText, but they land in the fields btnSave
 * and deleteTV.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class TimePickDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.btnSave through the saveButton constructor argument.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final TextView deleteTV;

  /**
   * This is the platform android.widget.TimePicker, so the view with id timePicker must be that
   * class or a subclass.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order must match the call in bind: saveButton, daysList, deleteText, timePicker,
   * titleText. Swapping the two TextView arguments would compile and silently exchange deleteTV
   * and titleText.
   */
  public TimePickDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull RecyclerView daysList,
      @NonNull TextView deleteText, @NonNull TimePicker timePicker, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnSave = saveButton;
    this.daysList = daysList;
    this.deleteTV = deleteText;
    this.timePicker = timePicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton saveButton = ViewUtils.findDescendantView(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // buttonsLL and topDividerCV are checked only for presence. Either one missing makes bind
      // throw, naming its id.
      id = R.id.buttonsLL;
      LinearLayout buttonsLL = ViewUtils.findDescendantView(rootView, id);
      if (buttonsLL == null) {
        break missingId;
      }

      id = R.id.daysRV;
      RecyclerView daysList = ViewUtils.findDescendantView(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.deleteTV;
      TextView deleteText = ViewUtils.findDescendantView(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewUtils.findDescendantView(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topDividerCV;
      CardView topDividerCV = ViewUtils.findDescendantView(rootView, id);
      if (topDividerCV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // lookups have passed.
      return new TimePickDialogBinding((ConstraintLayout) rootView, saveButton, daysList,
          deleteText, timePicker, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
