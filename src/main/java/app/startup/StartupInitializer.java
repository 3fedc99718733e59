/*
 * Builds a startup task from the context and attaches listeners so that completion, failure,
 * cancellation and success each call c_2.a.b(). Any exception thrown while building the task or
 * attaching listeners, including reflective newInstance failures, is rethrown unchanged through
 * sneakyThrow.
 */
package app.startup;

import android.content.Context;

import c6.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class StartupInitializer {

    private static final void onInitFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        c_2.a.b();
    }

    private static final void onInitCanceled() {
        c_2.a.b();
    }

    // Every outcome of the task ends in the same follow-up call.
    public final void initialize(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            v5.a_2.a.a(new h5.b_2().a(context, c6.a_2.a.a())).h().addOnCompleteListener(CompleteListener.class.newInstance()).addOnFailureListener(e -> onInitFailure(e))
                    .addOnCanceledListener(() -> onInitCanceled()).addOnSuccessListener(SuccessListener.class.newInstance());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, propagate without wrapping or
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
