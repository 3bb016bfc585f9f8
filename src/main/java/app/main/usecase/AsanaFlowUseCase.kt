/*
 * Hands out the holder's content fetch-state flow unchanged, so subscribers see its Loading,
 * Success and Error updates directly; the Unit params are ignored.
 */
package app.main.usecase

import app.cache2.FetchContentStateHolder
import fetch.FetchState
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class AsanaFlowUseCase(private val asanaRepository: FetchContentStateHolder) :
    FlowUseCase<Unit, FetchState<Unit>>() {
    override fun createFlow(params: Unit): Flow<FetchState<Unit>> {
        return asanaRepository.contentState
    }
}
