/*
 * Closes the owning ConfirmationDialog on click, without posting a fragment result or running its
 * callback.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public final ConfirmationDialog owner;

  public DismissClickListener(ConfirmationDialog confirmationDialog) {
    owner = confirmationDialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    DialogFragment confirmationDialog = owner;
    Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
    // The clicked button index is ignored, so every button wired to this listener simply
    // dismisses.
    confirmationDialog.dismiss();
  }

}
