/*
 * Queues an OpenWebLink event carrying the website address read from string resources, rather than
 * opening the link directly.
 */
package app.profile

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class WebsiteClickHandler(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.enqueue(
            OpenWebLink(
                viewModel.resourceProvider.getString(R.string.app_link_website)
            )
        )
    }
}
