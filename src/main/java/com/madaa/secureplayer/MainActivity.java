/*
 * Hosts the player screen. onCreate binds the views and runs MainActivityActionTask code 0, the
 * startup gate, on a new thread. handleDeepLink copies the link's query values into the public
 * fields and registers the session; on success, startPlayback chooses a source. For a YouTube id
 * with no formats, it fetches formats in the background and falls back to the web player page when
 * none arrive; otherwise it plays the direct URL, or the first format with the optional audio
 * track. resetWatermarkHandler runs a repeating main-thread tick, and the JavaScript bridges read
 * and write the same public fields.
 */
package com.madaa.secureplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.madaa.secureplayer.madaalms.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DialogBuilder;
import unnamed.DismissListener;
import unnamed.IoUtils;
import unnamed.MainActivityActionTask;
import unnamed.MainActivityActionTask2;
import unnamed.NetworkMonitor;
import unnamed.NoteDeleteListener;
import unnamed.PlayerEventListener;
import unnamed.SecurePlaybackTask;
import unnamed.SessionFailureListener;
import unnamed.SessionSuccessListener;
import unnamed.StartupFailureListener;
import unnamed.StartupOwner;
import unnamed.StartupSuccessListener;
import unnamed.StringUtils;

/** The player screen: runs the startup gate, then plays the video that the deep link names. */
public class MainActivity extends Activity implements StartupOwner {
    public WebView webView;
    public PlayerView playerView;
    public TextView watermarkTextView;
    public TextView qualityBadge;
    public View loadingOverlay;
    public TextView loadingStatusText;
    public WebView questionsWebView;

    public ExoPlayer exoPlayer;
    public PlayerEventListener playerListener;
    /**
     * Created with the activity and kept for its whole life, since the field is final.
     */
    public final NetworkMonitor networkMonitor = new NetworkMonitor();
    public Handler watermarkHandler;
    public Handler downloadProgressHandler;

    /**
     * Empty until a deep link sets it; after that it always ends in "/".
     */
    public String platformUrl = "";
    public String userKey;
    public String authToken = "";
    public String videoUrl;
    public String youtubeId;
    public String watermarkText = "";
    public String watermarkOpacity = "";
    public String watchLimitType = "";
    public String watchLimitValue = "";
    public String watchLimitMet = "";
    public String restrictedMessage = "";
    /**
     * Defaults to "{}", so showNotesDialog and VideoNotesBridge still get parseable JSON before a
     * link supplies notes.
     */
    public String videoNotesJson = "{}";
    public String settingsJson;
    /**
     * The last URL passed to playUrl, recorded before the UI-thread work starts.
     */
    public String pendingUrl;
    /**
     * While non-null, showQuestionAt shows no other question.
     */
    public JSONObject shownQuestion;
    public JSONObject audioFormat;
    public Map<String, String> requestHeaders;
    /**
     * Filled either from the link's "formats" value or from the background fetch; whether it is
     * empty decides startPlayback's branch.
     */
    public final ArrayList<JSONObject> formats = new ArrayList<>();
    public final ArrayList<JSONObject> questions = new ArrayList<>();
    /**
     * Question ids already answered, seeded from the "video_questions" preferences when a link is
     * read.
     */
    public final Set<String> answeredQuestions = new HashSet<>();

