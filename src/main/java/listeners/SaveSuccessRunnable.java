package listeners;

import android.content.Context;

import toast.ToastUtils;

/** Reports a saved picture on the main thread, or a failure when there was nothing to save. */
public class SaveSuccessRunnable implements Runnable {
    public final Context context;
    public final String path;
    public final int kind;

    public SaveSuccessRunnable(Context context, String path, int kind) {
        this.context = context;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null path means nothing was saved; on success the toast shows the saved path after its
        // label.
        if (path != null) {
            ToastUtils.success(context, "保存成功：" + path).show();
        } else {
            ToastUtils.error(context, "保存失败").show();
        }
    }
}
