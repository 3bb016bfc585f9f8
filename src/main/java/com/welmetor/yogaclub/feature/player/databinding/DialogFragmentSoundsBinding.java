/*
 * Holds the save button and the sounds RecyclerView of dialog_fragment_sounds behind the
 * ViewBinding interface. inflate creates the layout and passes it to bind. bind looks both views
 * up by id and throws before building the object if either is absent, so the fields are never
 * null.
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

/** View binding of dialog_fragment_sounds: the list of background sounds and the save button. */
public final class DialogFragmentSoundsBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a public field as well as being
   * returned by getRoot.
   */
  @NonNull
  public final View root;

  @NonNull
  public final Button btnSaveSoundSettings;

  @NonNull
  public final RecyclerView soundsRecyclerView;

  /**
   * The constructor is private, so instances come only from bind, after its null check.
   */
  private DialogFragmentSoundsBinding(@NonNull View root, @NonNull Button btnSaveSoundSettings,
      @NonNull RecyclerView soundsRecyclerView) {
    this.root = root;
    this.btnSaveSoundSettings = btnSaveSoundSettings;
    this.soundsRecyclerView = soundsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentSoundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is then added by hand below if requested.
    View root = inflater.inflate(R.layout.dialog_fragment_sounds, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSoundsBinding bind(@NonNull View rootView) {
    // This is the same btn_save_sound_settings id that SoundsPopupBinding uses, but the lookup
    // searches only under this layout's root.
    Button save = ViewBindings.findChildViewById(rootView, R.id.btn_save_sound_settings);
    RecyclerView sounds = ViewBindings.findChildViewById(rootView, R.id.sounds_recycler_view);
    // If either view is absent, bind throws a NullPointerException that names the layout but not
    // the view.
    if (save == null || sounds == null) {
      throw new NullPointerException("Missing required view in dialog_fragment_sounds");
    }
    return new DialogFragmentSoundsBinding(rootView, save, sounds);
  }
}
