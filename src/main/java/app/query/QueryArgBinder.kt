package app.query

/** Binds query arguments of the app's settings (kept by ContextPrefsStore). */
object QueryArgBinder
