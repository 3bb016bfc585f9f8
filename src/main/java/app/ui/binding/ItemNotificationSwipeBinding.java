/*
 * Binds the item_notification_swipe layout, a ConstraintLayout root with one ViewPager2, so
 * callers get the pager as a field. Both inflate overloads delegate to bind, which performs a
 * single lookup and throws if it fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmetor.yogaclub.R;

public final class ItemNotificationSwipeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Filled from the bodyVP ID and must be a ViewPager2 in the layout.
     */
    @NonNull
    public final ViewPager2 bodyPager;
    
    public ItemNotificationSwipeBinding(@NonNull final ConstraintLayout root,
            @NonNull final ViewPager2 bodyPager) {
        this.root = root;
        this.bodyPager = bodyPager;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static ItemNotificationSwipeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static ItemNotificationSwipeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemNotificationSwipeBinding bind(@NonNull final View rootView) {
        final ViewPager2 bodyVP;
        bodyVP = ViewBindings.findChildViewById(rootView, R.id.bodyVP);
        // With only one required view there is no tracked ID, so the missing-view message always
        // names bodyVP.
        if (bodyVP == null) {
            String missingId;
            missingId = rootView.getResources().getResourceName(R.id.bodyVP);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a ConstraintLayout root; it runs only after the pager was found.
        return new ItemNotificationSwipeBinding((ConstraintLayout) rootView, bodyVP);
    }
    
}
