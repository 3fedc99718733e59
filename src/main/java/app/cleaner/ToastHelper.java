package app.cleaner;

import android.widget.Toast;

import com.obromex.fastclean.MyApp;

import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper {
    private static Toast toast;

    /**
     * Cancels any toast still showing, so messages replace each other instead of queueing.
     */
    public static final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast current = toast;
        if (current != null) {
            current.cancel();
        }

        toast = Toast.makeText(MyApp.Companion.getApp(), message, Toast.LENGTH_LONG);
        Intrinsics.checkNotNull(toast);
        toast.show();
    }
}
