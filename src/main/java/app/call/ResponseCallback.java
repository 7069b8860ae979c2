package app.call;

import java.io.IOException;

/**
 * Receives the outcome of a request queued with {@link Call#enqueue(ResponseCallback)}: either the
 * response, or the failure that kept one from arriving.
 */
public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    /**
     * Reading the response may throw IOException, and this method may let it pass on.
     */
    void onResponse(Call call, HttpResponse response) throws IOException;
}
