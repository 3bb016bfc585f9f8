/*
 * Handles a failed download: it clears isSyviRixUnlocked, passes the exception to handleError,
 * then reloads lesson details and returns that Job.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lessondetails2.LoadLessonDetailsCoroutine

class DownloadErrorHandler(
    private val viewModel: LessonDetailsViewModel,
) : Function1<Exception, Job> {

    override fun invoke(exception: Exception): Job {
        return viewModel.run {
            isSyviRixUnlocked = false
            handleError(exception)
            // this@run is the view model, the receiver of run, not the coroutine scope.
            viewModelScope.launch { LoadLessonDetailsCoroutine.run(this@run) }
        }
    }
}
