package app.miveno.ui

import app.category.usecase.CategoryLessonsParams
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel
import kotlin.jvm.internal.Ref

/**
 * Загружает превью асан для выбранной категории
 * */
internal suspend fun MivenoViewModel.categoryFilterClick(categoryId: Ref.ObjectRef<Int>) {
    mivenoPreviewUseCase(CategoryLessonsParams(categoryId = categoryId.element))
        .fold(::getAsanaPreviewsSuccess, ::onError)
}
