package auth.google

/** The context the Google sign-in calls run in. */
interface GoogleAuth
