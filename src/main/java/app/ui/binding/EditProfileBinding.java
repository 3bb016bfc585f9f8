/*
 * Binds the fragment_edit_profile layout to typed references for its profile-editing views. These
 * are text inputs for name, surname, height and weight, labels for birthdate, gender, email and
 * location, image buttons, a save button, a toolbar and a loading overlay with a progress bar.
 * Callers either use inflate, which inflates the layout and hands its root to bind, or call bind
 * directly on a root they already hold. bind looks up every required id below the root in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name; only when
 * all are present does it construct the binding. The binding only keeps references and holds no
 * other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each view field is final, assigned once in the constructor and marked non-null, so code holding
 * a binding returned by bind needs no null checks on these fields.
 */
public final class EditProfileBinding implements ViewBinding {
    /**
     * Layout root; bind casts the passed view to ConstraintLayout, so a layout whose root is
     * another type fails with ClassCastException before any binding exists.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contraindicationsCL;

    @NonNull
    public final CardView counterCV;

    /**
     * The four EditText fields hand back whatever text was typed; nothing here parses or validates
     * height, name, surname or weight.
     */
    @NonNull
    public final EditText etHeight;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etSurname;

    @NonNull
    public final EditText etWeight;

    /**
     * ivAccept, ivLocation and ivToSelectGender are typed ImageButton, while ivAvatar and ivEdit
     * below are plain ImageView, so button-specific API is only available on the first three
     * without a cast.
     */
    @NonNull
    public final ImageButton ivAccept;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageButton ivLocation;

    @NonNull
    public final ImageButton ivToSelectGender;

    /**
     * Nothing in this class changes the visibility of loadRL or progressBar; showing or hiding
     * them is left to the code that holds the binding.
     */
    @NonNull
    public final RelativeLayout loadRL;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBirthdate;

    @NonNull
    public final TextView tvChoicedGender;

    @NonNull
    public final TextView tvCm;

    @NonNull
    public final TextView tvCountOfContradictions;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvKg;

    /**
     * Typed MaterialButton despite its tv prefix, so MaterialButton methods can be called on it
     * without a cast.
     */
    @NonNull
    public final MaterialButton tvSave;

    @NonNull
    public final TextView tvSelectLocation;

