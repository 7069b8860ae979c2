package app.call;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one HTTP client (BaseApplication.getHttpClient): it makes a Call for an HttpRequest,
 * and an okhttp call for an okhttp Request, both on one okhttp client, so they share its
 * connections and threads.
 */
public class HttpClient implements Call.CallFactory {
    private final OkHttpClient client;

    public HttpClient() {
        // 15 s to connect and 30 s between reads; writes keep okhttp's default timeout.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public Call newCall(HttpRequest request) {
        // Each Call wraps a new okhttp call, and an okhttp call runs only once.
        return new HttpCall(client.newCall(request.toOkHttpRequest()));
    }

    public okhttp3.Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * A Call on an okhttp call.
     */
    private static final class HttpCall implements Call {
        private final okhttp3.Call call;

        HttpCall(okhttp3.Call call) {
            this.call = call;
        }

        @Override
        public void enqueue(ResponseCallback responseCallback) {
            // okhttp calls these back on its own worker threads, not the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call c, IOException e) {
                    // The wrapper is passed, not okhttp's call, so callers can match it against
                    // the Call they hold.
                    responseCallback.onFailure(HttpCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call c, Response response) throws IOException {
                    // The body stays open, so the callback must read or close it.
                    responseCallback.onResponse(HttpCall.this, new HttpResponse(response));
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public HttpResponse execute() throws IOException {
            // Blocks the calling thread until the response arrives.
            return new HttpResponse(call.execute());
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }
    }
}
