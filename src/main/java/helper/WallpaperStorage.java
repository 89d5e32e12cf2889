package helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of the video wallpaper, and a readable path for a picked content URI. */
public class WallpaperStorage {

    /** The folder the wallpaper service plays from. */
    public static String getDir() {
        // The folder sits directly under the external storage root, not in app-specific storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "示例应用/壁纸");
        // Creates any missing parents; when the folder already exists this does nothing.
        dir.mkdirs();
        return dir.getPath();
    }

    public static void createFile(String path) {
        try {
            // createNewFile leaves an existing file as it is.
            new File(path).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    public static void copyFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * A file path for the URI: its own path for a file URI, else a copy of its content in the
     * app's cache; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Naming the copy by the URI's hash means picking the same URI again overwrites the same
        // cache file.
        File copy = new File(context.getCacheDir(), "picked-" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
