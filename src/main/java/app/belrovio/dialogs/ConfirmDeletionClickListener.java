/*
 * Posts a confirm-deletion fragment result when the owning DeletionDialog's button is pressed.
 * Whatever listener is registered for that key on the dialog's fragment manager then learns that
 * the user confirmed.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeletionClickListener implements DialogInterface.OnClickListener {
  public final DeletionDialog owner;

  public ConfirmDeletionClickListener(DeletionDialog this_) {
    owner = this_;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    DeletionDialog deletionDialog = owner;
    DeletionDialog.Companion companion = DeletionDialog.Companion;
    Intrinsics.checkNotNullParameter(deletionDialog, "this$0");
    // The flag is always true, whatever button index arrives, so a declined deletion produces no
    // result at all.
    Pair[] pairArr = {new Pair("selected_chosen_option", Boolean.TRUE)};
    FragmentKt.setFragmentResult(deletionDialog, "result_dialog_confirm_deletion", BundleKt.bundleOf(pairArr));
  }

}
