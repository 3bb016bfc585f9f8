/*
 * Runs the owning CallbackDialog's stored callback when a dialog button is pressed, whichever
 * button it was.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeCallbackClickListener implements DialogInterface.OnClickListener {
  public final CallbackDialog owner;

  public InvokeCallbackClickListener(CallbackDialog callbackDialog) {
    owner = callbackDialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    CallbackDialog callbackDialog = owner;
    Intrinsics.checkNotNullParameter(callbackDialog, "this$0");
    // The field is read at click time, so the callback held at that moment is the one that runs.
    callbackDialog.callback.invoke();
  }

}
