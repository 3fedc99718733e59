/*
 * Builds a coroutine from a suspend block and a receiver without dispatching it, and unwraps a
 * continuation to its intercepted form. A block that is a compiled suspend lambda creates its own
 * fresh continuation; any other block is wrapped in a small state machine that calls it on the
 * first resume. The returned continuation starts the body when resumed, and intercepted routes it
 * through the context's interceptor.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

class CoroutineCreation {
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Lets debug probes wrap the completion; the probed one is what the new coroutine reports
        // to.
        Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        // A compiled suspend lambda builds a fresh copy bound to this receiver and completion.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, probeCompletion);
        }
        // An empty context needs no interceptor, so the restricted base is used; otherwise
        // ContinuationImpl keeps the context so intercepted can find its interceptor.
        CoroutineContext context = probeCompletion.getContext();
        // Wraps the block in a one-shot continuation: the first resume runs it, the second only passes the result on.
        Continuation<Object> wrapped = context == EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl(probeCompletion) {
            private int label;

            @Override
            protected Object invokeSuspend(Object result) {
                // Label 0 is the first resume and runs the block; label 1 means the block
                // suspended and its result now arrives, passed on unchanged; any later resume
                // throws.
                int state = this.label;
                if (state == 0) {
                    this.label = 1;
                    // A failed resume value is rethrown instead of starting the block.
                    ResultKt.throwOnFailure(result);
                    return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, this);
                } else if (state == 1) {
                    this.label = 2;
                    ResultKt.throwOnFailure(result);
                    return result;
                } else {
                    throw new IllegalStateException("This coroutine had already completed");
                }
            }
        } : new ContinuationImpl(probeCompletion, context) {
            private int label;

            @Override
            protected Object invokeSuspend(Object result) {
                // Same state machine as above; only the base class and context differ.
                int state = this.label;
                if (state == 0) {
                    this.label = 1;
                    ResultKt.throwOnFailure(result);
                    return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, this);
                } else if (state == 1) {
                    this.label = 2;
                    ResultKt.throwOnFailure(result);
                    return result;
                } else {
                    throw new IllegalStateException("This coroutine had already completed");
                }
            }
        };
        return (Continuation<Unit>) (Continuation<?>) wrapped;
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Only ContinuationImpl carries an interceptor hook; other continuations are returned as
        // they are.
        ContinuationImpl continuationImpl = !(continuation instanceof ContinuationImpl) ? null : (ContinuationImpl) continuation;
        return continuationImpl != null ? (Continuation<T>) continuationImpl.intercepted() : (Continuation<T>) continuation;
    }
}
