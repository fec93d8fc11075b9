/*
 * Packs a deferred call into a Runnable: kind picks one of 25 numbered cases or the default, and
 * first and second carry its two arguments, cast to what that case needs. Most cases forward to a
 * media3 helper or hand a result or error to an app callback. Case 0 runs a task and then releases
 * a lock, case 12 builds and shows an in-video question page, and case 13 shows a toast. Any kind
 * above 24 takes the default branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.madaa.secureplayer.MainActivity;
import com.madaa.secureplayer.madaalms.R;

import java.io.IOException;

import org.json.JSONObject;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The casts are fixed per kind, so a caller must pair each kind with matching argument objects
     * or run() throws ClassCastException.
     */
    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // The empty string is the fallback for missing JSON fields and the replacement for absent
        // option buttons.
        String str = "";
        // Used only in case 12, as the image-present flag; it starts set and is cleared when the
        // image value is unusable.
        int i = 1;
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                ResourceLock resourceLock = (ResourceLock) obj2;
                Runnable runnable = (Runnable) obj;
                // The finally block releases the lock even when the task throws, so the exception
                // still propagates but the lock is not left held.
                try {
                    runnable.run();
                    return;
                } finally {
                    resourceLock.release();
                }
            case 1:
                // Cases 1 to 4 pass both arguments unchanged to static library helpers and do
                // nothing else.
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) obj2, (String) obj);
                return;
            case 2:
                DefaultAudioSink.b((AudioSink.Listener) obj2, (AudioSink.AudioTrackConfig) obj);
                return;
            case 3:
                DownloadHelper.c((DownloadHelper) obj2, (IOException) obj);
                return;
            case 4:
                DownloadHelper.e((DownloadHelper) obj2, (DownloadHelper.Callback) obj);
                return;
            case 5:
                ((StatusCallback) obj2).invoke(((LoadResult) obj).data, Boolean.FALSE, "");
                return;
            case 6:
                ((StatusCallback) obj2).invoke(StringUtils.concat("فشل الاتصال بالمنصة. تأكد من اتصال الإنترنت وحاول مجدداً.\nتفاصيل: ", ((Exception) obj).getMessage()), Boolean.FALSE, "");
                return;
            case 7:
                ((SingleArgCallback) obj2).invoke(((LoadResult) obj).data);
                return;
            case 8:
                ((SingleArgCallback) obj2).invoke(((LoadResult) obj).data);
                return;
            case 9:
                ((SingleArgCallback) obj2).invoke(((ErrorResult) obj).error);
                return;
            case 10:
                ((BooleanCallback) obj2).invoke(((ResultPayload) obj).payload);
                return;
            case 11:
                ((BooleanCallback) obj2).invoke(((ErrorResult) obj).error);
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) obj2;
                JSONObject jSONObject = (JSONObject) obj;
                // The WebView is inflated from its stub only on first use. If inflate throws, the
                // field stays null and the page built below is never loaded. If only
                // setupQuestionsWebView throws, the inflated view is kept and still used.
                if (mainActivity.questionsWebView == null) {
                    try {
                        View inflate = ((ViewStub) mainActivity.findViewById(R.id.questionsWebViewStub)).inflate();
                        mainActivity.questionsWebView = (WebView) inflate;
                        mainActivity.setupQuestionsWebView();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                WebView webView = mainActivity.questionsWebView;
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                // Missing fields fall back to an empty string, except correct_option, which
                // defaults to "1", and start_seconds, which defaults to "0".
                String optString = jSONObject.optString("title", str);
                String optString2 = jSONObject.optString("image", str);
                String trim = StringUtils.trimmed(optString2).toString();
                String optString3 = jSONObject.optString("option_1", str);
                String optString4 = jSONObject.optString("option_2", str);
                String optString5 = jSONObject.optString("option_3", str);
                String optString6 = jSONObject.optString("option_4", str);
                String optString7 = jSONObject.optString("correct_option", "1");
                String optString8 = jSONObject.optString("start_seconds", "0");
                String optString9 = jSONObject.optString("id", str);
                // An image value that trims to empty, or to the literal text null or undefined,
                // counts as absent. For example, " null " trims to "null", so the URL placeholder
                // gets an empty string and the image style becomes display: none.
                if (trim.length() <= 0 || trim.equals("null") || trim.equals("undefined")) {
                    i = 0;
                }
                if (i == 0) {
                    trim = str;
                }
                String str2 = i != 0 ? "display: inline-block;" : "display: none;";
                String readAssetText = mainActivity.readAssetText("question_overlay.html");
                // The asset template is filled by successive placeholder replacements. Title,
                // image URL and option texts pass through TextUtils.htmlEncode, while the correct
                // index, start seconds and question id are inserted as read.
                String replace = StringUtils.replace(StringUtils.replace(readAssetText, "{{IMAGE_URL}}", TextUtils.htmlEncode(trim)), "{{IMAGE_STYLE}}", str2);
                String replace2 = StringUtils.replace(replace, "{{TITLE}}", TextUtils.htmlEncode(optString));
                // An option becomes a button calling checkAnswer with its position 1 to 4 only
                // when its text is non-empty. With option_3 empty, the page gets three buttons and
                // its placeholder is replaced by nothing.
                String replace3 = StringUtils.replace(replace2, "{{OPTION_1_HTML}}", optString3.length() > 0 ? StringUtils.concat("<button class=\"in-video-q-option\" onclick=\"checkAnswer(this, 1)\">", TextUtils.htmlEncode(optString3), "</button>") : str);
                String replace4 = StringUtils.replace(replace3, "{{OPTION_2_HTML}}", optString4.length() > 0 ? StringUtils.concat("<button class=\"in-video-q-option\" onclick=\"checkAnswer(this, 2)\">", TextUtils.htmlEncode(optString4), "</button>") : str);
                String replace5 = StringUtils.replace(replace4, "{{OPTION_3_HTML}}", optString5.length() > 0 ? StringUtils.concat("<button class=\"in-video-q-option\" onclick=\"checkAnswer(this, 3)\">", TextUtils.htmlEncode(optString5), "</button>") : str);
                String replace6 = StringUtils.replace(replace5, "{{OPTION_4_HTML}}", optString6.length() > 0 ? StringUtils.concat("<button class=\"in-video-q-option\" onclick=\"checkAnswer(this, 4)\">", TextUtils.htmlEncode(optString6), "</button>") : str);
                String replace7 = StringUtils.replace(replace6, "{{CORRECT_INDEX}}", optString7);
                String replace8 = StringUtils.replace(replace7, "{{START_SECONDS}}", optString8);
                String replace9 = StringUtils.replace(replace8, "{{QUESTION_ID}}", optString9);
                WebView webView2 = mainActivity.questionsWebView;
                if (webView2 != null) {
                    // platformUrl is passed as the base URL, so relative references in the page
                    // resolve against it.
                    webView2.loadDataWithBaseURL(mainActivity.platformUrl, replace9, "text/html", "UTF-8", null);
                    return;
                }
                return;
            case 13:
                // Shows a long toast, using the activity as context, with a fixed Arabic prefix
                // followed by the playback error message.
                Toast.makeText((MainActivity) obj2, "خطأ في التشغيل: " + ((PlaybackException) obj).getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 14:
                String str3 = (String) obj;
                ((NetworkHolder) obj2).callback.invoke(str3);
                return;
            case 15:
                // Cases 15, 16 and 18 to 23 likewise forward both arguments to static library
                // helpers with the casts shown.
                NetworkTypeObserver.a((NetworkTypeObserver) obj2, (NetworkTypeObserver.Listener) obj);
                return;
            case 16:
                OfflineLicenseHelper.b((OfflineLicenseHelper) obj2, (LicenseKeySet) obj);
                return;
            case 17:
                ((FontCallbackHolder) obj2).apply((Typeface) obj);
                return;
            case 18:
                SimpleBasePlayer.p((SimpleBasePlayer) obj2, (StateUpdate) obj);
                return;
            case 19:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) obj2, (SurfaceTexture) obj);
                return;
            case 20:
                Util.b((LicenseKeySet) obj2, (StateUpdate) obj);
                return;
            case 21:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) obj2, (VideoSize) obj);
                return;
            case 22:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) obj2, (Exception) obj);
                return;
            case 23:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) obj2, (String) obj);
                return;
            case 24:
                ((ErrorCallback) obj2).invoke((MediaItemInfo) obj, null);
                return;
            default:
                ((ErrorCallback) obj2).invoke(null, (String) obj);
                return;
        }
    }
}
