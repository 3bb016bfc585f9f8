/*
 * Dismisses the dialog first, then passes its selectedId to onContinueByCard. The clicked view is
 * ignored.
 */
package app.thankful

import android.view.View

class ContinueByCardClickListener(private val fragment: ThankfulDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.onContinueByCard.invoke(fragment.selectedId)
    }
}
