/*
 * Wraps the item_challenge_banner_top_spacing layout, which has no descendant views to bind, so
 * the binding holds only its root. Both inflate overloads end in bind, which rejects a null root
 * and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import java.util.Objects;

public final class ItemChallengeBannerTopSpacingBinding implements ViewBinding {
    /**
     * Typed as plain View, so the layout root may be any view class; no cast is made anywhere.
     */
    @NonNull
    public final View root;
    
    public ItemChallengeBannerTopSpacingBinding(@NonNull final View root) {
        this.root = root;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static ItemChallengeBannerTopSpacingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static ItemChallengeBannerTopSpacingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_challenge_banner_top_spacing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemChallengeBannerTopSpacingBinding bind(@NonNull final View root) {
        // There is no descendant lookup here, so this null check is the only validation. A null
        // root throws NullPointerException with the message rootView.
        Objects.requireNonNull(root, "rootView");
        return new ItemChallengeBannerTopSpacingBinding(root);
    }
    
}
