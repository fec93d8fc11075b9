package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The platform's HTTP helpers: background executor, main-thread handler, request signing and URLs. */
public final class ApiClient {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The platform base URL of the current session, for requests made without the activity. */
    public static volatile String baseUrl;

    private ApiClient() {
    }

    /** Lower-case hex HMAC-SHA256 of data with the secret. */
    public static String sign(String data, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public static String buildUrl(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
