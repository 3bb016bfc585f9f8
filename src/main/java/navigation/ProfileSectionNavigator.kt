package navigation

/** The way out of a profile section (gender, language). */
interface ProfileSectionNavigator {
    fun back()
}
