/*
 * Builds and caches AppInfo models for installed apps. AppScanner.scanInstalled supplies
 * ApplicationInfo entries, the list is cut to its first ten, and each entry is converted by
 * AppScanner.toAppInfo using the context's PackageManager. The result is stored in a static field
 * on the first call and returned unchanged on later calls, whatever context is passed.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.collections.CollectionsKt;
import model.AppInfo;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppListLoader {
    public static final AppListLoader instance = new AppListLoader();
    private static List<AppInfo> cachedApps;

    private AppListLoader() {
    }

    public final List<AppInfo> loadTopApps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cache is filled once, so later calls skip scanning even if installed apps have
        // changed since.
        if (cachedApps == null) {
            List<ApplicationInfo> installed = AppScanner.instance.scanInstalled(context);
            // Keep at most the first 10 entries
            if (installed.size() > 10) {
                installed = CollectionsKt.slice(installed, RangesKt.until(0, 10));
            }
            // collectionSizeOrDefault returns the list's size here, so the array is presized to at
            // most 10.
            ArrayList<AppInfo> appInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installed, 10));

            for (ApplicationInfo info : installed) {
                AppScanner scanner = AppScanner.instance;
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                appInfos.add(scanner.toAppInfo(info, packageManager));
            }

            cachedApps = appInfos;
        }

        List<AppInfo> apps = cachedApps;
        Intrinsics.checkNotNull(apps);
        return apps;
    }
}
