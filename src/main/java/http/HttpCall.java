/*
 * Builds an OkHttp request from an HttpRequest and runs it in one of two ways. It can run it on
 * the calling thread and return the body stream. Or it can queue it and post the body text or the
 * error to the callback on the main thread. A non-null params map makes the request a form POST;
 * otherwise it is a GET.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.HoroscopeSelector;

/** Runs a request on OkHttp's threads and reports the body or the failure on the main thread. */
public class HttpCall {
    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    static Request toRequest(HttpRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        // Header names and values are stringified with String.valueOf; header() replaces any
        // earlier value with the same name.
        if (request.headers != null) {
            for (Object entry : request.headers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                builder.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        // Even an empty params map yields a POST.
        if (request.params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Object entry : request.params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            builder.post(form.build());
        }
        return builder.build();
    }

    /** The body of a successful GET or POST, read on the calling thread. */
    public static InputStream open(HttpRequest request) throws IOException {
        // execute() blocks, so open must not run on the main thread; the caller owns the returned
        // stream and must close it.
        Response response = CLIENT.newCall(toRequest(request)).execute();
        if (!response.isSuccessful()) {
            // The response is closed before throwing, e.g. "HTTP 404", so its connection is not
            // leaked.
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response.body().byteStream();
    }

    public void enqueue(HoroscopeSelector callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request okRequest;
        // Building can throw, e.g. for a missing or malformed url; the error is still posted so
        // the callback arrives on the main thread.
        try {
            okRequest = toRequest(request);
        } catch (RuntimeException e) {
            main.post(() -> callback.onFailure(e));
            return;
        }
        CLIENT.newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // The body is read here, on OkHttp's thread, because the response closes when
                    // this block ends.
                    String body = r.body().string();
                    main.post(() -> callback.onSuccess(body));
                } catch (IOException e) {
                    main.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
