/*
 * Broadcast receiver whose onReceive does nothing. Loading the class runs a static initializer
 * that builds a Companion; its private constructor permits no instances from outside.
 */
package com.obromex.fastclean.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class JunkReceiver extends BroadcastReceiver {
    static {
        new Companion();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