    /**
     * Stores each argument as given with no checks; bind is the path that guarantees every
     * argument was found, so a direct call with null would break the non-null promise of the
     * fields.
     */
    public EditProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contraindicationsCL, @NonNull CardView counterCV,
            @NonNull EditText etHeight, @NonNull EditText etName, @NonNull EditText etSurname,
            @NonNull EditText etWeight, @NonNull ImageButton ivAccept,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivEdit, @NonNull ImageButton ivLocation,
            @NonNull ImageButton ivToSelectGender, @NonNull RelativeLayout loadRL,
            @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
            @NonNull TextView tvBirthdate, @NonNull TextView tvChoicedGender, @NonNull TextView tvCm,
            @NonNull TextView tvCountOfContradictions, @NonNull TextView tvEmail,
            @NonNull TextView tvKg, @NonNull MaterialButton tvSave,
            @NonNull TextView tvSelectLocation) {
        this.rootView = rootView;
        this.contraindicationsCL = contraindicationsCL;
        this.counterCV = counterCV;
        this.etHeight = etHeight;
        this.etName = etName;
        this.etSurname = etSurname;
        this.etWeight = etWeight;
        this.ivAccept = ivAccept;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.ivLocation = ivLocation;
        this.ivToSelectGender = ivToSelectGender;
        this.loadRL = loadRL;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvBirthdate = tvBirthdate;
        this.tvChoicedGender = tvChoicedGender;
        this.tvCm = tvCm;
        this.tvCountOfContradictions = tvCountOfContradictions;
        this.tvEmail = tvEmail;
        this.tvKg = tvKg;
        this.tvSave = tvSave;
        this.tvSelectLocation = tvSelectLocation;
    }

    /**
     * Returns the ConstraintLayout passed at construction, which is the view the ViewBinding
     * interface exposes as the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout root's layout_* attributes get no parent to resolve against, and
     * the root is left detached.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
     * the layout's own root rather than the parent, which is the view bind needs; the root is then
     * added to parent by hand. A true attachToParent with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so if a required view is absent the root
        // is already attached when bind throws.
        return bind(root);
    }

    /**
     * Looks up each required id with ViewBindings.findChildViewById, which searches below
     * rootView, in the order written. The local id always holds the id currently being looked up,
     * so when a lookup returns null the break leaves id naming that view. Several views must exist
     * but are not stored: ivToContradictions, the title TextViews, vContradictions, vEndSpace and
     * every separator view all fail the bind if absent.
     */
    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // If both contraindicationsCL and counterCV were absent, the break here leaves id set
            // to contraindicationsCL, so only that name appears in the exception.
            id = R.id.contraindicationsCL;
            // Each cast assumes the view with this id has the named type; a mismatch throws
            // ClassCastException here rather than the missing-view exception below.
            ConstraintLayout contraindicationsCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contraindicationsCL == null) {
                break missingId;
            }

            id = R.id.counterCV;
            CardView counterCV = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (counterCV == null) {
                break missingId;
            }

            id = R.id.etHeight;
            EditText etHeight = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etSurname;
            EditText etSurname = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }

            id = R.id.etWeight;
            EditText etWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.ivAccept;
            ImageButton ivAccept = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageButton ivLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            // Required though not passed to the constructor: its absence still fails the whole
            // bind.
            id = R.id.ivToContradictions;
            ImageButton ivToContradictions = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivToContradictions == null) {
                break missingId;
            }

            id = R.id.ivToSelectGender;
            ImageButton ivToSelectGender = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivToSelectGender == null) {
                break missingId;
            }

            id = R.id.loadRL;
            RelativeLayout loadRL = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadRL == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBirthdate;
            TextView tvBirthdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdate == null) {
                break missingId;
            }

            id = R.id.tvBirthdateTitle;
            TextView tvBirthdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdateTitle == null) {
                break missingId;
            }

            id = R.id.tvChoicedGender;
            TextView tvChoicedGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChoicedGender == null) {
                break missingId;
            }

            id = R.id.tvCm;
            TextView tvCm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCm == null) {
                break missingId;
            }

            id = R.id.tvContradictionsTitle;
            TextView tvContradictionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContradictionsTitle == null) {
                break missingId;
            }

            id = R.id.tvCountOfContradictions;
            TextView tvCountOfContradictions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountOfContradictions == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailTitle;
            TextView tvEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tvGender;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tvHeightTitle;
            TextView tvHeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeightTitle == null) {
                break missingId;
            }

            id = R.id.tvKg;
            TextView tvKg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKg == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSave;
            MaterialButton tvSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSelectLocation;
            TextView tvSelectLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLocation == null) {
                break missingId;
            }

            id = R.id.tvSurnameTitle;
            TextView tvSurnameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSurnameTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWeightTitle;
            TextView tvWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            // Looked up as a plain View with no cast, so a view of any type with this id satisfies
            // the check.
            id = R.id.vContradictions;
            View vContradictions = ViewBindings.findChildViewById(rootView, id);
            if (vContradictions == null) {
                break missingId;
            }

            id = R.id.vEndSpace;
            View vEndSpace = ViewBindings.findChildViewById(rootView, id);
            if (vEndSpace == null) {
                break missingId;
            }

            id = R.id.vSeparatorAvatarLocation;
            View vSeparatorAvatarLocation = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorAvatarLocation == null) {
                break missingId;
            }

            id = R.id.vSeparatorBirthdateHeight;
            View vSeparatorBirthdateHeight = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorBirthdateHeight == null) {
                break missingId;
            }

            id = R.id.vSeparatorContradictionsEmail;
            View vSeparatorContradictionsEmail = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorContradictionsEmail == null) {
                break missingId;
            }

            id = R.id.vSeparatorGenderName;
            View vSeparatorGenderName = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorGenderName == null) {
                break missingId;
            }

            id = R.id.vSeparatorHeightContradictions;
            View vSeparatorHeightContradictions = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorHeightContradictions == null) {
                break missingId;
            }

            id = R.id.vSeparatorLocationList;
            View vSeparatorLocationList = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorLocationList == null) {
                break missingId;
            }

            id = R.id.vSeparatorNameSurname;
            View vSeparatorNameSurname = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorNameSurname == null) {
                break missingId;
            }

            id = R.id.vSeparatorSurnameBirthdate;
            View vSeparatorSurnameBirthdate = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorSurnameBirthdate == null) {
                break missingId;
            }

            id = R.id.vSeparatorWeightHeight;
            View vSeparatorWeightHeight = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorWeightHeight == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; just the views kept as fields are passed
            // on, and the cast of rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new EditProfileBinding((ConstraintLayout) rootView, contraindicationsCL,
                    counterCV, etHeight, etName, etSurname, etWeight, ivAccept, ivAvatar, ivEdit,
                    ivLocation, ivToSelectGender, loadRL, progressBar, toolbar, tvBirthdate,
                    tvChoicedGender, tvCm, tvCountOfContradictions, tvEmail, tvKg, tvSave,
                    tvSelectLocation);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so the
        // message names the view instead of printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path; the caller receives a NullPointerException whose
        // message ends with the resource name of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
