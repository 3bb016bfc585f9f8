/*
 * Wraps the callback-based SKU-details query and purchase acknowledgement so they can be awaited.
 * Each method creates a CompletableDeferred, wraps it in a callback and checks the client state
 * and the input. It then either answers the callback at once with a fixed error result or
 * schedules a Callable through executeAsync, along with a timeout runnable that gets the same
 * callback. Finally it awaits the deferred with the given continuation. Every error branch logs an
 * event built from the result before calling the callback.
 */
package billing2;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.coroutines.internal.CompletableDeferred;
import app.proto.Logger2;
import com.android.billingclient.api.BillingResult;
import continuation.Continuation;
import deferred.DeferredFactory;

import java.util.List;

public final class BillingHelpersKt {
    @RecentlyNullable
    public static final Object querySkuDetails(@RecentlyNonNull androidx.fragment.app.w_2 client, @RecentlyNonNull SkuDetailsParams skuDetailsParams, @RecentlyNonNull Continuation<? super SkuDetailsResult> continuation) {
        // The deferred is created before any check, so the error branches and the scheduled query
        // all complete the same object.
        CompletableDeferred deferred = DeferredFactory.create();
        SkuDetailsCallback callback = new SkuDetailsCallback(deferred);
        // The w_2 client is cast directly, so any other implementation fails with
        // ClassCastException.
        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        // A client that is not ready is answered at once with b_2.l and a null list, without
        // reaching the service.
        if (!billingClientImpl.isReady()) {
            billingClientImpl.billingLogger.log(BillingEventFactory.create(2, 8, com.android.billingclient.api.b_2.l));
            callback.onSkuDetailsResponse(com.android.billingclient.api.b_2.l,null);
        } else {
            String str = skuDetailsParams.skuType;
            List<String> list = skuDetailsParams.skuList;
            // Checks run in order: a null or empty SKU type is rejected first, then a null list;
            // an empty but non-null list passes through to the query.
            if (TextUtils.isEmpty(str)) {
                Logger2.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                BillingResult result = com.android.billingclient.api.b_2.f;
                billingClientImpl.billingLogger.log(BillingEventFactory.create(49, 8, result));
                callback.onSkuDetailsResponse(result,null);
            } else if (list == null) {
                Logger2.warn("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                BillingResult result = com.android.billingclient.api.b_2.e;
                billingClientImpl.billingLogger.log(BillingEventFactory.create(48, 8, result));
                callback.onSkuDetailsResponse(result,null);
            } else if (billingClientImpl.executeAsync(new SkuDetailsQueryCallable(billingClientImpl, str, list, callback), 30000, new SkuDetailsTimeoutRunnable(billingClientImpl, callback, 0), billingClientImpl.getCallbackHandler()) == null) {
                BillingResult errorResult = billingClientImpl.getExecutionFailedResult();
                billingClientImpl.billingLogger.log(BillingEventFactory.create(25, 8, errorResult));
                callback.onSkuDetailsResponse(errorResult,null);
            }
        }
        // The await comes after all branches, so an immediate error result still resolves through
        // the same deferred.
        return deferred.await(continuation);
    }

    @RecentlyNullable
    public static final Object acknowledgePurchase(@RecentlyNonNull androidx.fragment.app.w_2 client, @RecentlyNonNull AcknowledgeParams acknowledgeParams, @RecentlyNonNull Continuation<? super BillingResult> continuation) {
        CompletableDeferred deferred = DeferredFactory.create();
        AcknowledgeCallback callback = new AcknowledgeCallback(deferred);
        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        // Checks run in order: client not ready, empty purchase token, then acknowledgement
        // unsupported, each with its own fixed result. Only when all pass is an
        // AcknowledgePurchaseCallable scheduled.
        if (!billingClientImpl.isReady()) {
            BillingResult result = com.android.billingclient.api.b_2.l;
            billingClientImpl.billingLogger.log(BillingEventFactory.create(2, 3, result));
            callback.onAcknowledgeResponse(result);
        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
            Logger2.warn("BillingClient", "Please provide a valid purchase token.");
            BillingResult result = com.android.billingclient.api.b_2.i;
            billingClientImpl.billingLogger.log(BillingEventFactory.create(26, 3, result));
            callback.onAcknowledgeResponse(result);
        } else if (!billingClientImpl.acknowledgeSupported) {
            BillingResult result = com.android.billingclient.api.b_2.b;
            billingClientImpl.billingLogger.log(BillingEventFactory.create(27, 3, result));
            callback.onAcknowledgeResponse(result);
        } else if (billingClientImpl.executeAsync(new AcknowledgePurchaseCallable(billingClientImpl, acknowledgeParams, callback), 30000, new AcknowledgeTimeoutRunnable(billingClientImpl, callback), billingClientImpl.getCallbackHandler()) == null) {
            BillingResult errorResult = billingClientImpl.getExecutionFailedResult();
            billingClientImpl.billingLogger.log(BillingEventFactory.create(25, 3, errorResult));
            callback.onAcknowledgeResponse(errorResult);
        }
        return deferred.await(continuation);
    }
}
