/*
 * Public entry points that forward coroutine creation and interception to CoroutineCreation and
 * expose the suspended marker from the inherited base.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutinesKt extends CoroutineIntrinsicsBase {
    /**
     * The result is not intercepted; pass it through intercepted before resuming to honour the
     * context's interceptor.
     */
    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        return CoroutineCreation.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return CoroutineCreation.intercepted(continuation);
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineIntrinsicsBase.getCOROUTINE_SUSPENDED();
    }
}
