/*
 * Sends the navigator held by the fragment's ViewModel one step back.
 */
package zenvizo

class IsUserHasAndroidSubscriptionUserStory(private val fragment: ZenviZoFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.navigator.goBack()
        }
    }
}
