/*
 * Answers a ConfirmationDialog's button by opening a CallbackDialog that carries the same
 * callback. The new dialog is shown under the confirmation dialog's parent fragment, not under the
 * dialog itself, and it later runs the callback through InvokeCallbackClickListener.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogClickListener implements DialogInterface.OnClickListener {
  public final ConfirmationDialog owner;

  public ShowDialogClickListener(ConfirmationDialog confirmationDialog) {
    owner = confirmationDialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ConfirmationDialog confirmationDialog = owner;
    Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
    CallbackDialog.Companion companion = CallbackDialog.Companion;
    Function0<Unit> function0 = confirmationDialog.callback;
    Objects.requireNonNull(companion);
    // A null callback fails here, before any dialog is created.
    Intrinsics.checkNotNullParameter(function0, "onCLick");
    DialogFragment callbackDialog = new CallbackDialog(function0);
    Fragment parentFragment = confirmationDialog.getParentFragment();
    // The confirmation dialog must be a child fragment. No context means it is detached, while a
    // context without a parent means it sits directly on its host, and each case throws
    // IllegalStateException with its own message.
    if (parentFragment == null) {
      if (confirmationDialog.getContext() == null) {
        throw new IllegalStateException("Fragment " + confirmationDialog + " is not attached to any Fragment or host");
      }
      throw new IllegalStateException("Fragment " + confirmationDialog + " is not a child Fragment, it is directly attached to " + confirmationDialog.getContext());
    }
    callbackDialog.show(parentFragment.getChildFragmentManager(), "TAG");
  }

}
