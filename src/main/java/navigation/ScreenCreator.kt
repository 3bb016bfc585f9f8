package navigation

/** Makes a screen (a fragment), from an argument it may ignore. */
interface ScreenCreator {
    fun create(obj: Any?): Any
}
