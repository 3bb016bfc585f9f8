package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import androidx.arch.core.util.Function
import app.common.observers.BaseViewModel
import either.Either
import either.onSuccess
import app.commonlist.viewmodel.ListContentViewState

open class BaseListContentViewModel : BaseViewModel() {

    class SubscriptionsResultObserver(
        private val model: BaseListContentViewModel
    ) : suspend (Either<Boolean>) -> Unit {

        override suspend fun invoke(result: Either<Boolean>) {
            result.onSuccess { hasSubscription ->
                model.hasSubscription = hasSubscription
                model.selectedDuration = null
                model.selectedTopic = null
                model.updateSelection()
            }
        }
    }

    class MostRecentLessonObserver(
        private val model: BaseListContentViewModel
    ) : suspend (Either<Unit>) -> Unit {

        override suspend fun invoke(result: Either<Unit>) {
            result.onSuccess {
                if (model.hasSelection()) {
                    model.cachedMainContent = null
                } else {
                    model.updateSelection()
                }
            }
        }
    }

    class CountMapper : Function<ListContentViewState, List<*>> {
        override fun apply(state: ListContentViewState): List<*> = state.listContent
    }

    class DurationMapper : Function<ListContentViewState, List<*>> {
        override fun apply(state: ListContentViewState): List<*> = state.topics
    }

    class PriceMapper : Function<ListContentViewState, List<*>> {
        override fun apply(state: ListContentViewState): List<*> = state.lessonsDurations
    }
}
