/*
 * Turns two volume reads into a pair of volumes. Each read that failed or returned null falls back
 * to 100.
 */
package app.player.flow

import either.Either
import either.onSuccess

private fun loadPlayersVolume(
    volumeFlowA: Either<Throwable, Int?>,
    volumeFlowB: Either<Throwable, Int?>
): Pair<Int, Int> {
    var soundAVolume = 100
    var soundBVolume = 100

    volumeFlowA.onSuccess {
        soundAVolume = it ?: 100
    }

    volumeFlowB.onSuccess {
        soundBVolume = it ?: 100
    }
    return soundAVolume to soundBVolume
}
