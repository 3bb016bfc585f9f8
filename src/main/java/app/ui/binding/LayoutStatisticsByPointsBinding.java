/*
 * Binds a panel of seven value TextViews inside a LinearLayout root. FragmentStatisticsBinding
 * reuses it on an already inflated view, and it can also be inflated on its own from
 * R.layout.layout_statisrics_by_points. bind looks up each value text in a fixed order and builds
 * the binding only when all seven are found. Otherwise it throws a NullPointerException naming the
 * first missing ID. The fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutStatisticsByPointsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView balanceValue;

  public final TextView flexibilityValue;

  public final TextView focusValue;

  public final TextView mobilityValue;

  public final TextView pointsValue;

  public final TextView staminaValue;

  public final TextView strengthValue;

  public LayoutStatisticsByPointsBinding(final LinearLayout rootView,
      final TextView balanceValue, final TextView flexibilityValue,
      final TextView focusValue, final TextView mobilityValue, final TextView pointsValue,
      final TextView staminaValue, final TextView strengthValue) {
    this.rootView = rootView;
    this.balanceValue = balanceValue;
    this.flexibilityValue = flexibilityValue;
    this.focusValue = focusValue;
    this.mobilityValue = mobilityValue;
    this.pointsValue = pointsValue;
    this.staminaValue = staminaValue;
    this.strengthValue = strengthValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every child looked up here is stored, so a field exists for each required ID. When this is
   * called from another binding's bind, an exception here ends that outer bind as well.
   */
  public static LayoutStatisticsByPointsBinding bind(final View view) {
    // id is overwritten before each lookup and keeps the ID of the first failed one. Example: with
    // balanceValueTV, flexibilityValueTV and focusValueTV present but mobilityValueTV missing, the
    // thrown message names mobilityValueTV and the later IDs are not checked.
    int id = R.id.balanceValueTV;
    final TextView balanceValue = (TextView) ViewUtils.findDescendantView(view, id);
    if (balanceValue != null) {
      id = R.id.flexibilityValueTV;
      final TextView flexibilityValue = (TextView) ViewUtils.findDescendantView(view, id);
      if (flexibilityValue != null) {
        id = R.id.focusValueTV;
        final TextView focusValue = (TextView) ViewUtils.findDescendantView(view, id);
        if (focusValue != null) {
          id = R.id.mobilityValueTV;
          final TextView mobilityValue = (TextView) ViewUtils.findDescendantView(view, id);
          if (mobilityValue != null) {
            id = R.id.pointsValueTV;
            final TextView pointsValue = (TextView) ViewUtils.findDescendantView(view, id);
            if (pointsValue != null) {
              id = R.id.staminaValueTV;
              final TextView staminaValue = (TextView) ViewUtils.findDescendantView(view, id);
              if (staminaValue != null) {
                id = R.id.strengthValueTV;
                final TextView strengthValue = (TextView) ViewUtils.findDescendantView(view, id);
                if (strengthValue != null) {
                  // The root is cast to LinearLayout only after all seven lookups succeed. Another
                  // root type throws ClassCastException here.
                  return new LayoutStatisticsByPointsBinding((LinearLayout) view, balanceValue,
                      flexibilityValue, focusValue, mobilityValue, pointsValue, staminaValue,
                      strengthValue);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the symbolic name of the missing ID for the exception message.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * No parent is given, so the root is neither attached nor given a container's layout parameters.
   */
  public static LayoutStatisticsByPointsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStatisticsByPointsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent supplies layout parameters. Attachment is deferred to addView, which needs
    // parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_statisrics_by_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
