package app.call;

import okhttp3.Request;

/**
 * A request for the app's HTTP client: a GET of its url, or a POST of its body when it has one.
 * It is an okhttp Request underneath.
 */
public final class HttpRequest {
    private final Request request;

    private HttpRequest(Request request) {
        this.request = request;
    }

    Request toOkHttpRequest() {
        return request;
    }

    public static class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        /**
         * Makes the request a POST of the form.
         */
        public Builder body(FormBody body) {
            // Without a body the request stays a GET.
            builder.post(body.toRequestBody());
            return this;
        }

        public HttpRequest build() {
            // okhttp throws IllegalStateException if no url was set.
            return new HttpRequest(builder.build());
        }
    }
}
