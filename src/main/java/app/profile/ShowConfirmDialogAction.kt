/*
 * Shows a ConfirmationDialog through the owner fragment and hands it a LoadProfileAction bound to
 * that same owner.
 */
package app.profile

import app.belrovio.dialogs.ConfirmationDialog

internal class ShowConfirmDialogAction(

    private val owner: ProfileFragment
) : () -> Unit {

    override fun invoke() = owner.showDialog(ConfirmationDialog.newInstance(LoadProfileAction(owner)))

}
