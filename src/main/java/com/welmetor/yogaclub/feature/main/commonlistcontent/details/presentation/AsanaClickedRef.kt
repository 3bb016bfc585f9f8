/*
 * Turns a clicked lesson asana into navigation, opening it through the view model's navigator.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import ui.lessondetails.LessonAsana as AsanaLessonUiEntity

internal class AsanaClickedRef(private val viewModel: LessonDetailsViewModel) :
    (AsanaLessonUiEntity) -> Unit {
    override fun invoke(asana: AsanaLessonUiEntity) {
        // Only the asana's id is passed on.
        viewModel.navigator.openAsana(asana.id)
    }

}
