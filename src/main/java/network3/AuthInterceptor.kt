package network3

import cr.g_2
import xq.b0_2
import xq.t_2
import xq.y_2

class AuthInterceptor : t_2 {

    override fun a(chain: t_2.a_2): b0_2 {
        val realChain = chain as g_2
        val original = realChain.f

        val requestBuilder = y_2.a_2(original)
        requestBuilder.c("Content-Type", "application/json; charset=utf-8")
        requestBuilder.c("Accept", "application/json")

        requestBuilder.c("Authorization", "Galvenor secretKey=\"YOUR_SECRET_KEY\"")

        requestBuilder.d(original.c, original.e)
        val request = requestBuilder.b()
        return realChain.c(request)
    }
}
