/*
 * Stores the availability result in contentLoaded before calling loadContent for the current
 * lessons type, so the flag is set first.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal class LoadLessonsSuccessHandler(
    private val viewModel: BaseListContentViewModel
) : (Boolean) -> Unit {
    override fun invoke(syviRixAvailable: Boolean) {
        viewModel.contentLoaded = syviRixAvailable
        viewModel.loadContent(viewModel.lessonsType)
    }
}
