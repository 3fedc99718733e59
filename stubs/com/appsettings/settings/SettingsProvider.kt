// Stand-in for the remote app-settings library (com.appsettings.settings.SettingsProvider; not served by any registry). It fetches nothing: it hands the callback the value stored for the key in the app's local "settings" preferences, or "" when unset (which reads as false).
package com.appsettings.settings

import android.content.Context

object SettingsProvider {
    fun get(context: Context, key: String, callback: (String) -> Unit) {
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        callback(prefs.getString(key, "") ?: "")
    }
}
