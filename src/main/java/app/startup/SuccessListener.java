/*
 * Success listener that ignores the result and calls c_2.a.b().
 */
package app.startup;

import com.google.android.gms.tasks.OnSuccessListener;

import c6.c_2;

public final class SuccessListener implements OnSuccessListener<Boolean> {
    @Override
    public void onSuccess(Boolean result) {
        c_2.a.b();
    }
}
