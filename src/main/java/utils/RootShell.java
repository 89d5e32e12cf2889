package utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Runs commands as root through the device's su. */
public class RootShell {

    /** True when su runs a command as uid 0. */
    public static boolean isRoot() {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "id"});
            String out;
            // Output is read before waitFor so a full output pipe cannot stall su.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // String.valueOf turns a missing first line into "null", so contains below never
                // throws.
                out = String.valueOf(reader.readLine());
            }
            // Both must hold: exit code 0 and uid=0 in the output. Any exception, such as su being
            // absent, yields false.
            return process.waitFor() == 0 && out.contains("uid=0");
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the command through su and waits for it; false when it could not run or failed. */
    public static boolean exec(String command) {
        try {
            return Runtime.getRuntime().exec(new String[]{"su", "-c", command}).waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