    public long savedPositionMs;
    public long updateDownloadId;
    /**
     * Only ever raised through Math.max, so seeking backwards never lowers it.
     */
    public long watchedUpToMs;
    public long lastSeekNoticeMs;
    /**
     * 0 turns off the watch-limit check in the tick.
     */
    public int requiredWatchSeconds;
    public float playbackSpeed = 1f;
    public boolean playWhenReady = true;
    public boolean watchLimitActive;
    public boolean securityAlertShown;
    /**
     * Set by showSecurityWarning; startPlayback returns at once while it is true.
     */
    public boolean playbackBlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        playerView = findViewById(R.id.playerView);
        watermarkTextView = findViewById(R.id.watermarkTextView);
        qualityBadge = findViewById(R.id.qualityBadge);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        loadingStatusText = findViewById(R.id.loadingStatusText);
        // Enabled before loadWebPlayer loads the player page, whose script needs it.
        webView.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.notesButton).setOnClickListener(v -> showNotesDialog());
        showLoading("جاري التحقق من أمان الجهاز...");
        // The startup gate runs off the UI thread, so the loading overlay stays responsive while
        // the checks run.
        new Thread(new MainActivityActionTask(this, 0)).start();
    }

    public void showLoading(String status) {
        loadingOverlay.setVisibility(View.VISIBLE);
        loadingStatusText.setText(status);
    }

    public void hideLoading() {
        loadingOverlay.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        // Runs on the calling thread, not posted, so callers off the UI thread must post it
        // themselves.
        new MainActivityActionTask2(this, 7, message).run();
    }

    public void showSecurityWarning(String warning) {
        // Set before the warning is shown, so any later startPlayback call does nothing.
        playbackBlocked = true;
        new MainActivityActionTask2(this, 8, warning).run();
    }

    public void showWatermark() {
        // An empty watermark text keeps the view hidden.
        if (watermarkText.length() > 0) watermarkTextView.setVisibility(View.VISIBLE);
    }

    public void hideWatermark() {
        watermarkTextView.setVisibility(View.GONE);
    }

    public String readAssetText(String name) {
        try (InputStream in = getAssets().open(name)) {
            return IoUtils.readAll(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Wraps the checked failure, so callers need no checked-exception handling;
            // try-with-resources still closes the stream.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Built once and attached to playerView; later calls return the same player.
     */
    public ExoPlayer getOrCreatePlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(exoPlayer);
        }
        return exoPlayer;
    }

    /** Shared headers first, then the stream's own, into one HTTP data source factory. */
    public static DefaultHttpDataSource.Factory createHttpFactory(Map shared, Map stream) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>(shared);
        // Stream headers win on equal names but keep the shared header's position: shared
        // {Referer: a} plus stream {Referer: b} gives {Referer: b}.
        headers.putAll(stream);
        // Cross-protocol redirects are allowed, so a redirect from http to https is followed.
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(headers);
    }

    /** Every 500 ms the watched point follows playback (reaching the limit lifts it); every 3 s the watermark moves. */
    public void resetWatermarkHandler() {
        // Clears the old handler's pending ticks, so only one loop runs after a reset.
        if (watermarkHandler != null) watermarkHandler.removeCallbacksAndMessages(null);
        Handler handler = new Handler(Looper.getMainLooper());
        watermarkHandler = handler;
        Random random = new Random();
        handler.post(new Runnable() {
            int ticks;

            @Override public void run() {
                if (exoPlayer != null) {
                    watchedUpToMs = Math.max(watchedUpToMs, exoPlayer.getCurrentPosition());
                    // Integer division floors: with requiredWatchSeconds 120, watchedUpToMs 120500
                    // gives 120, which is at least 120, so the limit is lifted and recorded as
                    // met.
                    if (watchLimitActive && requiredWatchSeconds > 0 && watchedUpToMs / 1000 >= requiredWatchSeconds) {
                        watchLimitActive = false;
                        watchLimitMet = "true";
                    }
                    // Uses the furthest point watched, not the current one, so seeking back does
                    // not hide a question that is already due.
                    showQuestionAt(watchedUpToMs / 1000);
                }
                // True on ticks 0, 6, 12 and so on, so the watermark moves on the first tick and
                // then every 3 s at 500 ms per tick.
                if (ticks++ % 6 == 0) {
                    // The offset is random within the free width and is clamped to 0 when the
                    // watermark is wider than the player.
                    watermarkTextView.setTranslationX(random.nextFloat() * Math.max(0, playerView.getWidth() - watermarkTextView.getWidth()));
                    watermarkTextView.setTranslationY(random.nextFloat() * Math.max(0, playerView.getHeight() - watermarkTextView.getHeight()));
                }
                // Reposts itself; the loop ends only when removeCallbacksAndMessages is called on
                // this handler.
                handler.postDelayed(this, 500L);
            }
        });
    }

    /** Shows the first unanswered question whose time has come, pausing playback. */
    public void showQuestionAt(long seconds) {
        if (shownQuestion != null) return;
        for (JSONObject question : questions) {
            // Takes the first question in list order whose start_seconds has passed, so a question
            // listed later waits even if it is due earlier; a missing start_seconds reads as 0 and
            // is due at once.
            if (question.optLong("start_seconds") <= seconds && !answeredQuestions.contains(question.optString("id"))) {
                shownQuestion = question;
                // Pauses before the display callback is posted, so the video stops while the
                // question shows.
                if (exoPlayer != null) exoPlayer.pause();
                runOnUiThread(new unnamed.CallbackRunnable(12, this, question));
                return;
            }
        }
    }

    public void setupQuestionsWebView() {
        questionsWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches this bridge under the name VideoQuestionsBridge.
        questionsWebView.addJavascriptInterface(new VideoQuestionsBridge(this), "VideoQuestionsBridge");
    }

    public void playUrl(String url) {
        pendingUrl = url;
        runOnUiThread(() -> {
            try {
                new MainActivityActionTask2(this, 2, url).run();
            } catch (RuntimeException e) {
                // If action 2 throws a RuntimeException, action 13 is posted instead of letting
                // the exception escape the UI thread.
                runOnUiThread(new MainActivityActionTask(this, 13));
            }
        });
    }

    /** Plays what the link names: the YouTube video's formats (else the web player), a direct URL, or the formats list. */
    public void startPlayback() {
        if (playbackBlocked) return;
        // The fetch happens at most once per formats list. When formats arrive, the recursive call
        // skips this branch and, if videoUrl is null, reaches the formats branch.
        if (youtubeId != null && formats.isEmpty()) {
            showLoading("جاري تجهيز الفيديو...");
            new MainActivityActionTask(this, 2).run();
            new MainActivityActionTask(this, 15).run();
            ApiClient.executor.execute(new SecurePlaybackTask(this, platformUrl, this, youtubeId,
                    (StartupFailureListener) error -> {
                        hideLoading();
                        loadWebPlayer();
                        return null;
                    },
                    (StartupSuccessListener) info -> {
                        JSONObject json = (JSONObject) info;
                        JSONArray list = json.optJSONArray("formats");
                        // An absent "formats" array leaves the list empty; the loop condition
                        // checks for null.
                        for (int i = 0; list != null && i < list.length(); i++) formats.add(list.optJSONObject(i));
                        audioFormat = json.optJSONObject("audio");
                        // Headers come from the response's top-level "http_headers" object.
                        requestHeaders = headersOf(json);
                        if (formats.isEmpty()) {
                            hideLoading();
                            loadWebPlayer();
                        } else {
                            startPlayback();
                        }
                        return null;
                    }));
        } else if (videoUrl != null) {
            playUrl(videoUrl);
        } else if (!formats.isEmpty()) {
            new MainActivityActionTask(this, 10).run();
            JSONObject video = formats.get(0);
            // Takes the first format as the video. With no audioFormat, the audio URL is null and
            // its headers are an empty map.
            new SecurePlaybackTask(this, video.optString("url", null), headersOf(video), audioFormat == null ? null : audioFormat.optString("url", null), headersOf(audioFormat), null).run();
        } else {
            // Runs when there is no YouTube id, no direct URL and no formats, so there is nothing
            // to play.
            new MainActivityActionTask(this, 11).run();
        }
    }

    /** The web player: bridges added, then the player page with the YouTube id. */
    public void loadWebPlayer() {
        new MainActivityActionTask(this, 3).run();
        // The id goes into the page as a JSON string literal with quotes and escapes, so abc
        // becomes "abc" with quotes.
        String page = StringUtils.replace(readAssetText("youtube_player.html"), "{{VIDEO_ID}}", JSONObject.quote(youtubeId));
        // Uses platformUrl as the base URL, so relative requests in the page resolve against the
        // platform.
        webView.loadDataWithBaseURL(platformUrl, page, "text/html", "UTF-8", null);
    }

    /**
     * Returns an empty map when the format is null or has no http_headers; each value is read as a
     * string.
     */
    private static LinkedHashMap<String, String> headersOf(JSONObject format) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        JSONObject object = format == null ? null : format.optJSONObject("http_headers");
        if (object != null) {
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, object.optString(key));
            }
        }
        return headers;
    }

    /** Reads the link's values, then registers the session with the platform; playback starts on success. */
    public void handleDeepLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String platform = data == null ? null : data.getQueryParameter("platform");
        String user = data == null ? null : data.getQueryParameter("user");
        // Both values are required; without them a message is shown and no field changes.
        if (platform == null || user == null) {
            showMessage("رابط التشغيل غير صالح أو ناقص. يرجى فتح الفيديو من المنصة مرة أخرى.");
            return;
        }
        // Normalizes the trailing slash, so a platform value without one gets "/" appended.
        platformUrl = platform.endsWith("/") ? platform : platform + "/";
        userKey = user;
        // Shared statically, so ConfigFetchTask can build its URL without the activity.
        ApiClient.baseUrl = platformUrl;
        authToken = param(data, "token", "");
        videoUrl = data.getQueryParameter("video");
        youtubeId = data.getQueryParameter("youtube");
        watermarkText = param(data, "watermark", "");
        watermarkOpacity = param(data, "opacity", "");
        watchLimitType = param(data, "limit_type", "");
        watchLimitValue = param(data, "limit_value", "");
        watchLimitMet = param(data, "limit_met", "");
        restrictedMessage = param(data, "restricted", "");
        videoNotesJson = param(data, "notes", "{}");
        settingsJson = data.getQueryParameter("settings");
        // Clearing these lists makes a second link replace the previous video's data instead of
        // adding to it.
        formats.clear();
        questions.clear();
        answeredQuestions.clear();
        try {
            // A bad number or bad JSON in any of these values aborts before session registration;
            // fields already set above keep their new values.
            savedPositionMs = Long.parseLong(param(data, "position", "0"));
            playbackSpeed = Float.parseFloat(param(data, "speed", "1"));
            JSONArray list = new JSONArray(param(data, "formats", "[]"));
            for (int i = 0; i < list.length(); i++) formats.add(list.getJSONObject(i));
            String audio = data.getQueryParameter("audio");
            audioFormat = audio == null ? null : new JSONObject(audio);
            JSONArray asked = new JSONArray(param(data, "questions", "[]"));
            for (int i = 0; i < asked.length(); i++) {
                JSONObject question = asked.getJSONObject(i);
                questions.add(question);
                // Answered state is stored per user and question id, so another user on the same
                // device starts with nothing answered.
                if (getSharedPreferences("video_questions", MODE_PRIVATE).getBoolean("q_answered_" + userKey + "_" + question.optString("id"), false)) {
                    answeredQuestions.add(question.optString("id"));
                }
            }
        } catch (Exception e) {
            showMessage("رابط التشغيل غير صالح أو ناقص. يرجى فتح الفيديو من المنصة مرة أخرى.");
            return;
        }
        showLoading("جاري التحقق من الجلسة...");
        // String.valueOf turns a null ANDROID_ID into the text "null".
        String hwid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiClient.executor.execute(new SecurePlaybackTask(userKey, String.valueOf(hwid), authToken, platformUrl,
                new SessionFailureListener() {
                    @Override public Object invoke(Object message, Boolean ok, String link) {
                        // The failure message "UPDATE_REQUIRED" sends the download link to task 6;
                        // any other message goes to task 4 as text.
                        runOnUiThread(new MainActivityActionTask2(MainActivity.this, "UPDATE_REQUIRED".equals(message) ? 6 : 4, "UPDATE_REQUIRED".equals(message) ? link : String.valueOf(message)));
                        return null;
                    }
                },
                new SessionSuccessListener() {
                    @Override public void onSuccess() {
                        hideLoading();
                        runOnUiThread(new MainActivityActionTask(MainActivity.this, 14));
                        // Playback starts only after the session is accepted.
                        startPlayback();
                    }
                }));
    }

    private static String param(Uri data, String name, String fallback) {
        String value = data.getQueryParameter(name);
        // A parameter that is present but empty returns "", not the fallback.
        return value == null ? fallback : value;
    }

    /** Lists the notes; choosing one asks before deleting it. */
    public void showNotesDialog() {
        JSONArray notes;
        try {
            // Malformed JSON or a missing "notes" array both give an empty dialog list.
            notes = new JSONObject(videoNotesJson).optJSONArray("notes");
        } catch (Exception e) {
            notes = null;
        }
        int count = notes == null ? 0 : notes.length();
        CharSequence[] items = new CharSequence[count];
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            JSONObject note = notes.optJSONObject(i);
            ids[i] = note.optInt("id");
            // A note with time_seconds 75 and content x is labelled "75s: x".
            items[i] = note.optInt("time_seconds") + "s: " + note.optString("content");
        }
        // Choosing an item opens a confirmation dialog; its delete button passes that note's id to
        // NoteDeleteListener.
        new android.app.AlertDialog.Builder(this).setTitle("ملاحظاتي").setItems(items, (dialog, which) ->
                new DialogBuilder(this).setTitle("حذف الملاحظة").setMessage(String.valueOf(items[which])).create()
                        .setPositiveButton("حذف", new NoteDeleteListener(this, ids[which]))
                        .setNegativeButton("إلغاء", new DismissListener(0)).show()).show();
    }

    public void reportFailure() {
        // Hides the overlay first, so the failure message is not covered.
        hideLoading();
        showMessage("تعذر تشغيل الفيديو. يرجى المحاولة مرة أخرى.");
    }
}
