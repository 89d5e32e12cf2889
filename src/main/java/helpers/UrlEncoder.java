package helpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlEncoder {
    /** The text encoded for a URL's query, as UTF-8. */
    public static String encode(String text) {
        try {
            // Form-style encoding: spaces become '+', not %20.
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
