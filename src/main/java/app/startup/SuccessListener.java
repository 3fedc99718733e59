package app.startup;

import b6.f_2;

import c6.c_2;

/**
 * Runs the same follow-up on success; the Boolean result is ignored.
 */
public final class SuccessListener implements f_2<Boolean> {
    @Override
    public void onSuccess(Boolean result) {
        c_2.a.b();
    }
}
