/*
 * Records which item the user tapped in an OptionsDialog list. Nothing is sent until
 * SendOptionResultClickListener posts the stored choice.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectListener implements DialogInterface.OnClickListener {
  public final OptionsDialog owner;

  public OptionSelectListener(OptionsDialog this_) {
    owner = this_;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    OptionsDialog optionsDialog = owner;
    OptionsDialog.Companion companion = OptionsDialog.Companion;
    Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
    // i is the tapped row's position, so the third row stores 2; a later tap overwrites the
    // earlier one.
    optionsDialog.selectedOption = Integer.valueOf(i);
  }

}
