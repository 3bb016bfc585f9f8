package app.data

/** A source of the app's data that can be cleared. */
interface Repository {
    fun clear()
}
