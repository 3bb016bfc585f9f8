package network

import app.storage.Session
import okhttp3.Interceptor
import okhttp3.Response

/** Signs the app's API requests with the session's token and language. */
class SessionInterceptor(private val session: Session) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        session.getAccessToken()?.let { builder.header("Authorization", "Bearer $it") }
        session.getRequestLocale()?.let { builder.header("Accept-Language", it) }
        return chain.proceed(builder.build())
    }
}
