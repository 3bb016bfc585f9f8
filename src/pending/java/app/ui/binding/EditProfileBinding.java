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

import b2.a_2;
import app.util.g_2;

public final class EditProfileBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contraindicationsLayout;

    @NonNull
    public final CardView counterCard;

    @NonNull
    public final EditText etHeight;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etSurname;

    @NonNull
    public final EditText etWeight;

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

    @NonNull
    public final RelativeLayout loadLayout;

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

    @NonNull
    public final MaterialButton tvSave;

    @NonNull
    public final TextView tvSelectLocation;

    public EditProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contraindicationsLayout, @NonNull CardView counterCard,
            @NonNull EditText etHeight, @NonNull EditText etName, @NonNull EditText etSurname,
            @NonNull EditText etWeight, @NonNull ImageButton ivAccept,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivEdit, @NonNull ImageButton ivLocation,
            @NonNull ImageButton ivToSelectGender, @NonNull RelativeLayout loadLayout,
            @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
            @NonNull TextView tvBirthdate, @NonNull TextView tvChoicedGender, @NonNull TextView tvCm,
            @NonNull TextView tvCountOfContradictions, @NonNull TextView tvEmail,
            @NonNull TextView tvKg, @NonNull MaterialButton tvSave,
            @NonNull TextView tvSelectLocation) {
        this.rootView = rootView;
        this.contraindicationsLayout = contraindicationsLayout;
        this.counterCard = counterCard;
        this.etHeight = etHeight;
        this.etName = etName;
        this.etSurname = etSurname;
        this.etWeight = etWeight;
        this.ivAccept = ivAccept;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.ivLocation = ivLocation;
        this.ivToSelectGender = ivToSelectGender;
        this.loadLayout = loadLayout;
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

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            id = R.id.contraindicationsCL;
            ConstraintLayout contraindicationsCL = (ConstraintLayout) g_2.a(rootView, id);
            if (contraindicationsCL == null) {
                break missingId;
            }

            id = R.id.counterCV;
            CardView counterCV = (CardView) g_2.a(rootView, id);
            if (counterCV == null) {
                break missingId;
            }

            id = R.id.etHeight;
            EditText etHeight = (EditText) g_2.a(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = (EditText) g_2.a(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etSurname;
            EditText etSurname = (EditText) g_2.a(rootView, id);
            if (etSurname == null) {
                break missingId;
            }

            id = R.id.etWeight;
            EditText etWeight = (EditText) g_2.a(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.ivAccept;
            ImageButton ivAccept = (ImageButton) g_2.a(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) g_2.a(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = (ImageView) g_2.a(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageButton ivLocation = (ImageButton) g_2.a(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivToContradictions;
            ImageButton ivToContradictions = (ImageButton) g_2.a(rootView, id);
            if (ivToContradictions == null) {
                break missingId;
            }

            id = R.id.ivToSelectGender;
            ImageButton ivToSelectGender = (ImageButton) g_2.a(rootView, id);
            if (ivToSelectGender == null) {
                break missingId;
            }

            id = R.id.loadRL;
            RelativeLayout loadRL = (RelativeLayout) g_2.a(rootView, id);
            if (loadRL == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) g_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) g_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBirthdate;
            TextView tvBirthdate = (TextView) g_2.a(rootView, id);
            if (tvBirthdate == null) {
                break missingId;
            }

            id = R.id.tvBirthdateTitle;
            TextView tvBirthdateTitle = (TextView) g_2.a(rootView, id);
            if (tvBirthdateTitle == null) {
                break missingId;
            }

            id = R.id.tvChoicedGender;
            TextView tvChoicedGender = (TextView) g_2.a(rootView, id);
            if (tvChoicedGender == null) {
                break missingId;
            }

            id = R.id.tvCm;
            TextView tvCm = (TextView) g_2.a(rootView, id);
            if (tvCm == null) {
                break missingId;
            }

            id = R.id.tvContradictionsTitle;
            TextView tvContradictionsTitle = (TextView) g_2.a(rootView, id);
            if (tvContradictionsTitle == null) {
                break missingId;
            }

            id = R.id.tvCountOfContradictions;
            TextView tvCountOfContradictions = (TextView) g_2.a(rootView, id);
            if (tvCountOfContradictions == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = (TextView) g_2.a(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailTitle;
            TextView tvEmailTitle = (TextView) g_2.a(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tvGender;
            TextView tvGender = (TextView) g_2.a(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tvHeightTitle;
            TextView tvHeightTitle = (TextView) g_2.a(rootView, id);
            if (tvHeightTitle == null) {
                break missingId;
            }

            id = R.id.tvKg;
            TextView tvKg = (TextView) g_2.a(rootView, id);
            if (tvKg == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = (TextView) g_2.a(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) g_2.a(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSave;
            MaterialButton tvSave = (MaterialButton) g_2.a(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSelectLocation;
            TextView tvSelectLocation = (TextView) g_2.a(rootView, id);
            if (tvSelectLocation == null) {
                break missingId;
            }

            id = R.id.tvSurnameTitle;
            TextView tvSurnameTitle = (TextView) g_2.a(rootView, id);
            if (tvSurnameTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) g_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWeightTitle;
            TextView tvWeightTitle = (TextView) g_2.a(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            id = R.id.vContradictions;
            View vContradictions = g_2.a(rootView, id);
            if (vContradictions == null) {
                break missingId;
            }

            id = R.id.vEndSpace;
            View vEndSpace = g_2.a(rootView, id);
            if (vEndSpace == null) {
                break missingId;
            }

            id = R.id.vSeparatorAvatarLocation;
            View vSeparatorAvatarLocation = g_2.a(rootView, id);
            if (vSeparatorAvatarLocation == null) {
                break missingId;
            }

            id = R.id.vSeparatorBirthdateHeight;
            View vSeparatorBirthdateHeight = g_2.a(rootView, id);
            if (vSeparatorBirthdateHeight == null) {
                break missingId;
            }

            id = R.id.vSeparatorContradictionsEmail;
            View vSeparatorContradictionsEmail = g_2.a(rootView, id);
            if (vSeparatorContradictionsEmail == null) {
                break missingId;
            }

            id = R.id.vSeparatorGenderName;
            View vSeparatorGenderName = g_2.a(rootView, id);
            if (vSeparatorGenderName == null) {
                break missingId;
            }

            id = R.id.vSeparatorHeightContradictions;
            View vSeparatorHeightContradictions = g_2.a(rootView, id);
            if (vSeparatorHeightContradictions == null) {
                break missingId;
            }

            id = R.id.vSeparatorLocationList;
            View vSeparatorLocationList = g_2.a(rootView, id);
            if (vSeparatorLocationList == null) {
                break missingId;
            }

            id = R.id.vSeparatorNameSurname;
            View vSeparatorNameSurname = g_2.a(rootView, id);
            if (vSeparatorNameSurname == null) {
                break missingId;
            }

            id = R.id.vSeparatorSurnameBirthdate;
            View vSeparatorSurnameBirthdate = g_2.a(rootView, id);
            if (vSeparatorSurnameBirthdate == null) {
                break missingId;
            }

            id = R.id.vSeparatorWeightHeight;
            View vSeparatorWeightHeight = g_2.a(rootView, id);
            if (vSeparatorWeightHeight == null) {
                break missingId;
            }

            return new EditProfileBinding((ConstraintLayout) rootView, contraindicationsCL,
                    counterCV, etHeight, etName, etSurname, etWeight, ivAccept, ivAvatar, ivEdit,
                    ivLocation, ivToSelectGender, loadRL, progressBar, toolbar, tvBirthdate,
                    tvChoicedGender, tvCm, tvCountOfContradictions, tvEmail, tvKg, tvSave,
                    tvSelectLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
