package navigation

/** Navigation from Home's notifications dialog. */
interface HomeNavigator
