package app.miveno.ui

import app.category.usecase.CategoryLessonsParams
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel

/**
 * Загружает превью асан без фильтра по категории
 * */
internal suspend fun MivenoViewModel.resetFilters() {
    getMivenoPreviewUseCase(CategoryLessonsParams(categoryId = null))
        .fold(::updateMiveno, ::onError)
}
