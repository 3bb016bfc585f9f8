/*
 * Declares seven Retrofit calls, each of which POSTs one body to the same v3/operations/{mode}
 * template, with the endpoint id, device UUID and operation name sent as query values. The methods
 * differ only in the type of body they serialize. The path segment and the operation string are
 * both chosen by the caller, so nothing here ties a body to an operation. Each method returns a
 * Call<Unit>, so no request goes out until the caller executes or enqueues it, and any response
 * body is dropped rather than parsed into a value.
 */
package api

import api.request.AddLessonToFinishedRequest
import api.request.FinishLessonRequest
import api.request.LoginRequest
import api.request.RegistrationRequest
import api.request.StartLessonRequest
import api.request.SubscribeRequest
import api.request.UpdateChallengeRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Galvenor (Mindbox) operations: `POST v3/operations/{mode}?endpointId=&deviceUUID=&operation=` with the body. */
interface MindboxApi {

    /**
     * Sends the LoginRequest as the body. The mode string fills the {mode} path segment, and the
     * other three strings become query parameters in the order endpointId, deviceUUID, operation.
     */
    @POST("v3/operations/{mode}")
    fun authorizeCustomer(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body loginRequest: LoginRequest,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun startedViewing(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body startLessonRequest: StartLessonRequest,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun endedViewing(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body addLessonToFinishedRequest: AddLessonToFinishedRequest,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun endedViewingDeleteFromStarted(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body finishLessonRequest: FinishLessonRequest,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun updateIntensiveCourses(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body updateChallengeRequest: UpdateChallengeRequest,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun purchaseSubscription(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body request: SubscribeRequest?,
    ): Call<Unit>

    @POST("v3/operations/{mode}")
    fun registerCustomer(
        @Path("mode") mode: String,
        @Query("endpointId") endpointId: String,
        @Query("deviceUUID") uuid: String,
        @Query("operation") operation: String,
        @Body request: RegistrationRequest,
    ): Call<Unit>
}
