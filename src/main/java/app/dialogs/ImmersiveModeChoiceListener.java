/*
 * Applies an immersive-mode choice from a single-choice list dialog by writing the global
 * policy_control setting through RootShell. The checked row picks hiding the status bar, the
 * navigation bar or both, or clearing the setting. Without root the no-root notice dialog is
 * shown; with no row checked nothing runs.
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

public final class ImmersiveModeChoiceListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ImmersiveModeChoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        AlertDialog dialog1 = (AlertDialog) dialog;
        // Uses the list's checked position, not which; -1 means nothing is checked.
        int i = dialog1.getListView().getCheckedItemPosition();
        if (i != -1) {
            if (RootShell.isRoot()) {
                // Rows 0 to 3 each have a command; a higher index runs nothing.
                if (i == 0) {
                    // The "=*" suffix applies the policy to every app.
                    RootShell.exec("settings put global policy_control immersive.status=*");
                }
                if (i == 1) {
                    RootShell.exec("settings put global policy_control immersive.navigation=*");
                }
                if (i == 2) {
                    RootShell.exec("settings put global policy_control immersive.full=*");
                }
                if (i == 3) {
                    // Row 3 writes null, which removes the immersive policy set by rows 0 to 2.
                    RootShell.exec("settings put global policy_control null");
                }
            } else {
                DialogPermissionBinding b1 = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                AlertDialog a = new MaterialAlertDialogBuilder(context)
                        .setView(b1.getRoot())
                        .create();
                a.show();
                WindowManager.LayoutParams params = a.getWindow().getAttributes();
                params.width = (context.getResources().getDisplayMetrics().widthPixels/10) * 8;
                DialogUtils.applyStyle(a, params, R.style.MyDialogScale);
                b1.lottie.setAnimation("error.json");
                b1.title.setText("无Root权限");
                b1.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                b1.button1.setText("取消");
                b1.button2.setText("确定");
                // The two buttons get DismissClickListener with different second arguments, 1 and
                // 0.
                b1.button1.setOnClickListener(new DismissClickListener(a, 1));
                b1.button2.setOnClickListener(new DismissClickListener(a, 0));
            }
        }
    }
}
