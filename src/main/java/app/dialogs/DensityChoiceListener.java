/*
 * Applies the display density picked in a single-choice list dialog. The checked row picks one "wm
 * density" value, which RootShell runs on a rooted device. Without root, the no-root notice dialog
 * appears, with both buttons dismissing it. Nothing happens when no row is checked.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.telritix.app.databinding.DialogPermissionBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qqs888.xyz.R;
import com.telritix.app.util.DialogUtils;

import listeners.DismissClickListener;
import utils.RootShell;

public final class DensityChoiceListener implements DialogInterface.OnClickListener {
    public final Context context;

    public DensityChoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialog dialog1 = (AlertDialog) dialog;
        // Reads the list's checked row rather than the which argument, so the choice comes from
        // the list state at click time.
        int i = dialog1.getListView().getCheckedItemPosition();
        // -1 means no row is checked; then neither the root check nor the notice runs.
        if (i != -1) {
            if (RootShell.isRoot()) {
                // Rows 0 to 5 map to 320 through 520 in steps of 40, so row 2 runs "wm density
                // 400"; any other index runs nothing.
                if (i == 0) {
                    RootShell.exec("wm density 320");
                }
                if (i == 1) {
                    RootShell.exec("wm density 360");
                }
                if (i == 2) {
                    RootShell.exec("wm density 400");
                }
                if (i == 3) {
                    RootShell.exec("wm density 440");
                }
                if (i == 4) {
                    RootShell.exec("wm density 480");
                }
                if (i == 5) {
                    RootShell.exec("wm density 520");
                }
            } else {
                DialogPermissionBinding b1 = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                AlertDialog a = new MaterialAlertDialogBuilder(context)
                        .setView(b1.getRoot())
                        .create();
                a.show();
                WindowManager.LayoutParams params = a.getWindow().getAttributes();
                // Same four-fifths width: 1440 / 10 * 8 = 1152 pixels.
                params.width = (context.getResources().getDisplayMetrics().widthPixels/10)*8;
                DialogUtils.applyStyle(a, params, R.style.MyDialogScale);
                b1.lottie.setAnimation("error.json");
                b1.title.setText("无Root权限");
                b1.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                b1.button1.setText("取消");
                b1.button2.setText("确定");
                b1.button1.setOnClickListener(new DismissClickListener(a, 1));
                b1.button2.setOnClickListener(new DismissClickListener(a, 1));
            }
        }
    }
}
