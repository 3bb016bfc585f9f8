package com.welmetor.yogaclub.feature.player.presentation

import app.player.flow.OpenLessonAction

class OnIxlaFenClickedReference(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stopPlayback()
        viewModel.openLesson(OpenLessonAction(viewModel))
    }
}
