/*
 * Saves an image under a timestamped name when mode is 0, then has the media scanner index the
 * saved path. It posts a result runnable to the UI thread; any other mode only shows a "save
 * failed" toast.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import java.text.SimpleDateFormat;
import java.util.Date;

import listeners.SaveSuccessRunnable;

import util.FileSaver;

import tasks.SaveErrorRunnable;

import toast.ToastUtils;

public final class ImageSaveTask implements Runnable {
    public final int mode;
    public final Context context;

    public ImageSaveTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:Context context = this.context;
            try {
                SimpleDateFormat time = new SimpleDateFormat("HH-mm-ss");
                // At 14:05:09 this yields "Image-14-05-09.png"; only hour, minute and second are
                // used, so two saves in the same second share a name.
                String fileName =  "Image" + "-" + time.format(new Date()) + ".png";
                String s = FileSaver.saveFile(FileSaver.getSaveDir(context), "/示例应用/图片/", fileName);
                if (s != null) {
                    // Only a non-null path is handed to the media scanner.
                    MediaScannerConnection.scanFile(context, new String[]{s}, null, new MediaScanCompletedListener(context));
                } else {
                    // With no path, the shared FileSaver.loadingDialog is dismissed here.
                    FileSaver.loadingDialog.dismiss();
                }
                ((Activity)context).runOnUiThread(new SaveSuccessRunnable(context, s,2));
            } catch (Exception e) {
                // On any exception the loading dialog is dismissed and a SaveErrorRunnable is
                // posted; context must be an Activity for these casts.
                e.printStackTrace();
                FileSaver.loadingDialog.dismiss();
                ((Activity) context).runOnUiThread(new SaveErrorRunnable(context, 1));
            }
            break;
            default:
                ToastUtils.makeText(this.context, "保存失败").show();
                break;
        }
    }
}
