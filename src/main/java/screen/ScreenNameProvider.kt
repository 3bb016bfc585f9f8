package screen

/** A screen that names itself (for analytics and logs). */
interface ScreenNameProvider {
    val screenName: String
}
