package app.common.observers

/** A screen whose ViewModels come from the app's component rather than from a Hilt fragment base. */
interface ViewModelHost
