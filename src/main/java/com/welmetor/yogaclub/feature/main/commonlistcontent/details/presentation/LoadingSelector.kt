/*
 * Pulls fetchContentState out of a LessonDetailsViewState through the androidx Function interface.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import androidx.arch.core.util.Function
import lessondetails2.LessonDetailsViewState

class LoadingSelector<I, O> : Function<I, O> {

    /**
     * Any other input type throws ClassCastException, and the cast to O is unchecked.
     */
    override fun apply(state: I) = (state as LessonDetailsViewState).fetchContentState as O
}
