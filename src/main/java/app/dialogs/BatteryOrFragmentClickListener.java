/*
 * Handles a click in one of two ways, chosen by mode. With mode 0 it dismisses the battery dialog
 * and, on a rooted device, runs "dumpsys battery reset" through RootShell. Without root it shows
 * the no-root notice dialog instead. Any other mode passes the fragment, its binding and the
 * clicked view to HomeTwoFragment.onCardSixClicked.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.telritix.app.databinding.DialogPermissionBinding;
import com.telritix.app.databinding.FragmentHomeTwoBinding;
import com.telritix.app.fragment.HomeTwoFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qqs888.xyz.R;
import com.telritix.app.util.DialogUtils;

import listeners.DismissClickListener;
import utils.RootShell;

public final class BatteryOrFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object owner;

    /**
     * Stores dialog as owner and context as payload; onClick casts them by mode, so a mismatch
     * throws ClassCastException at click time.
     */
    public BatteryOrFragmentClickListener(Object dialog, Object context, int mode) {
        this.mode = mode;
        this.owner = dialog;
        this.payload = context;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: owner is the battery dialog, payload its context; otherwise owner is the fragment, payload its binding
        switch (mode) {
            case 0:
                // Dismissing first closes the battery dialog whether the root command or the
                // notice follows.
                AlertDialog alertDialog = (AlertDialog) owner;Context context = (Context) payload;alertDialog.dismiss();
                if (RootShell.isRoot()) {
                    RootShell.exec("dumpsys battery reset");
                } else {
                    DialogPermissionBinding b = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                    AlertDialog a = new MaterialAlertDialogBuilder(context)
                            .setView(b.getRoot())
                            .create();
                    // show() comes before reading the window attributes so the width change
                    // reaches the live window.
                    a.show();
                    WindowManager.LayoutParams params = a.getWindow().getAttributes();
                    // Integer division runs before the multiply, so a 1085-pixel screen gives 108
                    // * 8 = 864 pixels, about four fifths of the width.
                    params.width = (context.getResources().getDisplayMetrics().widthPixels/10)*8;
                    DialogUtils.applyStyle(a, params, R.style.MyDialogScale);
                    b.lottie.setAnimation("error.json");
                    b.title.setText("无Root权限");
                    b.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                    b.button1.setText("取消");
                    b.button2.setText("确定");
                    b.button1.setOnClickListener(new DismissClickListener(a, 11));
                    b.button2.setOnClickListener(new DismissClickListener(a, 1));
                }
                break;
            // Every mode other than 0 lands here.
            default:
                HomeTwoFragment.onCardSixClicked((HomeTwoFragment)owner, (FragmentHomeTwoBinding) payload, view);
        }
    }
}
