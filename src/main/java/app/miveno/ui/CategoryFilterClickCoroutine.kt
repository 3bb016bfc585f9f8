/*
 * Reloads previews for one category filter through the view model's use case.
 */
package app.miveno.ui

import app.category.usecase.CategoryLessonsParams
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel

/**
 * Загружает превью асан для выбранной категории
 * */
internal suspend fun MivenoViewModel.categoryFilterClick(categoryId: Int?) {
    // A null categoryId is forwarded unchanged; failures go to onError.
    getMivenoPreviewUseCase(CategoryLessonsParams(categoryId = categoryId))
        .fold(::updateMiveno, ::onError)
}
