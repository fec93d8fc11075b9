/*
 * Runs on a background thread: it fetches the config path under ApiClient.baseUrl, parses the body
 * as JSON and posts it to the success callback through the main handler. Any failure posts the
 * exception message to the failure callback through a NetworkHolder instead. This includes having
 * no base URL yet.
 */
package unnamed;

import android.content.Context;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Fetches the platform's player config (blocked apps and installers); the result reaches a callback on the main thread. */
public final class ConfigFetchTask implements Runnable {
    public final Context context;
    public final SuccessCallback successCallback;
    public final FailureCallback failureCallback;
    public final int kind;

    public ConfigFetchTask(Context context, SuccessCallback successCallback, FailureCallback failureCallback, int kind) {
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkHolder holder = new NetworkHolder();
        holder.callback = failureCallback;
        try {
            String base = ApiClient.baseUrl;
            // baseUrl stays null until a deep link sets it; throwing here sends the case down the
            // failure path.
            if (base == null) throw new IllegalStateException("no platform");
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.buildUrl(base, "api/secure-player/config")).openConnection();
            // Both the connect and read timeouts are 10 s, so a stalled server fails after that
            // time.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ResultPayload payload = new ResultPayload();
            payload.payload = new JSONObject(IoUtils.readAll(new InputStreamReader(connection.getInputStream(), CharsetHolder.DEFAULT)));
            connection.disconnect();
            ApiClient.mainHandler.post(new CallbackRunnable(10, successCallback, payload));
        } catch (Exception e) {
            // A null exception message reaches the callback as the text "null".
            ApiClient.mainHandler.post(new CallbackRunnable(14, holder, String.valueOf(e.getMessage())));
        }
    }
}
