/*
 * Holds one of two cases, Left or Right; fold calls the callback for whichever case is held.
 */
package either

sealed class Either<out L, out R> {

    fun fold(onRight: (R) -> Any, fnL: (L) -> Any): Any = when (this) {
        is Left -> fnL(a)
        is Right -> onRight(b)
    }

    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

}
