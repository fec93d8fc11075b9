/*
 * Runnable that carries one of three jobs in six untyped slots, chosen by the constructor that
 * built it; run casts each slot back in the order that constructor stored it. Kind 0 signs a
 * session registration, POSTs it, and reports the outcome by posting listener tasks to the main
 * handler; because it does blocking network I/O, it must run off the main thread. Kind 1 builds
 * media sources for the activity's player, resets watch tracking, replaces the player listener and
 * starts playback. It touches views and toasts, which Android allows only on the main thread. Any
 * other kind passes its arguments to StartupState.launch.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;

import com.madaa.secureplayer.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class SecurePlaybackTask implements Runnable
{
    // Selects the work of run(): 0 registers the session, 1 starts playback, anything else runs the startup step.
    public final int kind;
    /**
     * The meaning of each of the six slots depends on kind; see each constructor for the mapping.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Registration job: the first to sixth slots hold the user id, hwid, secret, base URL, failure
     * listener and success listener.
     */
    public SecurePlaybackTask(String userId, String hwid, String secret, String baseUrl, SessionFailureListener failureListener, SessionSuccessListener successListener)
    {
        kind = 0;
        this.first = userId;
        this.second = hwid;
        this.third = secret;
        this.fourth = baseUrl;
        this.fifth = failureListener;
        this.sixth = successListener;
    }

    /**
     * Startup job with kind 2: the owner goes in third and the base URL in first, so the slot
     * order does not follow the parameter order.
     */
    public SecurePlaybackTask(StartupOwner owner, String baseUrl, Context context, String videoId, StartupFailureListener failureListener, StartupSuccessListener successListener)
    {
        kind = 2;
        this.third = owner;
        this.first = baseUrl;
        this.fourth = context;
        this.second = videoId;
        this.fifth = failureListener;
        this.sixth = successListener;
    }

    /**
     * Playback job with kind 1: the first to sixth slots hold the video URL, audio URL, fallback
     * URL, activity, video headers and audio headers.
     */
    public SecurePlaybackTask(MainActivity activity, String videoUrl, LinkedHashMap videoHeaders, String audioUrl, LinkedHashMap audioHeaders, String fallbackUrl)
    {
        kind = 1;
        this.fourth = activity;
        this.first = videoUrl;
        this.fifth = videoHeaders;
        this.second = audioUrl;
        this.sixth = audioHeaders;
        this.third = fallbackUrl;
    }

    @Override
    public final void run()
    {
        int i = kind;

        switch (i)
        {
            case 0:
            {
                String userId = (String) first;
                String hwid = (String) second;
                String secret = (String) third;
                String baseUrl = (String) fourth;
                SessionFailureListener failureListener = (SessionFailureListener) fifth;
                SessionSuccessListener successListener = (SessionSuccessListener) sixth;
                // Every result is handed to the main handler, so listeners run on the main thread
                // and not on this worker.
                Handler handler = ApiClient.mainHandler;

                try
                {
                    long now = System.currentTimeMillis();
                    // The timestamp is in whole seconds as text; for example, 12345678 ms becomes
                    // "12345". The same string is both signed and sent, so the two always agree.
                    String timestamp = String.valueOf(now / 1000L);
                    // The server checks this signature over user, device and time.
                    String signature = ApiClient.sign(userId + "|" + hwid + "|" + timestamp, secret);
                    // buildUrl joins the base URL and the endpoint path; a malformed result throws
                    // here and is reported by the outer catch.
                    URL url = new URL(ApiClient.buildUrl(baseUrl, "api/secure-player/register-session"));
                    URLConnection urlConnection = url.openConnection();
                    HttpURLConnection httpurlconnection = (HttpURLConnection) urlConnection;
                    httpurlconnection.setRequestMethod("POST");
                    // Ten-second connect and read timeouts limit how long this thread can block; a
                    // timeout shows up as an exception in the outer catch.
                    httpurlconnection.setConnectTimeout(10000);
                    httpurlconnection.setReadTimeout(10000);
                    // Output must be enabled before getOutputStream is called, or the JSON body
                    // cannot be sent.
                    httpurlconnection.setDoOutput(true);
                    httpurlconnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    httpurlconnection.setRequestProperty("Accept", "application/json");
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("user_id", userId);
                    jsonobject.put("hwid", hwid);
                    jsonobject.put("timestamp", timestamp);
                    jsonobject.put("signature", signature);
                    // The same fixed build_time number goes out with every registration request.
                    jsonobject.put("build_time", 1788065746L);
                    OutputStream outputstream = httpurlconnection.getOutputStream();
                    String payload = jsonobject.toString();
                    Charset charset = StandardCharsets.UTF_8;
                    // The body is encoded as UTF-8, matching the charset declared in Content-Type.
                    byte[] bytes = payload.getBytes(charset);
                    outputstream.write(bytes);
                    outputstream.flush();
                    outputstream.close();
                    // Closing the output stream above finishes the request body; getResponseCode
                    // then waits for the server's status line.
                    int responseCode = httpurlconnection.getResponseCode();
                    String body = "";
                    // Only status 200 is parsed as a normal reply; every other code, other 2xx
                    // codes included, goes to the error branch.
                    if (responseCode == 200)
                    {
                        InputStream inputstream = httpurlconnection.getInputStream();
                        // The reply is decoded with CharsetHolder.DEFAULT, which is separate from
                        // the UTF-8 used for sending.
                        Charset readCharset = CharsetHolder.DEFAULT;
                        InputStreamReader inputstreamreader = new InputStreamReader(inputstream, readCharset);
                        BufferedReader bufferedreader = new BufferedReader(inputstreamreader, 8192);
                        try
                        {
                            // readAll reads the whole body into one string.
                            body = IoUtils.readAll(bufferedreader);
                        }
                        catch (Throwable error)
                        {
                            // If reading fails, the reader is closed with the failure attached and
                            // the failure is rethrown to the outer catch.
                            IoUtils.closeAfterError(bufferedreader, error);
                            throw error;
                        }
                        bufferedreader.close();
                        inputstream.close();
                        // A 200 reply that is not JSON throws here and reaches the failure
                        // listener as a plain exception with tag 6.
                        JSONObject response = new JSONObject(body);
                        String status = response.optString("status");
                        String message = response.optString("message");
                        // There are three outcomes. An error status with UPDATE_REQUIRED posts the
                        // download link, or an empty string if there is none, as message kind 0. A
                        // success status posts the success listener. Anything else posts the
                        // server's message, or a fixed fallback text, as message kind 1.
                        if (Checks.areEqual(status, "error") && Checks.areEqual(message, "UPDATE_REQUIRED"))
                        {
                            String downloadLink = response.optString("download_link", "");
                            handler.post(new StatusMessageTask(failureListener, downloadLink, 0));
                        } else
                        if (Checks.areEqual(status, "success"))
                        {
                            handler.post(new SimpleTask(successListener, 9));
                        } else
                        {
                            String failureMessage = response.optString("message", "\u0641\u0634\u0644 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0647\u0648\u064a\u0629 \u0627\u0644\u0645\u0634\u063a\u0644.");
                            handler.post(new StatusMessageTask(failureListener, failureMessage, 1));
                        }
                    } else
                    {
                        // getErrorStream returns null when there is no error body; the input
                        // stream is tried instead, and if that throws, the outer catch reports the
                        // exception.
                        InputStream errorStream = httpurlconnection.getErrorStream();
                        if (errorStream == null)
                            errorStream = httpurlconnection.getInputStream();
                        if (errorStream != null)
                        {
                            Charset readCharset = CharsetHolder.DEFAULT;
                            InputStreamReader inputstreamreader = new InputStreamReader(errorStream, readCharset);
                            BufferedReader bufferedreader = new BufferedReader(inputstreamreader, 8192);
                            try
                            {
                                body = IoUtils.readAll(bufferedreader);
                            }
                            catch (Throwable error)
                            {
                                IoUtils.closeAfterError(bufferedreader, error);
                                throw error;
                            }
                            // Only the reader is closed here; the stream is closed separately just
                            // below, and only when there is one.
                            bufferedreader.close();
                        }
                        if (errorStream != null)
                            errorStream.close();
                        // loadresult starts with a fixed default message, which the body can
                        // replace below.
                        LoadResult loadresult = new LoadResult();
                        loadresult.data = "حدث خطأ غير معروف أثناء التحقق من المشغل الآمن.";
                        try
                        {
                            // An empty body keeps the default. A body that starts with "{" after
                            // trimming supplies its message field, falling back to the default. A
                            // body containing that exact server error text gets a fixed message.
                            // Any other text keeps the default.
                            if (body.length() > 0)
                            {
                                if (StringUtils.startsWith(StringUtils.trimmed(body).toString(), "{", false))
                                {
                                    // The message is written to loadresult only after parsing
                                    // succeeds, so a parse failure leaves the default in place.
                                    String message = new JSONObject(body).optString("message", (String) loadresult.data);
                                    loadresult.data = message;
                                } else
                                if (StringUtils.containsText(body, "Target class [App\\Http\\Controllers\\Api\\SecurePlayerController] does not exist"))
                                {
                                    loadresult.data = "\u062e\u0637\u0623 \u062f\u0627\u062e\u0644\u064a \u0628\u0627\u0644\u0645\u0646\u0635\u0629: \u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0645\u062a\u062d\u0643\u0645 \u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0622\u0645\u0646.";
                                }
                            }
                        }
                        catch (Exception parseError)
                        {
                            // A malformed body is only logged; the message already in loadresult
                            // is still posted below.
                            parseError.printStackTrace();
                        }
                        // Tag 5 sends the message holder to the failure listener, while the outer
                        // catch uses tag 6 and passes the exception itself.
                        handler.post(new CallbackRunnable(5, failureListener, loadresult));
                    }
                    // Reached only when no exception was thrown above.
                    httpurlconnection.disconnect();
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                    // Every failure in building, sending, reading or parsing ends up here and goes
                    // to the failure listener on the main thread.
                    handler.post(new CallbackRunnable(6, failureListener, exception));
                }
                return;
            }

            case 1:
            {
                MainActivity mainactivity = (MainActivity) this.fourth;
                String videoUrl = (String) this.first;
                LinkedHashMap videoHeaders = (LinkedHashMap) this.fifth;
                String audioUrl = (String) this.second;
                LinkedHashMap audioHeaders = (LinkedHashMap) this.sixth;
                String fallbackUrl = (String) this.third;

                try
                {
                    // The status text view is optional; a null view is skipped.
                    TextView textview = mainactivity.loadingStatusText;
                    if (textview != null)
                        textview.setText("\u062c\u0627\u0631\u064a \u0628\u062f\u0621 \u0627\u0644\u062a\u0634\u063a\u064a\u0644...");
                    // Headers start with a fixed Referer. The activity's request headers are then
                    // copied in and replace it if they also set Referer. Per-stream headers are
                    // passed to createHttpFactory separately.
                    LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                    headers.put("Referer", "https://www.youtube.com/");
                    if (mainactivity.requestHeaders != null)
                        headers.putAll(mainactivity.requestHeaders);
                    ExoPlayer exoplayer = mainactivity.getOrCreatePlayer();
                    // Sources are chosen in this order: the video URL, merged with audio when
                    // settings exist and an audio URL is given; otherwise the fallback URL with no
                    // extra stream headers; otherwise playback is given up with a toast.
                    if (videoUrl != null)
                    {
                        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(MainActivity.createHttpFactory(headers, videoHeaders));
                        MediaItem mediaitem = MediaItem.fromUri(videoUrl);
                        MediaSource mediasource = factory.createMediaSource(mediaitem);
                        // With a null settingsJson the audio URL is ignored even when one is
                        // given, so only the video source is set.
                        boolean noSettings = mainactivity.settingsJson == null;
                        ArrayList qualityOptions = mainactivity.formats;
                        // Only the first entry of formats is read; an empty list, or an entry with
                        // no height, leaves height at 0.
                        JSONObject firstQuality = (JSONObject) (qualityOptions.isEmpty() ? null : qualityOptions.get(0));
                        int height = 0;
                        if (firstQuality != null)
                            height = firstQuality.optInt("height", 0);
                        // The badge is updated and shown only for a positive height; for example,
                        // 720 sets the text "720p". A height of zero leaves the badge unchanged.
                        if (height > 0)
                        {
                            TextView badge = mainactivity.qualityBadge;
                            if (badge == null)
                            {
                                // If throwUninitialized returns, throw null raises a
                                // NullPointerException instead; the Throwable handler below
                                // catches either one.
                                Checks.throwUninitialized("qualityBadge");
                                throw null;
                            }
                            badge.setText(height + "p");
                            View view = mainactivity.qualityBadge;
                            if (view == null)
                            {
                                Checks.throwUninitialized("qualityBadge");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                        }
                        if (!noSettings && audioUrl != null)
                        {
                            DefaultMediaSourceFactory audioFactory = new DefaultMediaSourceFactory(MainActivity.createHttpFactory(headers, audioHeaders));
                            MediaItem mediaitem1 = MediaItem.fromUri(audioUrl);
                            MediaSource mediasource1 = audioFactory.createMediaSource(mediaitem1);
                            // MergingMediaSource combines the tracks of both sources into one
                            // source, video from the first and audio from the second.
                            MergingMediaSource mergingmediasource = new MergingMediaSource(new MediaSource[] {
                                mediasource, mediasource1
                            });
                            exoplayer.setMediaSource(mergingmediasource);
                        } else
                        {
                            exoplayer.setMediaSource(mediasource);
                        }
                    } else
                    if (fallbackUrl != null)
                    {
                        // The fallback stream gets an empty per-stream header map, so only the
                        // shared headers apply.
                        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(MainActivity.createHttpFactory(headers, new LinkedHashMap()));
                        MediaItem mediaitem2 = MediaItem.fromUri(fallbackUrl);
                        MediaSource mediasource2 = factory.createMediaSource(mediaitem2);
                        exoplayer.setMediaSource(mediasource2);
                    } else
                    {
                        // With no usable URL, loading is hidden, a short fixed toast is shown, and
                        // the player and watch state are left untouched.
                        mainactivity.hideLoading();
                        Toast.makeText(mainactivity, "\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0635\u064a\u063a\u0629 \u0645\u0646\u0627\u0633\u0628\u0629", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The watch limit is active only when the limit type and limit value are both
                    // non-empty and watchLimitMet is not the text "true". For example, type set,
                    // value set and met "false" makes it active.
                    mainactivity.watchLimitActive = mainactivity.watchLimitType.length() > 0 && mainactivity.watchLimitValue.length() > 0 && !Checks.areEqual(mainactivity.watchLimitMet, "true");
                    // Watch progress is copied from the saved position before that position is
                    // cleared further down; doing it in the other order would always start
                    // tracking from 0.
                    mainactivity.watchedUpToMs = mainactivity.savedPositionMs;
                    mainactivity.requiredWatchSeconds = 0;
                    PlayerEventListener oldListener = mainactivity.playerListener;
                    // The previous listener is removed before the new one is added, so the player
                    // never reports to two listeners from this activity.
                    if (oldListener != null)
                    {
                        exoplayer.removeListener(oldListener);
                    }
                    PlayerEventListener playereventlistener;
                    mainactivity.playerListener = playereventlistener = new PlayerEventListener(mainactivity, exoplayer);
                    exoplayer.addListener(playereventlistener);
                    // The player is prepared before seeking. A positive saved position is used
                    // once and then reset to 0, so the next start begins from 0 unless a position
                    // is saved again.
                    exoplayer.prepare();
                    long l = mainactivity.savedPositionMs;
                    if (l > 0L)
                    {
                        exoplayer.seekTo(l);
                        mainactivity.savedPositionMs = 0L;
                    }
                    // Applies the activity's playback speed; the single-argument constructor
                    // leaves pitch at normal.
                    PlaybackParameters playbackparameters = new PlaybackParameters(mainactivity.playbackSpeed);
                    exoplayer.setPlaybackParameters(playbackparameters);
                    boolean playWhenReady = mainactivity.playWhenReady;
                    exoplayer.setPlayWhenReady(playWhenReady);
                    mainactivity.resetWatermarkHandler();
                } catch (Throwable throwable) {
                    // Any failure, including a bad cast or a missing badge, is logged, loading is
                    // hidden, and a long toast shows a fixed prefix followed by the throwable's
                    // message, which can be the text null.
                    Log.e("ExoPlayerInit", "Failed to initialize ExoPlayer or play video", throwable);
                    mainactivity.hideLoading();
                    String message = throwable.getMessage();
                    Toast.makeText(mainactivity, "\u062e\u0637\u0623 \u0641\u064a \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0641\u064a\u062f\u064a\u0648: " + message, Toast.LENGTH_LONG).show();
                }
                return;
            }

            // Every kind other than 0 or 1 ends up here; only the startup constructor sets one,
            // and it sets 2.
            default:
            {
                StartupOwner owner = (StartupOwner) this.third;
                String baseUrl = (String) this.first;
                Context context = (Context) this.fourth;
                String videoId = (String) this.second;
                StartupFailureListener failureListener = (StartupFailureListener) this.fifth;
                StartupSuccessListener successListener = (StartupSuccessListener) this.sixth;
                // The stored arguments are passed on in their original parameter order, with no
                // work of its own done here.
                StartupState.launch(owner, baseUrl, context, videoId, failureListener, successListener);
                return;
            }
        }
    }
}
