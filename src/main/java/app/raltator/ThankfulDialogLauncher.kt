/*
 * Click handler that opens a ThankfulDialog for the given price and ignores the clicked view.
 */
package app.raltator

import android.view.View
import app.thankful.ThankfulDialog
import kotlin.jvm.internal.Lambda
import tips.ThankfulPrice

class ThankfulDialogLauncher(
	private val fragment: RaltaTorFragment,
	private val thankfulData: ThankfulPrice) : Lambda<Unit>(1),
	Function1<View, Unit> {

	override fun invoke(view: View) {
		// On every click, new card and Google callbacks are bound to the fragment's current view
		// model, and showGooglePay takes isRubPrice as read at that moment.
		fragment.showDialog(
			ThankfulDialog(
				state = thankfulData,
				onContinueByCard = OnContinueByCardClickedHandler(fragment.viewModel),
				onContinueByGoogle = OnContinueByGoogleClickedHandler(fragment.viewModel),
				showGooglePay = fragment.isRubPrice)
		)
	}
}
