package fetch

/** Where a load stands: not started, running, done with its data, or failed. */
sealed class FetchState<out T> {
    object Idle : FetchState<Nothing>()
    object Loading : FetchState<Nothing>()
    data class Success<out T>(val data: T) : FetchState<T>()
    data class Error(val error: Throwable) : FetchState<Nothing>()

    fun dataOrNull(): T? = (this as? Success)?.data
}
