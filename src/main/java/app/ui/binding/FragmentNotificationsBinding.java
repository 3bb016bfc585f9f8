/*
 * Binds the fragment_notifications layout: a toolbar, four switches, the add-notification icon and
 * text, a list area with a RecyclerView, an empty-state layout and the reminder dividers. The
 * inflate overloads create the view tree and call bind, which checks 21 ids in a fixed order but
 * keeps only 13 of them in fields. Any missing id ends binding with an exception that names the
 * first one absent. The constructor only stores the views bind passes in, by position.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter notificationIcon.
   */
  @NonNull
  public final ImageView addNotificationIV;

  @NonNull
  public final TextView addNotificationTV;

  @NonNull
  public final SwitchCompat appNotificationsSwitch;

  /**
   * The field name matches the layout id bottomRemaindersDivivder exactly, while the matching
   * constructor parameter is named bottomRemaindersDivider.
   */
  @NonNull
  public final View bottomRemaindersDivivder;

  @NonNull
  public final SwitchCompat emailNotificationsSwitch;

  /**
   * Found under the id lessonRemaindersSC.
   */
  @NonNull
  public final SwitchCompat lessonRemindersSwitch;

  @NonNull
  public final SwitchCompat marketingEmailsSwitch;

  /**
   * Filled from the parameter noNotificationsLayout, looked up as noNotificationLL.
   */
  @NonNull
  public final LinearLayout noNotificationLL;

  /**
   * Found under the id notificationRV.
   */
  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final LinearLayout notificationsListLL;

  /**
   * Looked up as remaindersMarginV and typed as ImageView.
   */
  @NonNull
  public final ImageView remaindersMarginV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topRemaindersDivider;

  /**
   * Several parameter names differ from the fields they fill (addNotificationText fills
   * addNotificationTV, notificationsListLayout fills notificationsListLL), so bind must pass views
   * in this exact order.
   */
  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull TextView addNotificationText,
      @NonNull SwitchCompat appNotificationsSwitch, @NonNull View bottomRemaindersDivider,
      @NonNull SwitchCompat emailNotificationsSwitch, @NonNull SwitchCompat lessonRemindersSwitch,
      @NonNull SwitchCompat marketingEmailsSwitch, @NonNull LinearLayout noNotificationsLayout,
      @NonNull RecyclerView notificationsRecycler, @NonNull LinearLayout notificationsListLayout,
      @NonNull ImageView remaindersMarginView, @NonNull Toolbar toolbar,
      @NonNull View topRemaindersDivider) {
    this.rootView = rootView;
    this.addNotificationIV = notificationIcon;
    this.addNotificationTV = addNotificationText;
    this.appNotificationsSwitch = appNotificationsSwitch;
    this.bottomRemaindersDivivder = bottomRemaindersDivider;
    this.emailNotificationsSwitch = emailNotificationsSwitch;
    this.lessonRemindersSwitch = lessonRemindersSwitch;
    this.marketingEmailsSwitch = marketingEmailsSwitch;
    this.noNotificationLL = noNotificationsLayout;
    this.notificationsRecycler = notificationsRecycler;
    this.notificationsListLL = notificationsListLayout;
    this.remaindersMarginV = remaindersMarginView;
    this.toolbar = toolbar;
    this.topRemaindersDivider = topRemaindersDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root; the parent is used only for
    // layout params unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block hands the failed id to
    // the error path.
    missingId: {
      id = R.id.addNotificationIV;
      ImageView notificationIcon = ViewUtils.findDescendantView(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.addNotificationTV;
      TextView addNotificationText = ViewUtils.findDescendantView(rootView, id);
      if (addNotificationText == null) {
        break missingId;
      }

      // appNotificationsDivider, like the other row dividers and the appNotificationsTV,
      // emailNotificationsTV, lessonRemaindersTV and marketingEmailsTV labels, must exist but is
      // not kept; these eight checks explain why 21 lookups yield 13 fields.
      id = R.id.appNotificationsDivider;
      View appNotificationsDivider = ViewUtils.findDescendantView(rootView, id);
      if (appNotificationsDivider == null) {
        break missingId;
      }

      id = R.id.appNotificationsSC;
      SwitchCompat appNotificationsSwitch = ViewUtils.findDescendantView(rootView, id);
      if (appNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.appNotificationsTV;
      TextView appNotificationsText = ViewUtils.findDescendantView(rootView, id);
      if (appNotificationsText == null) {
        break missingId;
      }

      id = R.id.bottomRemaindersDivivder;
      View bottomRemaindersDivider = ViewUtils.findDescendantView(rootView, id);
      if (bottomRemaindersDivider == null) {
        break missingId;
      }

      id = R.id.emailNotificationsDivider;
      View emailNotificationsDivider = ViewUtils.findDescendantView(rootView, id);
      if (emailNotificationsDivider == null) {
        break missingId;
      }

      id = R.id.emailNotificationsSC;
      SwitchCompat emailNotificationsSwitch = ViewUtils.findDescendantView(rootView, id);
      if (emailNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.emailNotificationsTV;
      TextView emailNotificationsText = ViewUtils.findDescendantView(rootView, id);
      if (emailNotificationsText == null) {
        break missingId;
      }

      // The ids in this group use "Remainders" while the local names and the lessonRemindersSwitch
      // field use "Reminders".
      id = R.id.lessonRemaindersDivider;
      View lessonRemindersDivider = ViewUtils.findDescendantView(rootView, id);
      if (lessonRemindersDivider == null) {
        break missingId;
      }

      id = R.id.lessonRemaindersSC;
      SwitchCompat lessonRemindersSwitch = ViewUtils.findDescendantView(rootView, id);
      if (lessonRemindersSwitch == null) {
        break missingId;
      }

      id = R.id.lessonRemaindersTV;
      TextView lessonRemindersText = ViewUtils.findDescendantView(rootView, id);
      if (lessonRemindersText == null) {
        break missingId;
      }

      id = R.id.marketingEmailsDivider;
      View marketingEmailsDivider = ViewUtils.findDescendantView(rootView, id);
      if (marketingEmailsDivider == null) {
        break missingId;
      }

      id = R.id.marketingEmailsSC;
      SwitchCompat marketingEmailsSwitch = ViewUtils.findDescendantView(rootView, id);
      if (marketingEmailsSwitch == null) {
        break missingId;
      }

      id = R.id.marketingEmailsTV;
      TextView marketingEmailsText = ViewUtils.findDescendantView(rootView, id);
      if (marketingEmailsText == null) {
        break missingId;
      }

      id = R.id.noNotificationLL;
      LinearLayout noNotificationsLayout = ViewUtils.findDescendantView(rootView, id);
      if (noNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.notificationRV;
      RecyclerView notificationsRecycler = ViewUtils.findDescendantView(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.notificationsListLL;
      LinearLayout notificationsListLayout = ViewUtils.findDescendantView(rootView, id);
      if (notificationsListLayout == null) {
        break missingId;
      }

      id = R.id.remaindersMarginV;
      ImageView remaindersMarginView = ViewUtils.findDescendantView(rootView, id);
      if (remaindersMarginView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topRemaindersDivider;
      View topRemaindersDivider = ViewUtils.findDescendantView(rootView, id);
      if (topRemaindersDivider == null) {
        break missingId;
      }

      // Four SwitchCompat and several View parameters sit next to each other, so swapping two of
      // them here would still compile but wire the wrong views.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, notificationIcon,
          addNotificationText, appNotificationsSwitch, bottomRemaindersDivider,
          emailNotificationsSwitch, lessonRemindersSwitch, marketingEmailsSwitch,
          noNotificationsLayout, notificationsRecycler, notificationsListLayout,
          remaindersMarginView, toolbar, topRemaindersDivider);
    }
    // Reports only the first absent id in lookup order; for example, a layout lacking both
    // addNotificationIV and toolbar reports addNotificationIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
