// Stand-in for the ads library's app-state watcher (com.ads.library.AppLifeStateObserver, named as this app's code calls it; not served by any registry). Once observing, it asks the system whether this process is in the foreground; before that, and while in the foreground, ads may be shown.
package com.ads.library;

import android.app.ActivityManager;

public final class AppLifeStateObserver {
    public static final AppLifeStateObserver a = new AppLifeStateObserver();

    private boolean observing;

    private AppLifeStateObserver() {
    }

    // isInBackground(): true when no full-screen ad may be shown now.
    public boolean e() {
        if (!observing) {
            return false;
        }
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        return state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    // startObserving()
    public void i() {
        observing = true;
    }
}
