package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;
import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user-installed apps other than this one, and turns an entry into a label and an icon.
 */
public final class AppScanner {
    public static final AppScanner instance = new AppScanner();

    private AppScanner() {
    }

    /**
     * Installed apps in the order the package manager returns them, without system apps and
     * without this app.
     */
    public final List<ApplicationInfo> scanInstalled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<ApplicationInfo> installed = context.getPackageManager().getInstalledApplications(0);
        ArrayList<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : installed) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !context.getPackageName().equals(info.packageName)) {
                apps.add(info);
            }
        }
        return apps;
    }

    public final AppInfo toAppInfo(ApplicationInfo info, PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        return new AppInfo(packageManager.getApplicationLabel(info).toString(), packageManager.getApplicationIcon(info));
    }
}
