/*
 * A suspend function object that, when run in a coroutine scope, zeroes the chart's clickPosition
 * and then calls its touchListener with false.
 */
package com.welmetor.yogaclub.feature.main.view.statisticschart

import kotlinx.coroutines.CoroutineScope

class ResetClickPositionContinuation(val chart: CustomChart) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chart.clickPosition = 0F
        chart.touchListener.invoke(false)
    }
}
