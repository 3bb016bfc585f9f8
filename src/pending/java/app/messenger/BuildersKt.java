/*
 * Coroutine builders and helpers, plus a few utilities. async and launch build a context from the
 * scope and start a new coroutine in the given start mode. runBlocking drives a BlockingCoroutine
 * on the calling thread: it pumps an event loop and parks until the coroutine leaves its pending
 * state, then returns or rethrows the outcome. withContextUndispatched picks one of three ways to
 * run a block, depending on whether the context or its interceptor changes, and uses
 * undispatchedResult to run inline. The instance also converts a Task into a Bundle, and
 * filterArray and reduceArray apply interpreter callbacks across the indices of an ArrayValue.
 */
package app.messenger;

import android.os.Bundle;
import android.util.Log;

import app.coroutines.internal.AbstractCoroutine;
import app.coroutines.internal.BlockingCoroutine;
import app.coroutines.internal.CompletedExceptionally;
import app.coroutines.internal.CompletionKt;
import app.coroutines.internal.ContextFoldOperation;
import app.coroutines.internal.CoroutineContextKt;
import app.coroutines.internal.CoroutineScope;
import app.coroutines.internal.Deferred;
import app.coroutines.internal.DeferredCoroutine;
import app.coroutines.internal.DispatchedCoroutine;
import app.coroutines.internal.Dispatchers;
import app.coroutines.internal.EventLoop;
import app.coroutines.internal.Job;
import app.coroutines.internal.LazyStandaloneCoroutine;
import app.coroutines.internal.PendingState;
import app.coroutines.internal.StandaloneCoroutine;
import app.coroutines.internal.ThreadLocalEventLoop;
import app.coroutines.internal.UndispatchedContinuation;

import app.cast.Intrinsics;
import app.measurement.ComparisonUtils;
import app.util.ResultKt;

import script.ArgumentChecks;
import script.ArrayValue;
import script.ErrorValue;
import script.FunctionValue;
import script.Interpreter;
import script.NumberValue;
import script.Value;

import cancellable.CancellableKt;
import core.Unit;
import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import functions.Function2;
import scheduling.CoroutineContextElement;
import scopes.ResultSink;
import scopes.Symbol;
import scopes.ThreadContextKt;
import suspension.CoroutineSingletons;
import tasks.ResultConverter;
import tasks.Task;
import typing.TypeIntrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

public final class BuildersKt implements ResultConverter {
    public static Thread eventLoopThread;
    public static final BuildersKt instance = new BuildersKt();
    public static final Symbol removedTaskSentinel = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmptySentinel = new Symbol("CLOSED_EMPTY");
    public static final BuildersKt sharedInstance = new BuildersKt();

