package unnamed;

import android.content.Context;

import com.madaa.secureplayer.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** Startup readiness (ContextTask counts the latch down) and the video lookup that waits for it. */
public final class StartupState {
    public static final CountDownLatch startupLatch = new CountDownLatch(1);

    private StartupState() {
    }

    /** Looks up the video videoId on the platform at baseUrl once startup is ready; the result reaches a listener on the main thread. */
    public static void launch(StartupOwner owner, String baseUrl, Context context, String videoId, StartupFailureListener failureListener, StartupSuccessListener successListener) {
        ErrorResult error = new ErrorResult();
        try {
            if (!startupLatch.await(15, TimeUnit.SECONDS)) {
                error.error = "فشلت تهيئة المشغل (Timeout). يرجى التحقق من اتصال الإنترنت.";
            } else {
                // Startup is ready: the web view keeps waiting while the video is requested.
                MainActivity activity = (MainActivity) owner;
                activity.runOnUiThread(new MainActivityActionTask(activity, 9));
                activity.runOnUiThread(new MainActivityActionTask2(activity, 5, "جاري تحميل الفيديو..."));
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.buildUrl(baseUrl, "api/secure-player/video-info?id=" + URLEncoder.encode(videoId, "UTF-8"))).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                LoadResult result = new LoadResult();
                result.data = new JSONObject(IoUtils.readAll(new InputStreamReader(connection.getInputStream(), CharsetHolder.DEFAULT)));
                connection.disconnect();
                ApiClient.mainHandler.post(new CallbackRunnable(7, successListener, result));
                return;
            }
        } catch (InterruptedException e) {
            error.error = "تم مقاطعة عملية تهيئة المشغل.";
        } catch (Exception e) {
            error.error = "خطأ في قراءة بيانات الفيديو.";
        }
        ApiClient.mainHandler.post(new CallbackRunnable(9, failureListener, error));
    }
}
