/*
 * Shows the save-failed error toast through ToastUtils when run; run it on the main thread, where
 * toasts are shown.
 */
package tasks;

import android.content.Context;

import toast.ToastUtils;

/** Reports a failed save on the main thread. */
public class SaveErrorRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public SaveErrorRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtils.error(context, "保存失败").show();
    }
}
