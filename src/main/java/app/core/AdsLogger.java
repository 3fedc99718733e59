/*
 * Debug logging behind a process-wide switch: while the switch is on, messages go to the Android
 * log under one fixed tag, prefixed with "Message = ".
 */
package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AdsLogger {
    private static boolean debugEnabled = false;

    public static final void logDebug(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        if (debugEnabled) {
            Log.d("!!!adslib", Intrinsics.stringPlus("Message = ", any));
        }
    }

    public static final void setDebugEnabled(boolean debugEnabled) {
        AdsLogger.debugEnabled = debugEnabled;
    }
}
