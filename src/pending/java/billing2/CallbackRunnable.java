/*
 * One Runnable type serves two kinds of posted work, chosen by the taskType each constructor sets.
 * Type 0 passes a BillingResult to the BillingClientImpl's broadcast-manager listener as a
 * purchases update with a null purchase list. Type 1 applies a ContinuationListener's continuation
 * to a finished Task and chains the task it returns back to that listener.
 */
package billing2;

import app.proto.Logger2;
import com.android.billingclient.api.BillingResult;
import tasks.ContinuationListener;
import tasks.RuntimeExecutionException;
import tasks.Task;
import tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class CallbackRunnable implements Runnable {

  /**
   * 0 = BillingClientImpl
   * 1 = task continuation
   */
  public final int taskType;

  /**
   * These fields hold different types depending on taskType, and run casts them to match, so a
   * mismatched construction fails with ClassCastException only when run.
   */
  public final Object receiver;
  public final Object payload;

  public CallbackRunnable(BillingClientImpl billingClient, BillingResult result) {
    this.taskType = 0;
    this.receiver = billingClient;
    this.payload = result;
  }

  /**
   * The order is swapped here: the listener goes into payload and the task into receiver.
   */
  public CallbackRunnable(ContinuationListener future, Task callback) {
    this.taskType = 1;
    this.payload = future;
    this.receiver = callback;
  }

  @Override
  public final void run(){
    switch (taskType){
      case 0 :{
        BillingClientImpl b = (BillingClientImpl) receiver;
        BillingResult r = (BillingResult) payload;

        // With no listener set, the result is dropped after a warning.
        if(b.broadcastManager.listener != null){
          b.broadcastManager.listener.notifyPurchasesUpdated(r,null);
        }else Logger2.warn("BillingClient", "No valid listener is set in BroadcastManager");
        break;
      }
      default :{
        // Runs the continuation on the finished task and chains the returned task to the listener
        ContinuationListener f = (ContinuationListener) payload;
        final Task next;
        try {
          // A failure of the finished task surfaces as RuntimeExecutionException; its cause is
          // passed on when it is an Exception, otherwise the wrapper itself is reported.
          next = f.continuation.then(((Task) receiver).getResult());
        } catch (RuntimeExecutionException e) {
          Throwable cause = e.getCause();
          if (cause instanceof Exception) {
            f.onFailure((Exception) cause);
          } else {
            f.onFailure(e);
          }
          return;
        } catch (CancellationException e) {
          f.task.setCanceled();
          return;
        } catch (Exception e) {
          f.onFailure(e);
          return;
        }
        // A null from the continuation becomes a NullPointerException failure, because there is no
        // task to attach listeners to.
        if (next == null) {
          f.onFailure(new NullPointerException("Continuation returned null"));
          return;
        }
        // f is registered for success, failure and cancellation, so whichever way next completes
        // is passed back to the listener.
        next.addOnSuccessListener(TaskExecutors.directExecutor, f);
        next.addOnFailureListener(TaskExecutors.directExecutor, f);
        next.addOnCanceledListener(TaskExecutors.directExecutor, f);
        break;
      }
    }
  }
}
