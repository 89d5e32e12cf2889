/*
 * Confirms a typed DPI value. The click first validates the edit field; invalid input sets an
 * error on the input layout and leaves the dialog open. Valid input dismisses the dialog, then
 * either runs "wm density" with the typed digits through RootShell or, without root, shows the
 * no-root notice dialog.
 */
package app.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.telritix.app.databinding.DialogEditBinding;
import com.telritix.app.databinding.DialogPermissionBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qqs888.xyz.R;
import com.telritix.app.util.DialogUtils;

import listeners.DismissClickListener;
import utils.RootShell;

public final class DensityConfirmClickListener implements View.OnClickListener {
    public final DialogEditBinding binding;
    public final AlertDialog dialog;
    public final Context context;

    public DensityConfirmClickListener(DialogEditBinding dialogEditBinding, AlertDialog alertDialog, Context context) {
        this.binding = dialogEditBinding;
        this.dialog = alertDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The isEmpty test is needed because TextUtils.isDigitsOnly returns true for an empty
        // string; input such as "4a0" or "-1" fails isDigitsOnly.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())
                || !TextUtils.isDigitsOnly(binding.textInputEditText.getText())) {
            // The dialog is not dismissed on this path, so the user can correct the value in
            // place.
            binding.textInputLayout.setError("请输入DPI值");
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            // Dismissed before the root check, so the edit dialog closes whether the command runs
            // or the notice appears.
            dialog.dismiss();
            if (RootShell.isRoot()) {
                // The text is appended as typed, so "400" becomes "wm density 400".
                RootShell.exec(new StringBuilder("wm density ")
                        .append(binding.textInputEditText.getText()).toString());
            } else {
                DialogPermissionBinding b1 = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                AlertDialog a = new MaterialAlertDialogBuilder(context)
                        .setView(b1.getRoot())
                        .create();
                a.show();
                WindowManager.LayoutParams params = a.getWindow().getAttributes();
                params.width = (context.getResources().getDisplayMetrics().widthPixels/10)*8;
                DialogUtils.applyStyle(a, params, R.style.MyDialogScale);
                b1.lottie.setAnimation("error.json");
                b1.title.setText("无Root权限");
                b1.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                b1.button1.setText("取消");
                b1.button2.setText("确定");
                b1.button1.setOnClickListener(new DismissClickListener(a, 2));
                b1.button2.setOnClickListener(new DismissClickListener(a, 2));
            }
        }
    }
}