    /**
     * Starts in mode 1, and the coroutine itself is returned as the Deferred that later holds the
     * block's result.
     */
    public static Deferred async(CoroutineScope coroutineScope, Function2 function2) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, EmptyCoroutineContext.INSTANCE);
        DeferredCoroutine deferredCoroutine = new DeferredCoroutine<>(newContext, true);
        deferredCoroutine.start(1, deferredCoroutine, function2);
        return deferredCoroutine;
    }

    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, Function2 function2) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        if (i == 0) {
            throw null;
        }
        // Mode 2 gets a lazy coroutine that keeps the block for a later start. Any other mode uses
        // a StandaloneCoroutine, and start then applies the mode.
        AbstractCoroutine<Unit> abstractCoroutine = i == 2 ? new LazyStandaloneCoroutine(newContext, function2) : new StandaloneCoroutine(newContext, true);
        abstractCoroutine.start(i, abstractCoroutine, function2);
        return abstractCoroutine;
    }

    /**
     * Bit flags in i2 select defaults: bit 1 replaces the context with the empty context and bit 2
     * forces mode 1. For example, i2 = 3 launches with an empty context in mode 1 whatever was
     * passed.
     */
    public static Job launchWithDefaults(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, Function2 function2, int i2) {
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = 1;
        }
        return launch(coroutineScope, coroutineContext, i, function2);
    }

    /**
     * Blocks the current thread until the block completes. Without an interceptor, the thread's
     * event loop is added to the context. With one, the thread-local loop (which may be null) is
     * only used for pumping. In both branches Dispatchers.DEFAULT is added only when the context
     * still has no interceptor.
     */
    public static final Object runBlocking(CoroutineContext coroutineContext, Function2 function2) {
        try {
            Thread currentThread = Thread.currentThread();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = coroutineContext.get(key);
            EventLoop eventLoop;
            if (interceptor == null) {
                ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
                eventLoop = ThreadLocalEventLoop.eventLoop();
                coroutineContext = coroutineContext.plus(eventLoop);
                Intrinsics.checkNotNullParameter(ContextFoldOperation.INSTANCE, "operation");
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                CoroutineContextElement dispatchers = Dispatchers.DEFAULT;
                if (coroutineContext != dispatchers && coroutineContext.get(key) == null) {
                    coroutineContext = coroutineContext.plus(dispatchers);
                }
            } else {
                if (interceptor instanceof EventLoop) {
                    EventLoop eventLoop3 = (EventLoop) interceptor;
                }
                ThreadLocalEventLoop threadLocalEventLoop2 = ThreadLocalEventLoop.INSTANCE;
                eventLoop = ThreadLocalEventLoop.ref.get();
                Intrinsics.checkNotNullParameter(ContextFoldOperation.INSTANCE, "operation");
                CoroutineContextElement dispatchers2 = Dispatchers.DEFAULT;
                if (coroutineContext != dispatchers2 && coroutineContext.get(key) == null) {
                    coroutineContext = coroutineContext.plus(dispatchers2);
                }
            }
            BlockingCoroutine blockingCoroutine = new BlockingCoroutine<>(coroutineContext, currentThread, eventLoop);
            blockingCoroutine.start(1, blockingCoroutine, function2);
            try {
                EventLoop eventLoop5 = blockingCoroutine.eventLoop;
                if (eventLoop5 != null) {
                    int mode = EventLoop.DEFAULT_MODE;
                    // The use count is raised for the whole wait and lowered in the finally below,
                    // so an exception or an interrupt cannot leave it raised.
                    eventLoop5.incrementUseCount(false);
                }
                try {
                    while (true) {
                        // An interrupt cancels the coroutine with the InterruptedException and
                        // then throws that same exception out of runBlocking.
                        if (Thread.interrupted()) {
                            InterruptedException interruptedException = new InterruptedException();
                            blockingCoroutine.cancelCoroutine(interruptedException);
                            throw interruptedException;
                        }
                        EventLoop eventLoop6 = blockingCoroutine.eventLoop;
                        // processNextEvent returns how long the thread may park before the next
                        // event. With no loop, the thread parks with no time limit until it is
                        // unparked.
                        long parkNanos = eventLoop6 == null ? Long.MAX_VALUE : eventLoop6.processNextEvent();
                        // State is checked after running events and before parking, so a block
                        // that finishes during processNextEvent ends the loop without a park.
                        if (!(blockingCoroutine.getState() instanceof PendingState)) {
                            break;
                        }
                        LockSupport.parkNanos(blockingCoroutine, parkNanos);
                    }
                } finally {
                    EventLoop eventLoop7 = blockingCoroutine.eventLoop;
                    if (eventLoop7 != null) {
                        int mode = EventLoop.DEFAULT_MODE;
                        eventLoop7.decrementUseCount(false);
                    }
                }
            } catch (Throwable th) {
                throw th;
            }
            // A failed coroutine leaves CompletedExceptionally as its state, and its cause is
            // thrown instead of returned.
            Object state = CompletionKt.unboxState(blockingCoroutine.getState());
            CompletedExceptionally completedExceptionally;
            if (state instanceof CompletedExceptionally) {
                completedExceptionally = (CompletedExceptionally) state;
            } else {
                completedExceptionally = null;
            }
            if (completedExceptionally != null) {
                throw completedExceptionally.cause;
            }
            return state;
        } catch (Throwable th2) {
            // rethrow lets checked throwables such as InterruptedException escape without a throws
            // clause.
            throw rethrow(th2);
        }
    }

    public static Object runBlocking(Function2 function2) {
        return runBlocking(EmptyCoroutineContext.INSTANCE, function2);
    }

    /**
     * Runs the block on the current thread without an interceptor. A thrown exception resumes the
     * completion with a failure result. A COROUTINE_SUSPENDED return leaves resuming to the block
     * itself, so nothing is resumed here.
     */
    public static final void startCoroutineUnintercepted(Function2 function2, Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        Object result;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            result = function2.invoke(obj, continuation);
        } catch (Throwable th) {
            continuation.resumeWith(ResultKt.createFailure(th));
            return;
        }
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.resumeWith(result);
        }
    }

    /**
     * Runs the block inline with the sink as its continuation and returns either
     * COROUTINE_SUSPENDED or the final value. A thrown exception becomes CompletedExceptionally,
     * so it passes through makeCompletingOnce like a normal result and is rethrown only when the
     * sink accepts the completion.
     */
    public static final Object undispatchedResult(ResultSink resultSink, Object obj, Function2 function2) {
        try {
            Object obj2;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                obj2 = function2.invoke(obj, resultSink);
            } catch (Throwable th) {
                obj2 = new CompletedExceptionally(th);
            }
            Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (obj2 != result) {
                Object state = resultSink.makeCompletingOnce(obj2);
                // Waiting for children keeps the caller suspended
                if (state != CompletionKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    result = CompletionKt.unboxState(state);
                }
            }
            return result;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Three paths. An unchanged context runs inline on a plain ResultSink. A changed context with
     * the same interceptor also runs inline, but with thread context elements switched to the new
     * context and restored in the finally, even on failure. A different interceptor needs a
     * DispatchedCoroutine, whose getResult gives the value or COROUTINE_SUSPENDED.
     */
    public static final Object withContextUndispatched(CoroutineContext coroutineContext, Function2 function2, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CoroutineContext plus = context.plus(coroutineContext);
        ComparisonUtils.checkActive(plus);
        if (plus == context) {
            ResultSink resultSink = new ResultSink<>(plus, continuation);
            return undispatchedResult(resultSink, resultSink, function2);
        }
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
        if (Intrinsics.areEqual(plus.get(key), context.get(key))) {
            UndispatchedContinuation undispatchedContinuation = new UndispatchedContinuation<>(plus, continuation);
            Object oldState = ThreadContextKt.updateThreadContext(plus, null);
            try {
                return undispatchedResult(undispatchedContinuation, undispatchedContinuation, function2);
            } finally {
                ThreadContextKt.restoreThreadContext(plus, oldState);
            }
        } else {
            DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(plus, continuation);
            CancellableKt.startCoroutineCancellable(function2, dispatchedCoroutine, dispatchedCoroutine);
            return dispatchedCoroutine.getResult();
        }
    }

    /**
     * Sneaky throw: the cast to T is erased, so any Throwable is thrown as it is, and the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // tasks.ResultConverter
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            // 22 is the length of the prefix, so the builder starts at the final size.
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    // Milliseconds to nanoseconds, saturating at Long.MAX_VALUE
    public static final long delayToNanos(long millis) {
        // Above 9223372036854 ms the product would pass Long.MAX_VALUE, so the cap is checked
        // first. For example, 250 gives 250000000, while 0 or any negative value gives 0.
        return millis > 0L ? millis >= 9223372036854L ? Long.MAX_VALUE : 1000000L * millis : 0L;
    }

    /**
     * Calls the callback with (element, index, array) for each index the array holds, skipping
     * holes. The first result equal to bool stops the scan and returns what was collected so far.
     * When bool2 is set, only results equal to bool2 are kept. The callback's result, not the
     * element, is stored at the original index, so the output keeps the source's gaps.
     */
    public static ArrayValue filterArray(ArrayValue arrayValue, Interpreter interpreter, FunctionValue functionValue, Boolean bool, Boolean bool2) {
        ArrayValue arrayValue2 = new ArrayValue();
        Iterator<Integer> iterator = arrayValue.indices();
        while (iterator.hasNext()) {
            int intValue = iterator.next().intValue();
            if (arrayValue.has(intValue)) {
                Value result = functionValue.call(interpreter, Arrays.asList(new Value[]{arrayValue.get(intValue), new NumberValue((double) intValue), arrayValue}));
                if (result.asBoolean().equals(bool)) {
                    return arrayValue2;
                }
                if (bool2 != null && !result.asBoolean().equals(bool2)) {
                    continue;
                }
                arrayValue2.set(intValue, result);
            }
        }
        return arrayValue2;
    }

    public static Value reduceArray(ArrayValue arrayValue, Interpreter interpreter, List list, boolean z) {
        // Takes one or two arguments: the callback and an optional initial value. Both are
        // evaluated by the interpreter before use.
        ArgumentChecks.checkAtLeast("reduce", 1, list);
        ArgumentChecks.checkAtMost("reduce", 2, list);
        ArrayList list2 = (ArrayList) list;
        Value callback = interpreter.evaluate((Value) list2.get(0));
        if (!(callback instanceof FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        Value value;
        if (list2.size() == 2) {
            value = interpreter.evaluate((Value) list2.get(1));
            if (value instanceof ErrorValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // Without an initial value, the first visited element seeds the fold, so an empty
            // array has nothing to start from.
            if (arrayValue.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            value = null;
        }
        FunctionValue functionValue = (FunctionValue) callback;
        int length = arrayValue.length();
        int index;
        if (z) {
            index = 0;
        } else {
            index = length - 1;
        }
        // step and end follow the direction. Forward runs from index 0 up to length-1 with step 1;
        // backward runs from length-1 down to 0 with step -1.
        int step = -1;
        int end = z ? length - 1 : 0;
        if (true == z) {
            step = 1;
        }
        // With no initial value, the first element is consumed as the seed and the walk starts one
        // step further in.
        if (value == null) {
            value = arrayValue.get(index);
            index += step;
        }
        // (end - index) * step >= 0 means index has not passed end in the walk direction. For
        // [1,2,3] forward with no seed: value=1, indices 1 and 2 are folded, then (2-3)*1 < 0
        // stops. Backward: value=3, indices 1 and 0 are folded, then (0-(-1))*(-1) < 0 stops.
        for (; (end - index) * step >= 0; index += step) {
            if (arrayValue.has(index)) {
                // Callback arguments are (accumulator, element, index, array). Holes are skipped
                // and leave the accumulator unchanged.
                value = functionValue.call(interpreter, Arrays.asList(new Value[]{value, arrayValue.get(index), new NumberValue((double) index), arrayValue}));
                if (value instanceof ErrorValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return value;
    }
}
