/*
 * Holds the views of a chart item: a chart and an image shown as an empty-state stub. inflate
 * creates the item layout and passes its root to bind. bind looks up both children by id, throws
 * if either is absent, and keeps them with the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.view.statisticschart.CustomChart;

import app.util.ViewUtils;

public final class CustomChartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomChart chart;

  @NonNull
  public final ImageView emptyStub;

  public CustomChartItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomChart chart,
      @NonNull ImageView emptyStub) {
    this.rootView = rootView;
    this.chart = chart;
    this.emptyStub = emptyStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the item gets no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens by hand below so that bind receives
    // the item root, not the parent.
    View root = inflater.inflate(R.layout.item_custom_chart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If chartCCV is missing, id still holds it when the break fires, so that name appears in the
    // message. emptyStubIV is reported only when the chart was found.
    missingId: {
      id = R.id.chartCCV;
      CustomChart chart = ViewUtils.findDescendantView(rootView, R.id.chartCCV);
      if (chart == null) {
        break missingId;
      }

      id = R.id.emptyStubIV;
      ImageView emptyStub = ViewUtils.findDescendantView(rootView, R.id.emptyStubIV);
      if (emptyStub == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new CustomChartItemBinding((ConstraintLayout) rootView, chart, emptyStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
