/*
 * Broadcast receiver that reads the data Uri of each intent it receives; an intent without data
 * makes onReceive throw NullPointerException.
 */
package com.obromex.fastclean.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class AppListener extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        Objects.requireNonNull(data);
        data.getEncodedSchemeSpecificPart();
    }
}
