package app.call;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer to a request: its status code and its body. It comes from an okhttp Response (the
 * app's HttpClient) or from a status code and the body text already read (HttpGetRequest).
 */
public final class HttpResponse {
    private final int code;
    private final ResponseBody body;

    HttpResponse(Response response) {
        this.code = response.code();
        // The body is left open and must be read or closed by whoever takes it.
        this.body = response.body();
    }

    public HttpResponse(int code, String body) {
        this.code = code;
        // A null body becomes empty text, so body() is never null when built here.
        this.body = ResponseBody.create(null, body == null ? "" : body);
    }

    /**
     * Whether the status code is 2xx.
     */
    public boolean isSuccessful() {
        // For example, 204 counts as successful and 304 does not.
        return code >= 200 && code < 300;
    }

    /**
     * The body, to be read once (string() reads it all and closes it).
     */
    public ResponseBody body() {
        return body;
    }
}
