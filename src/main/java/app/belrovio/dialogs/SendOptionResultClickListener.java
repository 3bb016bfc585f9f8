/*
 * Posts the option chosen in an OptionsDialog as a fragment result. It pairs with
 * OptionSelectListener, which must run first to store the index that this listener sends.
 */
package app.belrovio.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendOptionResultClickListener implements DialogInterface.OnClickListener {
  public final OptionsDialog owner;

  public SendOptionResultClickListener(OptionsDialog this_) {
    owner = this_;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    OptionsDialog optionsDialog = owner;
    OptionsDialog.Companion companion = OptionsDialog.Companion;
    Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
    // Sends whatever selectedOption holds now, so a press before any row was tapped sends that
    // earlier value rather than a fresh index.
    Pair[] pairArr = {new Pair("selected_dialog_option", optionsDialog.selectedOption)};
    FragmentKt.setFragmentResult(optionsDialog, "result_dialog_options", BundleKt.bundleOf(pairArr));
  }

}
