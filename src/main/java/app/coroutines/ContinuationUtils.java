/*
 * Starts suspend lambdas, or continuations that already exist, as coroutines whose first step goes
 * through the interceptor of the completion's context. Each start helper takes the same path: it
 * gets a continuation, wraps it with intercepted and resumes it with Unit via
 * resumeCancellableWith. If anything throws, resumeWithException hands the throwable to the
 * completion as a failure and then rethrows it unchecked.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import org.jetbrains.annotations.NotNull;

public final class ContinuationUtils {
    
    public static final <R, T>
    void startCoroutineWithReceiver(@NotNull()
    final kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ? extends java.lang.Object> $this$startCoroutineWithReceiver, R receiver, @NotNull()
    final kotlin.coroutines.Continuation<? super T> continuation,
    final kotlin.jvm.functions.Function1<? super java.lang.Throwable, kotlin.Unit> onCancellation) {
        try {
            // createCoroutineUnintercepted binds the lambda to receiver and to continuation as its
            // completion without running it, and intercepted lets the context's dispatcher choose
            // where the first step runs.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineWithReceiver, receiver, continuation));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }
    
    // Default-argument bridge: the cancellation handler is dropped when bit 4 of the mask is set.
    public static void startCoroutineWithReceiver$default(kotlin.jvm.functions.Function2 function2, Object object, kotlin.coroutines.Continuation cancellableContinuation, kotlin.jvm.functions.Function1 function3, int i, Object o) {
        startCoroutineWithReceiver(function2, object, cancellableContinuation, (i & 4) != 0 ? null : function3);
    }
    
    /**
     * The completion is resumed with a failed Result, and then the same throwable is thrown. The
     * catch also takes anything thrown by resumeWith itself, so this method never returns
     * normally.
     */
    private static final void resumeWithException(final kotlin.coroutines.Continuation<?> $this$resumeWithException, final java.lang.Throwable exception) {
        try {
            $this$resumeWithException.resumeWith(ResultKt.createFailure(exception));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Nothing is built from a lambda here. The first argument is itself intercepted and resumed
     * with Unit, with no cancellation handler, and a throwable from that goes to the second
     * argument.
     */
    public static final void startCoroutineCancellable(@NotNull()
    final kotlin.coroutines.Continuation<? super kotlin.Unit> onCancellation, @NotNull()
    final kotlin.coroutines.Continuation<?> exceptionOnCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(onCancellation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(exceptionOnCancellation, e);
        }
    }
    
    public static final <T extends java.lang.Object>
    void startCoroutine(@NotNull()
    final kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends java.lang.Object> receiver, @NotNull()
    final kotlin.coroutines.Continuation<? super T> continuation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, continuation));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }

    // Rethrows any throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown as it is, checked or
        // not. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
