package fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import floatwindow.FloatWindow;
import overlay.OverlayPermission;

/**
 * Stand-in for the floating-window library (not served): opens the overlay permission's settings
 * page and reports to the waiting builder whether the permission is held on return.
 */
public class PermissionFragment extends Fragment {
    public static FloatWindow.OnPermissionResult permissionResultCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())), 199);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (permissionResultCallback != null) {
            permissionResultCallback.permissionResult(OverlayPermission.checkPermission(getActivity()));
            permissionResultCallback = null;
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
