package audio;

import android.os.Environment;

import java.io.File;

public class AudioPaths {
    /** The folder of the sound meter's temporary recording (made when first used), with a trailing slash. */
    public static final String DIR = folder(Environment.getExternalStorageDirectory() + "/示例应用/录音/");

    private static String folder(String path) {
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // made; this runs once, when the class loads.
        new File(path).mkdirs();
        return path;
    }
}
