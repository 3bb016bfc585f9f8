package app.profile

import app.belrovio.dialogs.ConfirmDialog

internal class ShowConfirmDialogAction(

    private val owner: ProfileFragment
) : () -> Unit {

    override fun invoke() = owner.showDialog(ConfirmDialog.newInstance(LoadProfileAction(owner)))

}
