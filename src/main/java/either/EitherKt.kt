/*
 * Extension helpers for an Either whose Left holds an Exception. They run side effects on one case
 * and pass the value on, chain suspending steps, or unwrap a success, either throwing the
 * exception or returning null on failure.
 */
@file:JvmName("EitherKt")

package either

import either.Either.Left
import either.Either.Right
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun <R> Either<Exception, R>.doOnSuccess(block: suspend (R) -> Unit): Either<Exception, R> = when (this) {
    is Left -> Left(a)
    is Right -> {
        block(b)
        Right(b)
    }
}

fun <R> Either<Exception, R>.onFailure(block: (Exception) -> Unit) {
    when (this) {
        is Left -> block(a)
        is Right -> Unit
    }
}

/**
 * Unlike doOnSuccess, this is not suspending, and it returns the receiver itself rather than a new
 * Right.
 */
fun <R> Either<Exception, R>.onSuccess(block: (R) -> Unit): Either<Exception, R> {
    when (this) {
        is Left -> Logger.error(a)
        is Right -> block(b)
    }
    return this
}

suspend fun <R, T> Either<Exception, R>.flatMapSuspendable(
    transform: suspend (R) -> Either<Exception, T>
): Either<Exception, T> = withContext(Dispatchers.Default) {
    // The label is needed because inside withContext the bare this is the CoroutineScope;
    // transform runs on Dispatchers.Default.
    when (this@flatMapSuspendable) {
        is Left -> Left(a)
        is Right -> transform(b)
    }
}

fun <R> Either<Exception, R>.getOrThrow(): R = when (this) {
    is Left -> throw a
    is Right -> b
}

fun <R> Either<Exception, R>.getOrNull(): R? = when (this) {
    is Left -> null
    is Right -> b
}

suspend fun <R> Either<Exception, R>.doOnError(block: suspend (Exception) -> Unit): Either<Exception, R> = when (this) {
    is Left -> {
        block(a)
        Left(a)
    }
    is Right -> Right(b)
}

/** A success's value, under the name its readers use. */
val <R> Either.Right<R>.value: R get() = b
