/*
 * Gives typed access to the views of the volume settings dialog's layout. inflate builds the tree
 * and passes its root to bind. bind looks up the close button, both seek bars and the check box
 * under that root, and wraps them together with the root. The constructor is private, so inflate
 * and bind are the only ways to get a binding, and every field is final once it is built.
 */
package com.welmetor.yogaclub.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetor.yogaclub.R;

/** The views of dialog_fragment_volume_settings: the voice and sound levels, the detailed instructions, save. */
public final class DialogFragmentVolumeSettingsBinding implements ViewBinding {
    /**
     * Kept as a plain View, so any type of root layout is accepted; getRoot returns it unchanged.
     */
    @NonNull private final View rootView;
    @NonNull public final Button btnClose;
    @NonNull public final SeekBar seekBarVoiceVolume;
    @NonNull public final SeekBar seekBarSoundVolume;
    @NonNull public final CheckBox checkBoxDetailedInstructions;

    private DialogFragmentVolumeSettingsBinding(@NonNull View rootView, @NonNull Button btnClose,
            @NonNull SeekBar seekBarVoiceVolume, @NonNull SeekBar seekBarSoundVolume, @NonNull CheckBox checkBoxDetailedInstructions) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.seekBarVoiceVolume = seekBarVoiceVolume;
        this.seekBarSoundVolume = seekBarSoundVolume;
        this.checkBoxDetailedInstructions = checkBoxDetailedInstructions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentVolumeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent only resolves the root's layout params; a true attachToParent
        // adds the root here and so needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_volume_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentVolumeSettingsBinding bind(@NonNull View rootView) {
        // Each id is searched among the root's descendants, and the result is assigned to the
        // matching parameter's type. For example, seek_bar_voice_volume goes to a SeekBar, so a
        // view of another type under that id fails with a ClassCastException.
        return new DialogFragmentVolumeSettingsBinding(rootView,
                ViewBindings.findChildViewById(rootView, R.id.btn_close),
                ViewBindings.findChildViewById(rootView, R.id.seek_bar_voice_volume),
                ViewBindings.findChildViewById(rootView, R.id.seek_bar_sound_volume),
                ViewBindings.findChildViewById(rootView, R.id.check_box_detailed_instructions));
    }
}
