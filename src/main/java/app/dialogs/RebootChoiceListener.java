/*
 * Runs a power or restart action chosen in a single-choice list dialog. The checked row selects
 * one shell command run through RootShell, ranging from a full reboot to a power-off or a restart
 * into recovery, bootloader or safe mode. Without root the no-root notice dialog appears; with no
 * row checked nothing runs.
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

public final class RebootChoiceListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RebootChoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        AlertDialog dialog1 = (AlertDialog) dialog;
        // The checked position comes from the dialog's list; -1 means no choice was made.
        int i = dialog1.getListView().getCheckedItemPosition();
        if (i != -1) {
            if (RootShell.isRoot()) {
                // Rows 0 to 6 each map to one command; index 7 or above runs nothing.
                if (i == 0) {
                    RootShell.exec("reboot");
                }
                if (i == 1) {
                    // Restarting zygote restarts the Android framework without a full kernel
                    // reboot.
                    RootShell.exec("setprop ctl.restart zygote");
                }
                if (i == 2) {
                    // Ends the system UI process, which Android then starts again.
                    RootShell.exec("killall com.android.systemui");
                }
                if (i == 3) {
                    // "-p" powers the device off rather than rebooting.
                    RootShell.exec("reboot -p");
                }
                if (i == 4) {
                    RootShell.exec("reboot recovery");
                }
                if (i == 5) {
                    RootShell.exec("reboot bootloader");
                }
                if (i == 6) {
                    // This only sets a persistent property; safe mode takes effect on the next
                    // boot, which this row does not start.
                    RootShell.exec("setprop persist.sys.safemode 1");
                }
            } else {
                DialogPermissionBinding b1 = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                AlertDialog a = new MaterialAlertDialogBuilder(context)
                        .setView(b1.getRoot())
                        .create();
                a.show();
                WindowManager.LayoutParams params = a.getWindow().getAttributes();
                // A 720-pixel screen gives 72 * 8 = 576 pixels.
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
