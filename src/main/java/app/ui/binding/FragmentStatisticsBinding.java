/*
 * Binds the statistics screen layout, giving typed access to its chart pager, date picker, history
 * list, count texts, scroll view, toolbar and a nested points panel. Both inflate overloads
 * inflate R.layout.fragment_statistics and pass the root to bind. bind checks thirteen child IDs
 * in a fixed order and builds the binding only when all are found. The points panel is itself
 * bound through LayoutStatisticsByPointsBinding.bind on the view found at R.id.statisticsByPoints,
 * so its seven value texts are validated as part of this bind. A missing ID at either level raises
 * a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.view.datepicker.CustomDataPicker;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewPager2 chartPager;

  public final CustomDataPicker datePicker;

  public final TextView dateTitle;

  public final RecyclerView historyList;

  public final TextView hoursCountText;

  public final TextView keepItUpText;

  public final NestedScrollView scrollView;

  public final TextView noLessonsText;

  /**
   * Holds a nested binding rather than a raw view. Its rootView is the view found at
   * R.id.statisticsByPoints, and its fields give direct access to that panel's value texts.
   */
  public final LayoutStatisticsByPointsBinding statisticsByPoints;

  public final View statisticsDivider;

  public final LinearLayout timeLayout;

  public final Toolbar toolbar;

  public final TextView videosCountText;

  public FragmentStatisticsBinding(final ConstraintLayout rootView,
      final ViewPager2 chartPager, final CustomDataPicker datePicker,
      final TextView dateTitle, final RecyclerView historyList,
      final TextView hoursCountText, final TextView keepItUpText,
      final NestedScrollView scrollView, final TextView noLessonsText,
      final LayoutStatisticsByPointsBinding statisticsByPoints, final View statisticsDivider,
      final LinearLayout timeLayout, final Toolbar toolbar, final TextView videosCountText) {
    this.rootView = rootView;
    this.chartPager = chartPager;
    this.datePicker = datePicker;
    this.dateTitle = dateTitle;
    this.historyList = historyList;
    this.hoursCountText = hoursCountText;
    this.keepItUpText = keepItUpText;
    this.scrollView = scrollView;
    this.noLessonsText = noLessonsText;
    this.statisticsByPoints = statisticsByPoints;
    this.statisticsDivider = statisticsDivider;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.videosCountText = videosCountText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The lookup order matters for error messages: the first null result ends the chain, and the
   * message reports that ID even if later ones are also missing.
   */
  public static FragmentStatisticsBinding bind(final View view) {
    // id tracks the current lookup. Example: if chartVP, datePickerCDP and dateTitle are found but
    // historyRV is not, id is R.id.historyRV when the throw below runs.
    int id = R.id.chartVP;
    final ViewPager2 chartPager = (ViewPager2) ViewUtils.findDescendantView(view, id);
    if (chartPager != null) {
      id = R.id.datePickerCDP;
      final CustomDataPicker datePicker = (CustomDataPicker) ViewUtils.findDescendantView(view, id);
      if (datePicker != null) {
        id = R.id.dateTitle;
        final TextView dateTitle = (TextView) ViewUtils.findDescendantView(view, id);
        if (dateTitle != null) {
          id = R.id.historyRV;
          final RecyclerView historyList = (RecyclerView) ViewUtils.findDescendantView(view, id);
          if (historyList != null) {
            id = R.id.hoursCountTV;
            final TextView hoursCountText = (TextView) ViewUtils.findDescendantView(view, id);
            if (hoursCountText != null) {
              id = R.id.keepItUpTV;
              final TextView keepItUpText = (TextView) ViewUtils.findDescendantView(view, id);
              if (keepItUpText != null) {
                id = R.id.mainNSV;
                final NestedScrollView scrollView = (NestedScrollView) ViewUtils.findDescendantView(view, id);
                if (scrollView != null) {
                  id = R.id.noLessonsTV;
                  final TextView noLessonsText = (TextView) ViewUtils.findDescendantView(view, id);
                  if (noLessonsText != null) {
                    // The included panel is found as a plain View first. Only after it is non-null
                    // is it passed to the nested bind, so a missing panel is reported by this
                    // method under R.id.statisticsByPoints.
                    id = R.id.statisticsByPoints;
                    final View statisticsByPoints = ViewUtils.findDescendantView(view, id);
                    if (statisticsByPoints != null) {
                       // The nested bind runs before the remaining outer lookups. If a value text
                       // inside the panel is missing, that bind throws its own
                       // NullPointerException naming the inner ID, and the checks below are never
                       // reached.
                       LayoutStatisticsByPointsBinding layoutStatisticsByPointsBinding = LayoutStatisticsByPointsBinding.bind(statisticsByPoints);
                      // statisticsDivider is kept as a plain View with no cast, so its concrete
                      // type does not matter.
                      id = R.id.statisticsDivider;
                      final View statisticsDivider = ViewUtils.findDescendantView(view, id);
                      if (statisticsDivider != null) {
                        id = R.id.timeLL;
                        final LinearLayout timeLayout = (LinearLayout) ViewUtils.findDescendantView(view, id);
                        if (timeLayout != null) {
                          id = R.id.toolbar;
                          final Toolbar toolbar = (Toolbar) ViewUtils.findDescendantView(view, id);
                          if (toolbar != null) {
                            id = R.id.videosCountTV;
                            final TextView videosCountText = (TextView) ViewUtils.findDescendantView(view, id);
                            if (videosCountText != null) {
                              // The root is cast to ConstraintLayout only here, after every lookup
                              // has succeeded. A root of another type throws ClassCastException at
                              // this point.
                              return new FragmentStatisticsBinding((ConstraintLayout) view,
                                  chartPager, datePicker, dateTitle, historyList, hoursCountText,
                                  keepItUpText, scrollView, noLessonsText, layoutStatisticsByPointsBinding,
                                  statisticsDivider, timeLayout, toolbar, videosCountText);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some outer lookup returned null. id then holds that lookup's ID, which
    // getResourceName converts to a readable name.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With no parent, the root is inflated without a container's layout parameters and is not
   * attached.
   */
  public static FragmentStatisticsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatisticsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is passed as false so that attaching stays under this method's control. A
    // non-null parent still provides layout parameters.
    final View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // Only this branch touches parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
