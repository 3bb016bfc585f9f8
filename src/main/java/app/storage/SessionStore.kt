/*
 * Implements Session by keeping the access token, request locale and current user as three
 * delegated properties backed by the SessionMemory passed in. Each getter and setter reads or
 * writes its property. clear empties the whole memory, so anything else held in that same memory
 * instance is dropped as well.
 */
package app.storage

import app.model.User

internal class SessionStore(
  private val memory: SessionMemory,
) : Session {
  override fun getCurrentUser(): User? = storedCurrentUser
  override fun getRequestLocale(): String? = storedRequestLocale
  override fun setCurrentUser(user: User?) = run { storedCurrentUser = user }
  override fun setRequestLocale(locale: String?) = run { storedRequestLocale = locale }

  override fun getAccessToken(): String? = storedAccessToken
  override fun setAccessToken(token: String?) = run { storedAccessToken = token }

  override fun clear() = memory.clear()

  private val accessTokenProp = memory.mapProperty<String>()
  private val requestLocaleProp = memory.mapProperty<String>()
  private val currentUserProp = memory.mapProperty<User>()

  private var storedAccessToken: String? by accessTokenProp
  private var storedRequestLocale: String? by requestLocaleProp
  private var storedCurrentUser: User? by currentUserProp
}
