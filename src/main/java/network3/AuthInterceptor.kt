/*
 * OkHttp interceptor that rebuilds each outgoing request with JSON headers and a fixed
 * Authorization header, then passes it on.
 */
package network3

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
        // header() replaces any existing value of that name, so these override caller-set headers.
        requestBuilder.header("Content-Type", "application/json; charset=utf-8")
        requestBuilder.header("Accept", "application/json")

        requestBuilder.header("Authorization", "Galvenor secretKey=\"YOUR_SECRET_KEY\"")

        // Keeps the original method and body so only headers change.
        requestBuilder.method(original.method, original.body)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
