/*
 * Requests main content for the given lessons type with the view model's current contentLoaded
 * flag, handing the result to EmitContentRef on success or OnContentErrorRef on failure.
 */
package app.commonlist.viewmodel

import app.lesson.GetMainContentUseCase
import app.lessons.model.LessonType
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal suspend fun loadMainContent(lessonsType: LessonType, viewModel: BaseListContentViewModel) {
    viewModel.getMainContentUserStory.invoke(
        GetMainContentUseCase.Params(lessonsType, viewModel.contentLoaded)
    )
        .fold(
            EmitContentRef(viewModel),
            OnContentErrorRef(viewModel)
        )
}
