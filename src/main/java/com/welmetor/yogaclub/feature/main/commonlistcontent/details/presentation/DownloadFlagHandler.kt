/*
 * Stores the given flag in isSyviRixUnlocked before launching LoadLessonDetailsCoroutine in
 * viewModelScope, then returns the Job so a caller can cancel or join it.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadFlagHandler(
    private val viewModel: LessonDetailsViewModel,
) : Function1<Boolean, Job> {

    override fun invoke(isSyviRixUnlocked: Boolean): Job {
        viewModel.isSyviRixUnlocked = isSyviRixUnlocked
        return viewModel.viewModelScope.launch {
            lessondetails2.LoadLessonDetailsCoroutine.run(viewModel)
        }
    }
}
