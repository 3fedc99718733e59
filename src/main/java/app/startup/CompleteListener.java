/*
 * Task completion listener that ignores the outcome and calls c_2.a.b(); StartupInitializer
 * attaches it.
 */
package app.startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import c6.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        c_2.a.b();
    }
}
