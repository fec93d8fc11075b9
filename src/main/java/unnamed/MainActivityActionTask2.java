/*
 * Runs one UI action against a MainActivity, chosen by the integer action code. The single string
 * argument serves as a download URL, message text, media URL or question id, depending on the
 * case. Cases 0, 6 and 7 render HTML assets in the activity's WebView and fall back to an external
 * intent or a native dialog when that throws. Case 2 loads and starts playback, case 8 tears
 * playback down, and cases 9 to 11 keep the answered-question set and its SharedPreferences copy
 * in step. Any other code hands the argument to WebAppInterface.applyRetryResult.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

import com.madaa.secureplayer.MainActivity;
import com.madaa.secureplayer.WebAppInterface;
import com.madaa.secureplayer.UpdateBridgeInterface;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivityActionTask2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 11 have dedicated cases and every other value takes
     * the default branch.
     */
    public final int action;
    public final MainActivity activity;
    /**
     * Interpreted per case: cases 0 and 2 parse it as a URI, case 6 passes it on to the update
     * bridge and dialog listener, and other cases treat it as text or an id.
     */
    public final String argument;

    public MainActivityActionTask2(MainActivity activity, int action, String argument) {
        this.action = action;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        String argument = this.argument;

        switch (this.action) {

            // Shows the download page, registers a completion receiver, enqueues the APK download
            // into the public Downloads folder and starts progress polling. If any step throws,
            // the argument is opened with ACTION_VIEW and the activity's task is finished instead.
            case 0: {
                // Set only after registration succeeds, so the catch block unregisters the
                // receiver exactly when it was registered and never calls unregisterReceiver on
                // one that was not.
                DownloadCompleteReceiver registeredReceiver = null;
                try {
                    // Show simple HTML download page
                    String html = activity.readAssetText("auto_update.html");
                    WebView webView = activity.webView;
                    // A null view goes to Checks.throwUninitialized with the field name, and the
                    // following throw ends the case in any event; the same guard is repeated
                    // before each required view below.
                    if (webView == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                    // Start download
                    DownloadManager.Request req = new DownloadManager.Request(
                            Uri.parse(argument));
                    req.setTitle("تحديث مشغل مدى");
                    req.setDescription("جاري تحميل التحديث الجديد");
                    req.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS, "madaa_update.apk");
                    req.setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    DownloadManager dm = (DownloadManager) activity
                            .getSystemService(Context.DOWNLOAD_SERVICE);

                    // Registered before enqueue so that a download which finishes quickly cannot
                    // send ACTION_DOWNLOAD_COMPLETE before the receiver is listening.
                    DownloadCompleteReceiver completeReceiver = new DownloadCompleteReceiver(activity, dm);

                    // From API 33 registration goes through ReceiverRegistrar; lower levels use
                    // the plain two-argument Context call.
                    if (Build.VERSION.SDK_INT >= 33) { // TIRAMISU
                        ReceiverRegistrar.registerReceiver(activity, completeReceiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } else {
                        activity.registerReceiver(completeReceiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                    registeredReceiver = completeReceiver;

                    // The id returned by enqueue is stored on the activity and passed to the
                    // progress task, so both refer to the same download.
                    long downId = dm.enqueue(req);
                    activity.updateDownloadId = downId;

                    // Progress check on the main looper
                    Handler old = activity.downloadProgressHandler;
                    // Clearing the previous handler's queue stops an earlier progress loop, so a
                    // second update request does not leave two loops polling at once.
                    if (old != null) old.removeCallbacksAndMessages(null);
                    Handler progressHandler = new Handler(Looper.getMainLooper());
                    activity.downloadProgressHandler = progressHandler;
                    // The first progress check runs on a later main-loop pass rather than inline.
                    progressHandler.post(new DownloadProgressTask(activity, downId, dm));
                } catch (Exception e) {
                    // Fallback: release the registered receiver, then open the link externally
                    if (registeredReceiver != null) activity.unregisterReceiver(registeredReceiver);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(argument));
                    activity.startActivity(intent);
                    // finishAffinity closes this activity and those below it in the task, leaving
                    // the external viewer in front.
                    activity.finishAffinity();
                }
                return;
            }

            case 1: {
                activity.showMessage(argument);
                return;
            }

            case 2: {
                // Case 2 switches the screen from the WebView to the player and plays the argument
                // URL in sensor-driven landscape orientation.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                View webView = activity.webView;
                if (webView == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView.setVisibility(View.GONE);

                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView.setVisibility(View.VISIBLE);

                View watermarkTextView = activity.watermarkTextView;
                if (watermarkTextView == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                watermarkTextView.setVisibility(View.VISIBLE);

                TextView watermarkTextView2 = activity.watermarkTextView;
                if (watermarkTextView2 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                watermarkTextView2.setText(activity.watermarkText);

                View watermarkTextView3 = activity.watermarkTextView;
                if (watermarkTextView3 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                Float alphaVal = FloatParser.parseFloat(activity.watermarkOpacity);
                // If FloatParser cannot turn watermarkOpacity into a number it yields null and the
                // alpha falls back to 0.3; for "0.6" the alpha is 0.6.
                watermarkTextView3.setAlpha(alphaVal != null ? alphaVal : 0.3f);

                View qualityBadge = activity.qualityBadge;
                if (qualityBadge == null) {
                    Checks.throwUninitialized("qualityBadge");
                    throw null;
                }
                qualityBadge.setVisibility(View.GONE);

                activity.showWatermark();

                // The player comes from getOrCreatePlayer, so it may be an instance reused from an
                // earlier load; the listener swap below accounts for that.
                ExoPlayer player = activity.getOrCreatePlayer();

                // Custom settings button
                PlayerView playerView2 = activity.playerView;
                if (playerView2 == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                View settingsBtn = playerView2.findViewById(R.id.exo_settings);
                if (settingsBtn != null) {
                    // This replaces the stock settings button's click handler. If the layout has
                    // no view with that id the lookup returns null and nothing is attached.
                    settingsBtn.setOnClickListener(new SettingsClickListener(activity, 0));
                }

                // Build headers
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("Referer", activity.platformUrl);
                // Origin is the platform URL minus one trailing slash, so "abc/" becomes "abc",
                // while a value without a trailing slash is used as is. Referer keeps the slash.
                String originVal = StringUtils.endsWith(activity.platformUrl, "/") ? activity.platformUrl.substring(0, activity.platformUrl.length() - 1) : activity.platformUrl;
                headers.put("Origin", originVal);

                // Media source setup
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                        .setUserAgent("Mozilla/5.0 (Linux; Android 13; SM-G991B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                        .setAllowCrossProtocolRedirects(true)
                        .setConnectTimeoutMs(15000)
                        .setReadTimeoutMs(15000)
                        .setDefaultRequestProperties(headers);

                // Every HTTP request of this source carries the Referer and Origin headers, a
                // fixed browser user agent and 15-second connect and read timeouts, and follows
                // redirects between http and https.
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                MediaItem mediaItem = MediaItem.fromUri(argument);
                MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);

                activity.watchLimitActive = false;
                if (activity.watchLimitType.length() > 0 && activity.watchLimitValue.length() > 0) {
                    // The limit applies only when both the limit type and value are non-empty and
                    // watchLimitMet does not match "true"; if either field is empty the flag stays
                    // false.
                    activity.watchLimitActive = !Checks.matches(activity.watchLimitMet, "true");
                }
                // watchedUpToMs starts at the saved resume position rather than zero, and
                // requiredWatchSeconds is reset for this load.
                activity.watchedUpToMs = activity.savedPositionMs;
                activity.requiredWatchSeconds = 0;

                // Remove old listener before adding new one
                PlayerEventListener old2 = activity.playerListener;
                // Without removing the earlier listener, a reused player would deliver each event
                // to two listeners.
                if (old2 != null) player.removeListener(old2);

                PlayerEventListener newListener = new PlayerEventListener(activity, player);
                activity.playerListener = newListener;
                player.addListener(newListener);

                player.setMediaSource(mediaSource);
                // The seek follows prepare on the new source, so it positions within this media.
                player.prepare();

                // Resume from saved position
                long savedPos = activity.savedPositionMs;
                if (savedPos > 0) {
                    player.seekTo(savedPos);
                    // Cleared so the saved position is applied once; a zero or negative position
                    // skips the seek entirely.
                    activity.savedPositionMs = 0L;
                }

                PlaybackParameters params = new PlaybackParameters(
                        activity.playbackSpeed);
                player.setPlaybackParameters(params);
                // Speed and autoplay are applied again on every load, so the player follows the
                // activity's stored choices.
                player.setPlayWhenReady(activity.playWhenReady);

                activity.resetWatermarkHandler();

                return;
            }

            case 3: {
                TextView loadingStatus = activity.loadingStatusText;
                if (loadingStatus != null) loadingStatus.setText(argument);
                return;
            }

            case 4: {
                activity.hideLoading();
                activity.showMessage(argument);
                return;
            }

            case 5: {
                // Only update if loading overlay is still visible
                View overlay = activity.loadingOverlay;
                // Status text that arrives after the overlay is hidden is dropped instead of
                // changing a label nobody can see.
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    TextView loadingStatus = activity.loadingStatusText;
                    if (loadingStatus != null) loadingStatus.setText(argument);
                }
                return;
            }

            case 6: {
                // Case 6 hides the player views, exposes an update bridge to the page and shows
                // the update alert asset. If any step throws, including a missing view caught by
                // the guards, the catch shows a native dialog whose confirm button gets an
                // UpdateConfirmListener with the same argument.
                try {
                    // Switch to WebView alert
                    activity.hideLoading();

                    View webView = activity.webView;
                    if (webView == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView.setVisibility(View.VISIBLE);

                    PlayerView playerView = activity.playerView;
                    if (playerView == null) {
                        Checks.throwUninitialized("playerView");
                        throw null;
                    }
                    playerView.setVisibility(View.GONE);

                    View watermarkTextView = activity.watermarkTextView;
                    if (watermarkTextView == null) {
                        Checks.throwUninitialized("watermarkTextView");
                        throw null;
                    }
                    watermarkTextView.setVisibility(View.GONE);

                    View qualityBadge = activity.qualityBadge;
                    if (qualityBadge == null) {
                        Checks.throwUninitialized("qualityBadge");
                        throw null;
                    }
                    qualityBadge.setVisibility(View.GONE);

                    // Add JavaScript interface for update download
                    WebView webView2 = activity.webView;
                    if (webView2 == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    // The bridge must be added before the page loads, because a JavaScript
                    // interface only becomes visible to scripts from the next page load.
                    webView2.addJavascriptInterface(new UpdateBridgeInterface(argument, activity), "UpdateBridge");

                    String vcode = "1788065746";
                    String html = activity.readAssetText("update_alert.html");
                    // The {{VERSION}} placeholder receives the fixed string vcode before the page
                    // is rendered.
                    html = StringUtils.replace(html, "{{VERSION}}", vcode);

                    WebView webView3 = activity.webView;
                    if (webView3 == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView3.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    // Fallback: simple dialog
                    new DialogBuilder(activity)
                            .setTitle("🔄 تحديث جديد متاح")
                            .setMessage(
                                    "يرجى التحديث الآن لضمان عمل المشغل بأفضل أداء.")
                            .create()
                            .setPositiveButton(
                                    "تحديث الآن",
                                    new UpdateConfirmListener(argument, activity, 0))
                            .show();
                }
                return;
            }

            case 7: {
                try {
                    // Set first, so the flag is true even when rendering fails and the fallback
                    // dialog with retry and exit buttons is shown instead.
                    activity.securityAlertShown = true;
                    // Hide loading and show WebView for alert
                    activity.hideLoading();

                    View webView = activity.webView;
                    if (webView == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView.setVisibility(View.VISIBLE);

                    PlayerView playerView = activity.playerView;
                    if (playerView == null) {
                        Checks.throwUninitialized("playerView");
                        throw null;
                    }
                    playerView.setVisibility(View.GONE);

                    View watermarkTextView = activity.watermarkTextView;
                    if (watermarkTextView == null) {
                        Checks.throwUninitialized("watermarkTextView");
                        throw null;
                    }
                    watermarkTextView.setVisibility(View.GONE);

                    View qualityBadge = activity.qualityBadge;
                    if (qualityBadge == null) {
                        Checks.throwUninitialized("qualityBadge");
                        throw null;
                    }
                    qualityBadge.setVisibility(View.GONE);

                    View questionsWebView = activity.questionsWebView;
                    // The questions view is optional here, so a null one is skipped rather than
                    // reported.
                    if (questionsWebView != null) questionsWebView.setVisibility(View.GONE);

                    // Add JavaScript interface
                    WebView webView2 = activity.webView;
                    if (webView2 == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    // AndroidBridge exposes WebAppInterface to the alert page and is attached
                    // before loadDataWithBaseURL so the page's scripts can see it.
                    webView2.addJavascriptInterface(new WebAppInterface(activity), "AndroidBridge");

                    String html = activity.readAssetText("security_alert.html");
                    // The message is HTML-escaped before newlines become <br>, so tags in the
                    // argument show as text while line breaks survive: "a<b\nc" becomes
                    // "a&lt;b<br>c". Escaping after the replacement would turn the inserted <br>
                    // into visible text.
                    html = StringUtils.replace(html, "{{MESSAGE}}", StringUtils.replace(TextUtils.htmlEncode(argument), "\n", "<br>"));

                    WebView webView3 = activity.webView;
                    if (webView3 == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView3.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    // Fallback: simple dialog
                    new DialogBuilder(activity)
                            .setTitle("⚠️ تنبيه أمني")
                            .setMessage(argument)
                            .create()
                            .setPositiveButton(
                                    "إعادة المحاولة",
                                    new PlayerDialogListener(activity, 0))
                            .setNegativeButton("خروج", new PlayerDialogListener(activity, 1))
                            .show();
                }
                return;
            }

            // Case 8 ends playback: the player is released and dropped, the watermark timer is
            // cancelled, the video views are hidden and the argument is shown as a message.
            case 8: {
                // Stop and release the player
                try {
                    PlayerEventListener listener = activity.playerListener;
                    if (listener != null) {
                        Player existing = activity.exoPlayer;
                        // Detaching first keeps the listener from receiving the events that stop
                        // and release produce.
                        if (existing != null) existing.removeListener(listener);
                    }
                    activity.playerListener = null;
                    Player player = activity.exoPlayer;
                    if (player != null) player.stop();
                    Player player2 = activity.exoPlayer;
                    if (player2 != null) player2.release();
                    // Nulling the field keeps later code that reads exoPlayer, such as case 11,
                    // away from the released instance.
                    activity.exoPlayer = null;
                } catch (Exception e) {
                    // ignore
                }
                // Cancel watermark
                try {
                    // Errors in either teardown block are swallowed, so the views below are still
                    // hidden and the message still shown.
                    Handler wh = activity.watermarkHandler;
                    if (wh != null) wh.removeCallbacksAndMessages(null);
                    activity.watermarkHandler = null;
                } catch (Exception e) {
                    // ignore
                }
                activity.hideWatermark();

                // Hide all video components
                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView.setVisibility(View.GONE);
                View watermarkTextView = activity.watermarkTextView;
                if (watermarkTextView == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                watermarkTextView.setVisibility(View.GONE);
                View qualityBadge = activity.qualityBadge;
                if (qualityBadge == null) {
                    Checks.throwUninitialized("qualityBadge");
                    throw null;
                }
                qualityBadge.setVisibility(View.GONE);
                View questionsWebView = activity.questionsWebView;
                if (questionsWebView != null) questionsWebView.setVisibility(View.GONE);
                activity.showMessage(argument);
                return;
            }

            case 9: {
                // Case 9 records the question id in memory and, only when a user key exists,
                // persists it under "q_answered_<userKey>_<id>" in the video_questions
                // preferences; userKey "u1" and id "42" give "q_answered_u1_42".
                activity.answeredQuestions.add(argument);
                String key = activity.userKey;
                if (key != null) {
                    SharedPreferences sp = activity
                            .getSharedPreferences("video_questions", Context.MODE_PRIVATE);
                    // apply writes asynchronously, so the in-memory set is the copy that is
                    // current right away.
                    sp.edit().putBoolean("q_answered_" + key + "_" + argument, true).apply();
                }
                return;
            }

            case 10: {
                // Case 10 reverses case 9: it drops the id from the set and removes the same
                // preference key, leaving other users' keys untouched.
                activity.answeredQuestions.remove(argument);
                String key = activity.userKey;
                if (key != null) {
                    SharedPreferences sp = activity
                            .getSharedPreferences("video_questions", Context.MODE_PRIVATE);
                    sp.edit().remove("q_answered_" + key + "_" + argument).apply();
                }
                return;
            }

            case 11: {
                // Case 11 records the answer as case 9 does, then closes the question view, clears
                // shownQuestion and resumes playback if a player exists.
                activity.answeredQuestions.add(argument);
                if (activity.userKey != null) {
                    SharedPreferences sp = activity
                            .getSharedPreferences("video_questions", Context.MODE_PRIVATE);
                    sp.edit().putBoolean(
                            "q_answered_" + activity.userKey + "_" + argument,
                            true).apply();
                }
                View questionsWebView = activity.questionsWebView;
                if (questionsWebView != null) {
                    questionsWebView.setVisibility(View.GONE);
                }
                activity.shownQuestion = null;
                Player player = activity.exoPlayer;
                if (player != null) player.play();
                return;
            }

            default:
                // Every unmatched action code ends here, so an unknown code still invokes
                // applyRetryResult rather than doing nothing.
                WebAppInterface.applyRetryResult(activity,
                        argument);
                return;
        }
    }
}
