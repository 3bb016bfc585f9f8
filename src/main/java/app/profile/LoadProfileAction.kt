/*
 * Callback that calls onDeleteAccountClicked on the owning ProfileFragment's view model.
 */
package app.profile

internal class LoadProfileAction(

    private val owner: ProfileFragment
) : () -> Unit {

    override fun invoke() = owner.viewModel.onDeleteAccountClicked()

}
