/*
 * Gives typed access to the item_subscription layout, whose root view is itself a SubscriptionItem
 * with no child views to look up. Both inflate methods end in bind, and bind can also be called on
 * a view inflated elsewhere; either way the binding holds only that root.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.subscriptions.presentation.view.SubscriptionItem;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  public final SubscriptionItem rootView;

  public ItemSubscriptionBinding(@NonNull SubscriptionItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final SubscriptionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps parent only as the source of layout parameters; when attachToParent
    // is true the view is added by hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check: a root that is not a SubscriptionItem throws
    // ClassCastException.
    return new ItemSubscriptionBinding((SubscriptionItem) rootView);
  }
}
