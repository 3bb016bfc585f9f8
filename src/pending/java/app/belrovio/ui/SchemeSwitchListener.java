/*
 * Forwards a switch change in BelroVioDialog to its view model by launching
 * SetNeedBelroVioCoroutine in the scope obtained for that view model.
 */
package app.belrovio.ui;

import android.widget.CompoundButton;

import builders.BuildersKt;
import app.util.JsonExceptions;
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel;
import jvm.Intrinsics;

public final class SchemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final BelroVioDialog owner;

  public SchemeSwitchListener(BelroVioDialog belroVioDialog) {
    owner = belroVioDialog;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    BelroVioDialog belroVioDialog = owner;
    Intrinsics.checkNotNullParameter(belroVioDialog, "this$0");
    SchemeBelroVioViewModel viewModel = belroVioDialog.getViewModel();
    // The value passed is the inverse of the switch: turning it on passes false, and turning it
    // off passes true.
    BuildersKt.launch$default(JsonExceptions.getViewModelScope(viewModel), null, 0, new SetNeedBelroVioCoroutine(viewModel, !b, null),
      3);
  }

}
