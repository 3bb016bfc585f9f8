package app.delivery

import either.Either

/** [Either.fold] under the argument names the paywall's steps use. */
internal fun <L, R> Either<L, R>.fold(onSuccess: (R) -> Any, onFailure: (L) -> Any): Any = fold(onSuccess, onFailure)

/** Runs [block] on the value of a success. */
internal fun <R> Either<Throwable, R>.onSuccess(block: (R) -> Unit) {
    if (this is Either.Right) block(b)
}
