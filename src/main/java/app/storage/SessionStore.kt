package app.storage

import app.model.User

internal class SessionStore(
  private val memory: SessionMemory,
) : Session {
  override fun getCurrentUser(): User? = currentUser
  override fun getRequestLocale(): String? = requestLocale
  override fun setCurrentUser(user: User?) = run { currentUser = user }
  override fun setRequestLocale(locale: String?) = run { requestLocale = locale }

  override fun getAccessToken(): String? = accessToken
  override fun setAccessToken(token: String?) = run { accessToken = token }

  override fun clear() = memory.clear()

  private val accessTokenProp = memory.mapProperty()
  private val requestLocaleProp = memory.mapProperty()
  private val currentUserProp = memory.mapProperty()

  private var accessToken: String? by accessTokenProp
  private var requestLocale: String? by requestLocaleProp
  private var currentUser: User? by currentUserProp
}
