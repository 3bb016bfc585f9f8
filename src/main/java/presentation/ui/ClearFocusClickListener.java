/*
 * Click handler for the complaint form. It removes focus from the email, name and body inputs,
 * then asks the fragment to hide the keyboard, using the binding and fragment it was built with.
 */
package presentation.ui;

import android.view.View;

import app.ui.binding.FragmentComplaintBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusClickListener implements View.OnClickListener {

   public final FragmentComplaintBinding binding;

   public final ComplaintFragment fragment;


   public ClearFocusClickListener(FragmentComplaintBinding binding, ComplaintFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }


   @Override
   public final void onClick(View it) {
      ComplaintFragment.Companion companion = ComplaintFragment.Companion;
      // Throws with these labels in the message if either held reference is null.
      Intrinsics.checkNotNullParameter(this.binding, "$this_with");
      Intrinsics.checkNotNullParameter(this.fragment, "this$0");
      // All three inputs lose focus before the keyboard is hidden, whichever field was active.
      this.binding.emailInput.clearFocus();
      this.binding.nameInput.clearFocus();
      this.binding.bodyInput.clearFocus();
      this.fragment.hideKeyboard();

   }
}
