package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import collections.IndexUtils;
import model.AppInfo;
import ranges.Ranges;
import runtime.Checks;

import java.util.ArrayList;
import java.util.List;

public final class AppListLoader {
    public static final AppListLoader instance = new AppListLoader();
    private static List<AppInfo> cachedApps;

    private AppListLoader() {
    }

    /**
     * Builds the list once and caches it. Later calls return the same list whatever context is
     * passed, and an empty scan is cached too.
     */
    public final List<AppInfo> loadTopApps(Context context) {
        Checks.checkNotNullParameter(context, "context");
        if (cachedApps == null) {
            List installed = AppScanner.instance.scanInstalled(context);
            // Keep at most the first 10 entries
            if (installed.size() > 10) {
                installed = IndexUtils.slice(installed, Ranges.until(0, 10));
            }
            ArrayList<AppInfo> appInfos = new ArrayList<>(IndexUtils.collectionSizeOrDefault(installed, 10));

            for (ApplicationInfo info : (List<ApplicationInfo>) installed) {
                AppScanner scanner = AppScanner.instance;
                PackageManager packageManager = context.getPackageManager();
                Checks.checkNotNullExpressionValue(packageManager, "context.packageManager");
                appInfos.add(scanner.toAppInfo(info, packageManager));
            }

            cachedApps = appInfos;
        }

        List<AppInfo> apps = cachedApps;
        Checks.checkNotNull(apps);
        return apps;
    }
}
