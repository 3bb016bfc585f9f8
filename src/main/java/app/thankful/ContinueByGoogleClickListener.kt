/*
 * Passes the dialog's selectedCode to onContinueByGoogle without dismissing the dialog.
 */
package app.thankful

import android.view.View

class ContinueByGoogleClickListener(private val fragment: ThankfulDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onContinueByGoogle.invoke(fragment.selectedCode)
    }

}
