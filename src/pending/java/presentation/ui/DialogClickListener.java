/*
 * One click listener shared by two screens, choosing its behaviour from the type code given at
 * construction. Type 0 hides the keyboard on the complaint form and passes a back click to its
 * view model; any other value dismisses a bottom sheet.
 */
package presentation.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import bottomsheet.BottomSheetFragment;
import intrinsics.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

   /**
    * The owner must be a ComplaintFragment when type is 0 and a BottomSheetFragment otherwise; a
    * mismatch throws ClassCastException on click.
    */
   public final int type;
   public final Fragment owner;

   public DialogClickListener(Fragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 belongs to the complaint form, any other type to the bottom sheet.
      switch (this.type) {
         case 0: {
            ComplaintFragment fragment = (ComplaintFragment) this.owner;
            ComplaintFragment.Companion companion = ComplaintFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The keyboard is hidden before the view model handles the back click.
            fragment.hideKeyboard();
            fragment.getViewModel().onBackClick();
            return;
         }
         default: {
            BottomSheetFragment bottomSheet = (BottomSheetFragment) this.owner;
            BottomSheetFragment.Companion companion = BottomSheetFragment.Companion;
            Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
            // Any nonzero type, not only one specific value, lands here and closes the sheet.
            bottomSheet.dismiss();
            return;
         }
      }
   }
}
