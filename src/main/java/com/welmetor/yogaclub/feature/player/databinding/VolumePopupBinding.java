/*
 * Holds the views of popup_volume_player: two SeekBars, a SwitchCompat and a save button. inflate
 * creates the layout and passes it to bind. bind finds all four by id and builds the object only
 * when every one is present, so callers never receive a null field. The root is kept privately and
 * returned through getRoot.
 */
package com.welmetor.yogaclub.feature.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetor.yogaclub.R;

/** View binding of popup_volume_player: the video and sound volumes, the work music switch and save. */
public final class VolumePopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The two SeekBars have separate ids, sb_video_volume and sb_sound_volume; they are independent
   * widgets, each with its own progress and listener.
   */
  @NonNull
  public final SeekBar sbVideoVolume;

  @NonNull
  public final SeekBar sbSoundVolume;

  /**
   * This is the appcompat SwitchCompat, so the lookup needs that class, or a subclass of it, in
   * the layout; its on/off state is read and set through isChecked.
   */
  @NonNull
  public final SwitchCompat showWorkMusicSwitch;

  /**
   * Its id is btn_save_voice_settings, which differs from the btn_save_sound_settings id that the
   * sound popups use.
   */
  @NonNull
  public final Button btnSaveVoiceSettings;

  /**
   * The constructor is private, so instances come only from bind, after its null check.
   */
  private VolumePopupBinding(@NonNull View rootView, @NonNull SeekBar sbVideoVolume, @NonNull SeekBar sbSoundVolume, @NonNull SwitchCompat showWorkMusicSwitch, @NonNull Button btnSaveVoiceSettings) {
    this.rootView = rootView;
    this.sbVideoVolume = sbVideoVolume;
    this.sbSoundVolume = sbSoundVolume;
    this.showWorkMusicSwitch = showWorkMusicSwitch;
    this.btnSaveVoiceSettings = btnSaveVoiceSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_volume_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumePopupBinding bind(@NonNull View rootView) {
    SeekBar sbVideoVolume = ViewBindings.findChildViewById(rootView, R.id.sb_video_volume);
    SeekBar sbSoundVolume = ViewBindings.findChildViewById(rootView, R.id.sb_sound_volume);
    SwitchCompat showWorkMusicSwitch = ViewBindings.findChildViewById(rootView, R.id.show_work_music_switch);
    Button btnSaveVoiceSettings = ViewBindings.findChildViewById(rootView, R.id.btn_save_voice_settings);
    // If any one of the four views is absent, this throws a NullPointerException that names only
    // the layout, so the ids have to be checked one by one.
    if (sbVideoVolume == null || sbSoundVolume == null || showWorkMusicSwitch == null || btnSaveVoiceSettings == null) {
      throw new NullPointerException("Missing required view in popup_volume_player");
    }
    return new VolumePopupBinding((View) rootView, sbVideoVolume, sbSoundVolume, showWorkMusicSwitch, btnSaveVoiceSettings);
  }
}
