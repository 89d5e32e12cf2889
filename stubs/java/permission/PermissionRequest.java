/*
 * request reports at once when everything is already held; otherwise it adds a headless fragment.
 * The fragment asks for the ordinary permissions in one system dialog, then opens one settings
 * page per special permission not yet held, each return leading to the next. Last, it splits the
 * list into granted and denied for the callback and removes itself. Denial counts as
 * never-ask-again when an ordinary permission shows no rationale.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the permission library (not served by the registry): asks for runtime permissions
 * through the system dialog and for special ones (all-files access, system settings, overlay)
 * through their settings pages, then reports what is held.
 */
public class PermissionRequest {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        return PermissionUtils.hasPermissions(context, Arrays.asList(names));
    }

    public static void openSettings(Activity activity, List<String> permissions) {
        activity.startActivity(PermissionUtils.getSettingsIntent(activity, permissions));
    }

    public void request(PermissionCallback callback) {
        if (PermissionUtils.hasPermissions(context, permissions)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) PermissionUtils.getActivity(context)).getSupportFragmentManager()
                .beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        PermissionCallback callback;
        private final List<String> special = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (!PermissionUtils.isSpecial(permission)) {
                    runtime.add(permission);
                } else if (!PermissionUtils.isGranted(requireContext(), permission)) {
                    special.add(permission);
                }
            }
            if (!runtime.isEmpty()) {
                requestPermissions(runtime.toArray(new String[0]), 1);
            } else {
                nextSpecial();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            nextSpecial();
        }

        private void nextSpecial() {
            if (special.isEmpty()) {
                report();
            } else {
                List<String> one = new ArrayList<>();
                one.add(special.remove(0));
                startActivityForResult(PermissionUtils.getSettingsIntent(requireContext(), one), 2);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            nextSpecial();
        }

        private void report() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (PermissionUtils.isGranted(requireContext(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !PermissionUtils.isSpecial(permission) && !shouldShowRequestPermissionRationale(permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
