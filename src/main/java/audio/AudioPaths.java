package audio;

import android.os.Environment;

public class AudioPaths {
    /** The folder of the sound meter's temporary recording, with a trailing slash. */
    public static final String DIR = Environment.getExternalStorageDirectory() + "/示例应用/录音/";
}
