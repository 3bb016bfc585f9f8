/*
 * Defines the session state: the current user, the request locale and the access token, each
 * nullable and settable, on top of Repository.
 */
package app.storage

import app.model.User
import app.data.Repository

interface Session : Repository {
  fun getCurrentUser(): User?
  fun getRequestLocale(): String?
  fun setCurrentUser(user: User?)
  fun setRequestLocale(locale: String?)

  fun getAccessToken(): String?
  fun setAccessToken(token: String?)
}
