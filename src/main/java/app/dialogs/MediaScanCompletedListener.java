/*
 * Runs when the media scanner finishes a file and dismisses FileSaver's shared loading dialog; the
 * work is moved onto the UI thread, so the given context must be an Activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import util.FileSaver;

/** Closes the loading dialog once the media scanner has taken the saved picture. */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaScanCompletedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ((Activity) context).runOnUiThread(() -> {
            // The check stops a crash when a scan finishes but no loading dialog was ever created.
            if (FileSaver.loadingDialog != null) {
                FileSaver.loadingDialog.dismiss();
            }
        });
    }
}
