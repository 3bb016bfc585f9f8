/*
 * Cast target for the fragment component; its inject runs on first attach.
 */
package app.soundplayer;

public interface SoundDialogInjector {
  void inject();
}
