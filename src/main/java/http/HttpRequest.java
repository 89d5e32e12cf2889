package http;

import android.content.Context;

import java.util.List;
import java.util.Map;

import util.FileSaver;

/** A request: a GET of url, or a form POST when params are given. */
public class HttpRequest {
    public String url;
    public Map params;
    public Map headers;
    public List files;

    public HttpRequest() {
    }

    public HttpRequest(String url, Map params, Map headers, List files) {
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.files = files;
    }

    /** A request made while the loading dialog shows; the caller dismisses it. */
    public static HttpRequest create(Context context) {
        // The dialog shows before the request exists, so the caller must dismiss it on success and
        // on failure.
        FileSaver.showLoading(context);
        return new HttpRequest();
    }

    public HttpCall build() {
        return new HttpCall(this);
    }
}
