package app.belrovio.dialogs;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches the companion; the click itself does nothing
    OptionsDialog.Companion companion = OptionsDialog.Companion;
  }

}
