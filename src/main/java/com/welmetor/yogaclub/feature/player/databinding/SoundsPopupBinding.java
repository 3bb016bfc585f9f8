/*
 * Holds the sound list and the save button of popup_sounds_player behind the ViewBinding
 * interface. inflate creates the layout and passes it to bind. bind looks both views up by id and
 * builds the object only when both are present, so neither public field is ever null.
 */
package com.welmetor.yogaclub.feature.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetor.yogaclub.R;

/** View binding of popup_sounds_player: the background sounds and save. */
public final class SoundsPopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewSounds;

  @NonNull
  public final Button btnSaveSoundSettings;

  /**
   * The constructor is private, so instances come only from bind, after its null check.
   */
  private SoundsPopupBinding(@NonNull View rootView, @NonNull RecyclerView recyclerViewSounds, @NonNull Button btnSaveSoundSettings) {
    this.rootView = rootView;
    this.recyclerViewSounds = recyclerViewSounds;
    this.btnSaveSoundSettings = btnSaveSoundSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is added below if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_sounds_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundsPopupBinding bind(@NonNull View rootView) {
    // Both ids are looked up under rootView, so the btn_save_sound_settings id that
    // dialog_fragment_sounds also uses resolves here to this popup's button.
    RecyclerView recyclerViewSounds = ViewBindings.findChildViewById(rootView, R.id.recycler_view_sounds);
    Button btnSaveSoundSettings = ViewBindings.findChildViewById(rootView, R.id.btn_save_sound_settings);
    // Both views are required; the exception names the layout but not the view that is absent.
    if (recyclerViewSounds == null || btnSaveSoundSettings == null) {
      throw new NullPointerException("Missing required view in popup_sounds_player");
    }
    return new SoundsPopupBinding((View) rootView, recyclerViewSounds, btnSaveSoundSettings);
  }
}
