/*
 * Performs the initial screen load as two sequential requests.
 */
package app.miveno.ui

import app.category.usecase.CategoryLessonsParams
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel

/**
 * Загружает превью асан, затем категории для фильтров
 * */
internal suspend fun MivenoViewModel.loadMivenoList() {
    getMivenoPreviewUseCase(CategoryLessonsParams())
        .fold(::updateMiveno, ::onError)
    // Starts only after the preview fold completes, whichever branch it took.
    getMivenoCategoryUseCase(Unit)
        .fold(::updateCategories, ::onError)
}
