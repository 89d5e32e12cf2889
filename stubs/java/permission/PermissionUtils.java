/*
 * Judges each permission with the system call that fits it: the special ones through app ops or
 * settings checks, all-files access before version 30 through the write-storage permission, and
 * the rest through the ordinary permission check. The request class uses these checks and settings
 * intents.
 */
package permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;

/** Stand-in for the permission library (not served): checks and settings pages. */
public class PermissionUtils {
    static final String MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    static final String OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW";

    static boolean isSpecial(String permission) {
        return permission.equals(MANAGE_STORAGE) || permission.equals(WRITE_SETTINGS) || permission.equals(OVERLAY);
    }

    static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case MANAGE_STORAGE:
                return Build.VERSION.SDK_INT >= 30 ? context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                        "android:manage_external_storage", Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED
                        : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            case WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case OVERLAY:
                return Settings.canDrawOverlays(context);
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The settings page of the one special permission asked for, else the app's details page. */
    public static Intent getSettingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (permissions.size() == 1 && isSpecial(permissions.get(0))) {
            switch (permissions.get(0)) {
                case MANAGE_STORAGE:
                    action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
                    break;
                case WRITE_SETTINGS:
                    action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
                    break;
                default:
                    action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            }
        }
        return new Intent(action, uri);
    }
}
