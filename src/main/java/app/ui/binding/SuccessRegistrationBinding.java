/*
 * Binds the fragment_success_registration layout and exposes only its continue button and
 * subtitle. inflate creates the tree and passes its root to bind, which requires five ids and
 * throws with the name of the first one it cannot find. The images and title are checked for
 * presence but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessRegistrationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with id mbContinue.
     */
    @NonNull
    public final MaterialButton continueButton;

    /**
     * Filled from the view with id tvSubtitle.
     */
    @NonNull
    public final TextView subtitle;

    public SuccessRegistrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; attaching, when
        // asked, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_success_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // ivAsana, ivShapes and tvTitle must all be present for bind to succeed, yet none
            // reaches the binding.
            id = R.id.ivAsana;
            ImageView ivAsana = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAsana == null) {
                break missingId;
            }

            id = R.id.ivShapes;
            ImageView ivShapes = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShapes == null) {
                break missingId;
            }

            // Checked third, so if ivAsana and ivShapes are present but this button is absent the
            // exception names mbContinue.
            id = R.id.mbContinue;
            MaterialButton mbContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (mbContinue == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only mbContinue and tvSubtitle are passed on; the cast assumes the root is a
            // ConstraintLayout.
            return new SuccessRegistrationBinding((ConstraintLayout) rootView, mbContinue,
                    tvSubtitle);
        }
        // getResourceName resolves the failing id to its full resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
