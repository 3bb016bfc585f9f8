/*
 * Fetches the levels once and, on success, stores them as FetchState.Success. A failure leaves
 * levels unchanged, so it stays Idle or keeps its earlier value.
 */
package app.levels.sheet

import fetch.FetchState
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.LevelsInfoViewModel

internal suspend inline fun getLevelsCoroutine(model: LevelsInfoViewModel) {
    model.levelsUseCase.invoke(Unit).fold(
        { levels ->
            with(model) {
                setState(
                    state.copy(
                        levels = FetchState.Success(levels)
                    )
                )
            }
        },
        {
            // Errors are ignored here
        }
    )
}
