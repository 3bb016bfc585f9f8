/*
 * Binds the fragment_thankful_dialog layout, exposing two payment buttons, the LinearLayout that
 * holds them and a RecyclerView of prices. inflate builds the tree and passes its root to bind,
 * which requires six ids and throws naming the first one absent. titleTV and topDividerCV are
 * required but not kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThankfulDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Ids use underscores, btn_continue_by_card and btn_continue_by_google, while the fields are
     * camelCase.
     */
    @NonNull
    public final MaterialButton btnContinueByCard;

    @NonNull
    public final MaterialButton btnContinueByGoogle;

    /**
     * Typed LinearLayout; a layout that changes btnLL to another container type fails the cast in
     * bind.
     */
    @NonNull
    public final LinearLayout btnLL;

    @NonNull
    public final RecyclerView priceRV;

    public ThankfulDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinueByCard,
            @NonNull MaterialButton btnContinueByGoogle, @NonNull LinearLayout btnLL,
            @NonNull RecyclerView priceRV) {
        this.rootView = rootView;
        this.btnContinueByCard = btnContinueByCard;
        this.btnContinueByGoogle = btnContinueByGoogle;
        this.btnLL = btnLL;
        this.priceRV = priceRV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThankfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThankfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root itself rather than the parent because attachToRoot is false;
        // addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_thankful_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThankfulDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Lookups run in this order, so with several ids absent the exception names the
            // earliest, starting with btn_continue_by_card.
            id = R.id.btn_continue_by_card;
            MaterialButton btnContinueByCard = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinueByCard == null) {
                break missingId;
            }

            id = R.id.btn_continue_by_google;
            MaterialButton btnContinueByGoogle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinueByGoogle == null) {
                break missingId;
            }

            id = R.id.btnLL;
            LinearLayout btnLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnLL == null) {
                break missingId;
            }

            id = R.id.priceRV;
            RecyclerView priceRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (priceRV == null) {
                break missingId;
            }

            // titleTV and topDividerCV are looked up only to require their presence; neither is
            // passed to the constructor.
            id = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.topDividerCV;
            CardView topDividerCV = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (topDividerCV == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; four views plus the root go
            // into the binding.
            return new ThankfulDialogBinding((ConstraintLayout) rootView, btnContinueByCard,
                    btnContinueByGoogle, btnLL, priceRV);
        }
        // Turns the failing id into its resource name so the thrown message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
