package app.startup;

import b6.d_2;
import b6.i_2;

import c6.c_2;

import e9.k_2;

/**
 * Runs the same follow-up on completion whatever the task's result was.
 */
public final class CompleteListener implements d_2<Boolean> {
    @Override
    public void onComplete(i_2<Boolean> task) {
        k_2.e(task, "p0");
        c_2.a.b();
    }
}
