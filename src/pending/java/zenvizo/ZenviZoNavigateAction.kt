/*
 * Function object that opens ZenviZo through the view model's navigator.
 */
package zenvizo

class ZenviZoNavigateAction(private val viewModel: ZenviZoViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.navigator.navigateToZenviZo()
    }
}
