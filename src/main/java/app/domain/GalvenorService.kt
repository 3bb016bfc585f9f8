/*
 * Sends lesson, authorization and subscription events to the remote API held in galvenorApi. Each
 * public method builds request objects, then makes its network calls inside a callback given to
 * p.a_5.f, which supplies the uuid. Every call passes the literal "async", ENDPOINT_ID and one
 * operation name from the companion object. The lesson methods first read the current user from
 * the Session and send nothing when it is null. Every method catches any exception that reaches
 * it, logs it under TAG and returns normally, so callers get no signal of failure.
 */
package app.domain

import android.util.Log
import api.MindboxApi
import api.request.AddLessonToFinishedRequest
import api.request.AddProductToList
import api.request.CustomFields
import api.request.Customer
import api.request.FinishLessonRequest
import api.request.Ids
import api.request.IdsProduct
import api.request.LoginRequest
import api.request.Product
import api.request.ProductListItem
import api.request.RemoveProductFromList
import api.request.StartLessonRequest
import api.request.SubscribeRequest
import api.request.UpdateChallengeRequest
import app.storage.Session
import java.text.SimpleDateFormat
import java.util.Date
import u2.p

/**
 * galvenorApi is public so that RegisterCustomerAction and ShowTipsAction can make their own calls
 * with the same constants.
 */
