/*
 * Broadcast receiver whose onReceive returns at once, so a delivered broadcast has no effect
 * beyond being received.
 */
package com.obromex.fastclean.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BoosterReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
    }
}
