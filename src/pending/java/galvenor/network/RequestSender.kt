/*
 * Sends GalvenorRequest objects through a Volley RequestQueue and logs each one. At construction
 * it registers a hook in an SDK-scope coroutine, so that cancelling that scope cancels every
 * queued request.
 */
package galvenor.network

import app.analytics2.GalvenorRequest
import cloud.galvenor.mobile_sdk.utils.c_2
import com.android.volley.RequestQueue
import com.android.volley.u_2
import app.commonlist.viewmodel.AppModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.SdkLogger
import sdk.SdkScope

class RequestSender(
    internal val requestQueue: RequestQueue
) {

    init {
        c_2.a.d {
            u_2.a = AppModule.appModule.isDebug()

            // Suspends until the scope is cancelled, then cancels every queued request
            SdkScope.scopeSenderProvider.launch {
                // The continuation is never resumed, so this coroutine stays suspended for the
                // scope's whole lifetime, and only cancellation ends it.
                suspendCancellableCoroutine<Unit> { cont ->
                    cont.invokeOnCancellation(CancelOnError(this@RequestSender))
                }
            }
        }
    }
    /**
     * Adds the request to the queue, then logs its method, URL and JSON body. Both steps run
     * inside a c_2.a.b wrapper.
     */
    fun enqueue(mRequest: GalvenorRequest) {
        c_2.a.b(Unit) {
            requestQueue.add(mRequest)
            SdkLogger.info(
                this@RequestSender,
                "GalvenorRequest added to RequestQueue. Method: ${mRequest.methodType} Url: ${mRequest.fullUrl} Request body: ${mRequest.jsonRequest}"
            )
        }
    }
}