class GalvenorService(
    val galvenorApi: MindboxApi,
    val appMemoryStorage: Session
) {

    /**
     * Авторизация клиента в galvenor
     */
    fun authorizeCustomer(userId: String) {
        // Unlike the lesson methods, this reads no Session user; the caller's userId is sent as
        // externalid.
        try {
            // the request is sent with the device uuid handed to this callback
            p.a_5.f { uuid ->
                galvenorApi.authorizeCustomer(
                    "async", GalvenorService.ENDPOINT_ID,
                    uuid = uuid, operation = GalvenorService.AUTHORIZE_OPERATION,
                    loginRequest = LoginRequest(Customer(Ids(externalid = userId)))
                ).execute()
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the caller cannot tell whether the
            // authorization request went out.
            Log.e(GalvenorService.TAG, "authorization Exception = $e")
        }
    }

    /**
     * Финишировать занятие
     */
    fun finishLesson(lessonId: String) {
        try {
            // The user is read once, before p.a_5.f, and captured by the callback; a null user
            // means no request and no log entry.
            val user = appMemoryStorage.getCurrentUser()
            if (user != null) {
                // Two requests run in a fixed order: the lesson is first removed from the started
                // list and then added to the finished list.
                p.a_5.f { uuid ->
                    val removeFromStartLessonResult = galvenorApi.endedViewingDeleteFromStarted(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid,
                        operation = GalvenorService.OPERATION_END_VIEWING_DELETE_FROM_STARTED,
                        finishLessonRequest = FinishLessonRequest(
                            Customer(Ids(user.id.toString())), RemoveProductFromList(
                                Product(IdsProduct(lessonId))
                            )
                        )
                    ).execute()
                    // The removal response is only logged. Nothing checks it, so the add request
                    // below is sent whatever it contained, unless execute() threw.
                    Log.d(GalvenorService.TAG, "removeFromStartLessonResult = $removeFromStartLessonResult")

                    // The finish time is local device time to the minute, with no seconds and no
                    // zone. For example, 9:05 in the evening is written 21:05 because HH is the
                    // 24-hour field.
                    val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
                    // spentTime is always the literal 7 here; finishLessonAndUpdateIntensive takes
                    // its custom fields from the caller instead.
                    val addToFinishLessonResult = galvenorApi.endedViewing(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid, operation = GalvenorService.OPERATION_END_VIEWING,
                        addLessonToFinishedRequest = AddLessonToFinishedRequest(
                            addProductToList = AddProductToList(
                                product = Product(IdsProduct(lessonId)),
                                customFields = CustomFields(
                                    endTime = currentDate,
                                    spentTime = 7
                                )
                            ),
                            customer = Customer(Ids(user.id.toString()))
                        )
                    ).execute()
                    Log.d(GalvenorService.TAG, "addToFinishLessonResult = $addToFinishLessonResult")
                }
            }
        } catch (e: Exception) {
            Log.e(GalvenorService.TAG, "finishLesson Exception = $e")
        }
    }

    /**
     * Финишировать занятие
     */
    fun finishLessonAndUpdateIntensive(
        lessonId: String,
        productId: String?,
        customFields: CustomFields?,
    ) {
        try {
            val user = appMemoryStorage.getCurrentUser()
            if (user != null) {
                // Three requests run in order: remove from started, add to finished, then update
                // the intensive-course list. A throw from any execute() skips the ones after it.
                p.a_5.f { uuid ->
                    val removeFromStartLessonResult = galvenorApi.endedViewingDeleteFromStarted(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid,
                        operation = GalvenorService.OPERATION_END_VIEWING_DELETE_FROM_STARTED,
                        finishLessonRequest = FinishLessonRequest(
                            Customer(Ids(user.id.toString())), RemoveProductFromList(
                                Product(IdsProduct(lessonId))
                            )
                        )
                    ).execute()
                    Log.d(GalvenorService.TAG, "removeFromStartLessonResult = $removeFromStartLessonResult")
                    // customFields, possibly null, is passed through unchanged; unlike
                    // finishLesson, no end time is filled in.
                    val addToFinishLessonResult = galvenorApi.endedViewing(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid, operation = GalvenorService.OPERATION_END_VIEWING,
                        addLessonToFinishedRequest = AddLessonToFinishedRequest(
                            addProductToList = AddProductToList(
                                product = Product(IdsProduct(lessonId)),
                                customFields = customFields
                            ),
                            customer = Customer(Ids(user.id.toString()))
                        )
                    ).execute()
                    Log.d(GalvenorService.TAG, "addToFinishLessonResult = $addToFinishLessonResult")
                    // The same customFields object goes into both the finished entry and this list
                    // item. productId may be null and is passed straight into IdsProduct, and
                    // count is always 1.
                    val updateChallengeResult = galvenorApi.updateIntensiveCourses(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid, operation = GalvenorService.OPERATION_UPDATE_INTENSIVE_COURSES,
                        updateChallengeRequest = UpdateChallengeRequest(
                            Customer(Ids(user.id.toString())),
                            arrayListOf(
                                ProductListItem(
                                    product = Product(IdsProduct(productId)),
                                    customFields = customFields,
                                    count = 1
                                )
                            )
                        )
                    ).execute()
                    Log.d(GalvenorService.TAG, "updateChallengeResult = $updateChallengeResult")
                }
            }
        } catch (e: Exception) {
            Log.e(GalvenorService.TAG, "finishLesson Exception = $e")
        }
    }

    /**
     * Стартовать занятие
     */
    fun startLesson(lessonId: String) {
        try {
            val user = appMemoryStorage.getCurrentUser()
            if (user != null) {
                // A single request adds the lesson to the started list, the list that the finish
                // methods later remove it from; its response is neither kept nor logged.
                p.a_5.f { uuid ->
                    galvenorApi.startedViewing(
                        "async", GalvenorService.ENDPOINT_ID,
                        uuid = uuid, operation = GalvenorService.OPERATION_START_VIEWING,
                        startLessonRequest = StartLessonRequest(
                            customer = Customer(Ids(user.id.toString())),
                            addProductToList = AddProductToList(Product(IdsProduct(lessonId)))
                        )
                    ).execute()
                }
            }
        } catch (e: Exception) {
            Log.e(GalvenorService.TAG, "startLesson Exception = $e")
        }
    }

    /**
     * Покупка подписки через гугл плай
     */
    fun subscribeByGoogle(request: SubscribeRequest?) {
        try {
            // No Session user is required, and the nullable request is handed to the API
            // unchanged.
            p.a_5.f { uuid ->
                galvenorApi.purchaseSubscription(
                    "async", GalvenorService.ENDPOINT_ID,
                    uuid = uuid,
                    operation = GalvenorService.OPERATION_PURCHASE_SUBSCRIPTION,
                    request = request
                ).execute()
            }
        } catch (e: Exception) {
            Log.e(GalvenorService.TAG, "subscribeByGoogle Exception = $e")
        }
    }

    /**
     * Operation names select the remote operation for each call. OPERATION_REGISTER_CUSTOMER and
     * OPERATION_TIPS are used by RegisterCustomerAction and ShowTipsAction, not by this class.
     */
    companion object {
        /**
         * Sent as the endpoint id on every call in this class and in both action classes.
         */
        const val ENDPOINT_ID = "YOUR_ENDPOINT_ID"
        const val OPERATION_END_VIEWING_DELETE_FROM_STARTED = "Mobile.EndedViewingDeleteFromStarted"
        const val OPERATION_START_VIEWING = "Mobile.StartedViewing"
        const val OPERATION_END_VIEWING = "Mobile.EndedViewing"
        const val OPERATION_PURCHASE_SUBSCRIPTION = "Mobile.PurchSubscrip"
        const val OPERATION_UPDATE_INTENSIVE_COURSES = "Mobile.UpdateIntensiveCourses"
        const val OPERATION_REGISTER_CUSTOMER = "Mobile.RegisterCustomer"
        const val OPERATION_TIPS = "Mobile.Tips"
        const val AUTHORIZE_OPERATION = "Mobile.AuthorizeCustomer"
        const val TAG = "GalvenorService"
    }
}
