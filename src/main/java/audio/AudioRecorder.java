package audio;

import android.media.MediaRecorder;

import java.io.File;

/** Records the microphone to outputFile, so that the sound meter can read its amplitude. */
public class AudioRecorder {
    public MediaRecorder recorder;
    public File outputFile;

    /** Starts recording; false when there is no output file. Throws when the recorder cannot start. */
    public boolean start() throws java.io.IOException {
        // With no output file the call returns false before any recorder is created, so stop then
        // has nothing to release.
        if (outputFile == null) {
            return false;
        }
        // The parent folders are made before the recorder opens the file.
        outputFile.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder and file, then
        // prepare, then start. Any other order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        return true;
    }

    public void stop() {
        if (recorder != null) {
            // stop throws a RuntimeException when no valid audio was captured, for example when
            // stop comes right after start. It is caught so that release still runs.
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            // With the field nulled, a second stop does nothing.
            recorder = null;
        }
    }
}
