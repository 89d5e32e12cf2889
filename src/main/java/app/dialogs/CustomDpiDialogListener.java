/*
 * Opens a custom DPI dialog when a dialog item is clicked. It builds a Material dialog whose
 * confirm and cancel buttons have no listeners of their own. It reuses the stored
 * DialogEditBinding as content, limits input to digits and attaches a DpiTextWatcher. A
 * DpiDialogShowListener receives the dialog, binding and context, and after showing, the window is
 * widened to nine tenths of the screen.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.telritix.app.databinding.DialogEditBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qqs888.xyz.R;
import com.telritix.app.util.DialogUtils;

import listeners.DpiDialogShowListener;

public final class CustomDpiDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final DialogEditBinding binding;

    public CustomDpiDialogListener(Context context, DialogEditBinding dialogEditBinding) {
        this.context = context;
        this.binding = dialogEditBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context; DialogEditBinding binding = this.binding;
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).
                setPositiveButton("确定",null).setNegativeButton("取消",null).create();
        alertDialog.setTitle("自定义DPI");
        alertDialog.setMessage("请合理输入数值，建议300到600之间");
        // The same binding root is set as the view each time, so it is first taken out of the
        // dialog it was shown in before. Each click also adds another text watcher.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        alertDialog.setView(binding.getRoot());
        binding.textInputLayout.setHint("请输入DPI值");
        binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.textInputEditText.addTextChangedListener(new DpiTextWatcher(binding));
        // The show listener must be set before show() below, or it would not fire for this
        // showing.
        alertDialog.setOnShowListener(new DpiDialogShowListener(alertDialog, binding, context));
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // A 1080-pixel screen gives 108 * 9 = 972 pixels.
        params.width = (context.getResources().getDisplayMetrics().widthPixels/10)*9;
        DialogUtils.applyStyle(alertDialog, params, R.style.MyDialogScale);
    }
}
