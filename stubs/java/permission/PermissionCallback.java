package permission;

import java.util.List;

/** Stand-in for the permission library (not served): the result of a request. */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
