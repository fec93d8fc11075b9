/*
 * Collects many actions on the main activity into one Runnable, with the action chosen by mode.
 * Mode 0 checks the environment in a fixed order: emulator, debugger, root, app signature,
 * installer. On the first failure it posts a new task to the UI thread to report it and stops.
 * When every check passes, it starts a background ContextTask, registers a network callback once,
 * and posts mode 8. It then sleeps 30 seconds and queues a config fetch, so it has to run off the
 * UI thread. The other modes switch between the web view and native player layouts, tear down the
 * process, show dialogs and messages, draw note markers on the time bar, or hand off to
 * WebAppInterface.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Debug;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

import com.madaa.secureplayer.MainActivity;
import com.madaa.secureplayer.VideoProgressBridge;
import com.madaa.secureplayer.VideoNotesBridge;
import com.madaa.secureplayer.VideoQuestionsBridge;
import com.madaa.secureplayer.WebAppInterface;
import com.madaa.secureplayer.security.NativeSecurity;
import com.scottyab.rootbeer.RootBeer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Modes that touch views read the activity's fields directly. When a field is null,
 * Checks.throwUninitialized is called, and the throw null after it ends the branch in case that
 * call returns.
 */
public final class MainActivityActionTask implements Runnable {
    /**
     * Values 0 to 16 each have their own branch. Any other value, negative ones included, runs the
     * default branch.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityActionTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void run() {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The native result is used only when the native library is loaded. Otherwise the
                // Java checks below decide.
                NativeSecurity nativeSecurity = NativeSecurity.INSTANCE;
                if (nativeSecurity.isNativeLoaded() && nativeSecurity.isEmulator()) {
                    activity.runOnUiThread(new MainActivityActionTask(activity, 4));
                    return;
                }
                // Build fields are lowercased with Locale.ROOT, so the fixed lowercase patterns
                // match the same way whatever the device locale is.
                String model = Build.MODEL.toLowerCase(Locale.ROOT);
                String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
                String hardware = Build.HARDWARE.toLowerCase(Locale.ROOT);
                String board = Build.BOARD.toLowerCase(Locale.ROOT);
                String product = Build.PRODUCT.toLowerCase(Locale.ROOT);
                String fingerprint = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
                // A single match among these is enough to report an emulator. The fingerprint is
                // tested by prefix, and every other field by substring.
                if (StringUtils.startsWith(fingerprint, "generic", false) || StringUtils.containsText(fingerprint, "vbox") || StringUtils.containsText(model, "google_sdk") || StringUtils.containsText(model, "emulator") || StringUtils.containsText(model, "android sdk built for x86") || StringUtils.containsText(manufacturer, "genymotion") || StringUtils.containsText(manufacturer, "changan") || StringUtils.containsText(manufacturer, "changzhou") || StringUtils.containsText(hardware, "goldfish") || StringUtils.containsText(hardware, "ranchu") || StringUtils.containsText(hardware, "vbox86") || StringUtils.containsText(hardware, "ttvm") || StringUtils.containsText(board, "nox") || StringUtils.containsText(product, "sdk_google") || StringUtils.containsText(product, "vbox86p") || StringUtils.containsText(product, "emulator") || StringUtils.containsText(product, "simulator")) {
                    activity.runOnUiThread(new MainActivityActionTask(activity, 4));
                    return;
                }
                // Each path is tested in turn, and the first one that exists reports an emulator.
                String[] emulatorFiles = {"/dev/qemu_pipe", "/system/bin/ldplayer", "/system/bin/lsld", "/system/lib/libldplayer.so", "/system/bin/nox-prop", "/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/androVM-prop"};
                int fileIndex = 0;
                while (true) {
                    // Once every path is absent, the remaining checks run in this order: CPU info,
                    // debugger, root, signature, installer.
                    if (fileIndex >= emulatorFiles.length) {
                        // An emulator kernel or hypervisor mentioned in the CPU info also counts as an emulator
                        try {
                            // Any failure while reading this file is ignored, and the checks go on
                            // as though nothing matched.
                            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(new File("/proc/cpuinfo")), CharsetHolder.DEFAULT);
                            String readAll;
                            try {
                                readAll = IoUtils.readAll(inputStreamReader);
                            } catch (Throwable th) {
                                // The reader is closed with the original throwable kept. The
                                // throwable is rethrown, and the catch below absorbs it if it is
                                // an Exception.
                                IoUtils.closeAfterError(inputStreamReader, th);
                                throw th;
                            }
                            inputStreamReader.close();
                            if (StringUtils.containsText(readAll, "goldfish") || StringUtils.containsText(readAll, "hypervisor")) {
                                activity.runOnUiThread(new MainActivityActionTask(activity, 4));
                                return;
                            }
                        } catch (Exception unused) {
                        }
                        // Both debugger conditions must be false to continue. Otherwise mode 5 is
                        // posted at the end of this block.
                        if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                            Context applicationContext = activity.getApplicationContext();
                            // A loaded native library that reports root ends the check at once. In
                            // every other case, including a native "not rooted" result, RootBeer
                            // decides.
                            if (nativeSecurity.isNativeLoaded() && nativeSecurity.isRooted() ? true : new RootBeer(applicationContext).isRooted()) {
                                activity.runOnUiThread(new MainActivityActionTask(activity, 6));
                                return;
                            }
                            Context applicationContext1 = activity.getApplicationContext();
                            boolean verifyAppSignature;
                            // With the native library loaded, the comparison is done natively.
                            // Otherwise the SHA-256 of the first signature is compared below.
                            if (nativeSecurity.isNativeLoaded()) {
                                verifyAppSignature = nativeSecurity.verifyAppSignature(applicationContext1, "I+9WUWvCts90jDe2f91qsuf8RGEsfNrArBeJlSm/CQg=");
                            } else {
                                Signature[] signatures = null;
                                try {
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    PackageInfo packageInfo;
                                    // From API 28 the flag 134217728 (GET_SIGNING_CERTIFICATES) is
                                    // used with SigningInfo. Older releases use 64
                                    // (GET_SIGNATURES) and the signatures array.
                                    if (sdkInt >= 28) {
                                        packageInfo = applicationContext1.getPackageManager().getPackageInfo(applicationContext1.getPackageName(), 134217728);
                                    } else {
                                        packageInfo = applicationContext1.getPackageManager().getPackageInfo(applicationContext1.getPackageName(), 64);
                                    }
                                    if (sdkInt >= 28) {
                                        SigningInfo signingInfo = packageInfo.signingInfo;
                                        if (signingInfo != null) {
                                            // Multiple signers give the APK contents signers, a
                                            // single signer gives the certificate history. In both
                                            // cases only index 0 is compared.
                                            if (signingInfo.hasMultipleSigners()) {
                                                signatures = signingInfo.getApkContentsSigners();
                                            } else {
                                                signatures = signingInfo.getSigningCertificateHistory();
                                            }
                                        }
                                    } else {
                                        signatures = packageInfo.signatures;
                                    }
                                    if (signatures != null && signatures.length != 0) {
                                        // Base64 flag 2 is NO_WRAP, so the encoded digest has no
                                        // trailing newline that would make the string comparison
                                        // fail.
                                        String signatureHash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()), 2);
                                        verifyAppSignature = Checks.areEqual(signatureHash, "I+9WUWvCts90jDe2f91qsuf8RGEsfNrArBeJlSm/CQg=");
                                        if (!verifyAppSignature) {
                                            Log.e("SecurePlayer", "Signature verification failed! Expected: I+9WUWvCts90jDe2f91qsuf8RGEsfNrArBeJlSm/CQg=, Got: " + signatureHash);
                                        }
                                    } else {
                                        // An empty or missing signature list counts as a failed
                                        // check.
                                        verifyAppSignature = false;
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the package info or hashing also
                                    // fails the check, after logging it.
                                    Log.e("SecurePlayer", "Error verifying app signature", e);
                                    verifyAppSignature = false;
                                }
                            }
                            // A failed check posts mode 7 and skips the installer check and
                            // everything after it.
                            if (!verifyAppSignature) {
                                activity.runOnUiThread(new MainActivityActionTask(activity, 7));
                                return;
                            }
                            Context applicationContext2 = activity.getApplicationContext();
                            // A non-null result counts as a failure and is passed to
                            // MainActivityActionTask2 mode 1. Null lets the start-up continue.
                            String installer = InstallerCheck.checkInstaller(applicationContext2);
                            if (installer != null) {
                                activity.runOnUiThread(new MainActivityActionTask2(activity, 1, installer));
                                return;
                            }
                            Context applicationContext3 = activity.getApplicationContext();
                            // This is reached only after every check above has passed.
                            ApiClient.executor.execute(new ContextTask(applicationContext3, 4));
                            NetworkMonitor networkMonitor = activity.networkMonitor;
                            Context applicationContext4 = activity.getApplicationContext();
                            // Register the connectivity callback only once
                            if (networkMonitor.callback == null) {
                                ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext4.getSystemService(Context.CONNECTIVITY_SERVICE);
                                // The callback is stored before registration, so a later run skips
                                // this block even if registerNetworkCallback throws.
                                ConnectivityCallback connectivityCallback = new ConnectivityCallback(applicationContext4, connectivityManager, networkMonitor);
                                networkMonitor.callback = connectivityCallback;
                                NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                                try {
                                    connectivityManager.registerNetworkCallback(networkRequest, connectivityCallback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Loading is hidden and the deep link handled before the wait, so the
                            // UI does not depend on the config fetch.
                            activity.runOnUiThread(new MainActivityActionTask(activity, 8));
                            try {
                                // The wait is 30,000 ms, which is 30 s, and it blocks this worker
                                // thread.
                                Thread.sleep(30000L);
                            } catch (InterruptedException unused2) {
                                // An interrupt during the wait ends the task without fetching the
                                // config.
                                return;
                            }
                            Context applicationContext5 = activity.getApplicationContext();
                            SuccessCallback successCallback = new SuccessCallback(activity, 0);
                            FailureCallback failureCallback = new FailureCallback(activity, 0);
                            // The fetch runs on the ApiClient executor and reports back through
                            // the two mode 0 callbacks bound to this activity.
                            ApiClient.executor.execute(new ConfigFetchTask(applicationContext5, successCallback, failureCallback, 0));
                            return;
                        }
                        activity.runOnUiThread(new MainActivityActionTask(activity, 5));
                        return;
                    } else {
                        if (new File(emulatorFiles[fileIndex]).exists()) {
                            activity.runOnUiThread(new MainActivityActionTask(activity, 4));
                            return;
                        }
                        fileIndex++;
                    }
                }
            }
            // The player listener is removed before release and both fields are nulled. Any
            // exception is swallowed, so the process still ends below.
            case 1: {
                try {
                    PlayerEventListener playerEventListener = activity.playerListener;
                    if (playerEventListener != null) {
                        Player player = activity.exoPlayer;
                        if (player != null) {
                            player.removeListener(playerEventListener);
                        }
                    }
                    activity.playerListener = null;
                    Player exoPlayer = activity.exoPlayer;
                    if (exoPlayer != null) {
                        exoPlayer.release();
                    }
                    activity.exoPlayer = null;
                } catch (Exception unused) {
                }
                try {
                    // The web view is hidden and destroyed, with errors ignored for the same
                    // reason.
                    View webView = activity.webView;
                    if (webView == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView.setVisibility(View.GONE);
                    WebView webView2 = activity.webView;
                    if (webView2 == null) {
                        Checks.throwUninitialized("webView");
                        throw null;
                    }
                    webView2.destroy();
                } catch (Exception unused2) {
                }
                // The task's activities are finished first, then the process is killed.
                // System.exit is reached only if the kill has not yet taken effect.
                activity.finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            }
            // Mode 2 matches mode 9 line for line.
            case 2:
                // The web view replaces the native player, which is stopped but not released so
                // it can be reused.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                activity.hideWatermark();
                View webView3 = activity.webView;
                if (webView3 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView3.setVisibility(View.VISIBLE);
                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView.setVisibility(View.GONE);
                TextView textView = activity.watermarkTextView;
                if (textView == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                textView.setVisibility(View.GONE);
                View qualityBadge = activity.qualityBadge;
                if (qualityBadge == null) {
                    Checks.throwUninitialized("qualityBadge");
                    throw null;
                }
                qualityBadge.setVisibility(View.GONE);
                Player exoPlayer2 = activity.exoPlayer;
                if (exoPlayer2 != null) {
                    exoPlayer2.stop();
                }
                return;
            // Mode 3 does what mode 2 does, but locks the screen to sensor landscape and also
            // exposes three JavaScript bridges to the page.
            case 3:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity.hideWatermark();
                View webView4 = activity.webView;
                if (webView4 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView4.setVisibility(View.VISIBLE);
                PlayerView playerView2 = activity.playerView;
                if (playerView2 == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView2.setVisibility(View.GONE);
                TextView textView2 = activity.watermarkTextView;
                if (textView2 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                textView2.setVisibility(View.GONE);
                View qualityBadge2 = activity.qualityBadge;
                if (qualityBadge2 == null) {
                    Checks.throwUninitialized("qualityBadge");
                    throw null;
                }
                qualityBadge2.setVisibility(View.GONE);
                Player exoPlayer3 = activity.exoPlayer;
                if (exoPlayer3 != null) {
                    exoPlayer3.stop();
                }
                WebView webView5 = activity.webView;
                if (webView5 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                // WebView injects objects added with addJavascriptInterface only on the next page
                // load, so the current page does not see them until it reloads.
                webView5.addJavascriptInterface(new VideoProgressBridge(activity), "VideoProgressBridge");
                WebView webView6 = activity.webView;
                if (webView6 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView6.addJavascriptInterface(new VideoNotesBridge(activity), "VideoNotesBridge");
                WebView webView7 = activity.webView;
                if (webView7 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView7.addJavascriptInterface(new VideoQuestionsBridge(activity), "VideoQuestionsBridge");
                return;
            // Modes 4 to 7 show the message chosen by mode 0: emulator for 4, debugger for 5, root
            // for 6, signature for 7.
            case 4:
                activity.showMessage("عذراً، لا يمكن تشغيل هذا التطبيق داخل المحاكيات (Emulators) لأسباب أمنية.");
                return;
            case 5:
                activity.showMessage("تم اكتشاف بيئة تطوير وفحص (Debugger) نشطة.\nيرجى إغلاق أدوات التطوير للمتابعة.");
                return;
            case 6:
                activity.showMessage("عذراً، لا يمكن تشغيل التطبيق على أجهزة مكسورة الحماية (Rooted) لأسباب أمنية.");
                return;
            case 7:
                activity.showMessage("تم اكتشاف تعديل غير مصرح به على التطبيق.\nيرجى تحميل النسخة الأصلية للمتابعة.");
                return;
            // Posted by mode 0 once all checks pass. It handles the intent that started the
            // activity.
            case 8:
                activity.hideLoading();
                activity.handleDeepLink(activity.getIntent());
                return;
            case 9:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                activity.hideWatermark();
                View webView8 = activity.webView;
                if (webView8 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView8.setVisibility(View.VISIBLE);
                PlayerView playerView3 = activity.playerView;
                if (playerView3 == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView3.setVisibility(View.GONE);
                TextView textView3 = activity.watermarkTextView;
                if (textView3 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                textView3.setVisibility(View.GONE);
                View qualityBadge3 = activity.qualityBadge;
                if (qualityBadge3 == null) {
                    Checks.throwUninitialized("qualityBadge");
                    throw null;
                }
                qualityBadge3.setVisibility(View.GONE);
                Player exoPlayer4 = activity.exoPlayer;
                if (exoPlayer4 != null) {
                    exoPlayer4.stop();
                }
                return;
            // Switches to the native player in landscape with the watermark shown. It is the
            // reverse of the web view modes.
            case 10:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                View webView9 = activity.webView;
                if (webView9 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView9.setVisibility(View.GONE);
                PlayerView playerView4 = activity.playerView;
                if (playerView4 == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                playerView4.setVisibility(View.VISIBLE);
                TextView textView4 = activity.watermarkTextView;
                if (textView4 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                textView4.setVisibility(View.VISIBLE);
                TextView textView5 = activity.watermarkTextView;
                if (textView5 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                textView5.setText(activity.watermarkText);
                TextView textView6 = activity.watermarkTextView;
                if (textView6 == null) {
                    Checks.throwUninitialized("watermarkTextView");
                    throw null;
                }
                // When FloatParser.parseFloat gives null, the alpha falls back to 0.3. A value of
                // "0.5" gives alpha 0.5.
                Float parseFloat = FloatParser.parseFloat(activity.watermarkOpacity);
                textView6.setAlpha(parseFloat != null ? parseFloat.floatValue() : 0.3f);
                activity.showWatermark();
                // The player is obtained before the settings button is wired. When the layout has
                // no exo_settings view, no listener is set.
                activity.getOrCreatePlayer();
                PlayerView playerView5 = activity.playerView;
                if (playerView5 == null) {
                    Checks.throwUninitialized("playerView");
                    throw null;
                }
                View findViewById = playerView5.findViewById(R.id.exo_settings);
                if (findViewById != null) {
                    findViewById.setOnClickListener(new SettingsClickListener(activity, 1));
                }
                // Loading stays visible here. Mode 11, for one, hides it.
                activity.showLoading("جاري تجهيز المشغل...");
                return;
            // Hides loading and shows a long toast about missing video data.
            case 11:
                activity.hideLoading();
                Toast.makeText(activity, "خطأ في تشغيل الفيديو: لم يتم العثور على بيانات", Toast.LENGTH_LONG).show();
                return;
            // When restrictedMessage is empty, the fixed default text is used. The positive button
            // uses DismissListener mode 0.
            case 12:
                DialogBuilder alertDialogBuilder = new DialogBuilder(activity).setTitle("محتوى مقيّد");
                String str = activity.restrictedMessage;
                if (str.length() <= 0) {
                    str = "يجب عليك مشاهدة الفيديو بالكامل ولا يمكنك التقديم.";
                }
                alertDialogBuilder.params.message = str;
                alertDialogBuilder.setPositiveButton("حسناً، فهمت", new DismissListener(0));
                alertDialogBuilder.show();
                return;
            // Delegates entirely to activity.reportFailure.
            case 13:
                activity.reportFailure();
                return;
            // Parses videoNotesJson and marks each note's time on the progress bar. Any parse
            // error is printed and the markers are left unchanged.
            case 14:
                try {
                    PlayerView playerView6 = activity.playerView;
                    if (playerView6 == null) {
                        Checks.throwUninitialized("playerView");
                        throw null;
                    }
                    DefaultTimeBar defaultTimeBar = playerView6.findViewById(R.id.exo_progress);
                    // Note timestamps are shown as markers on the progress bar
                    if (defaultTimeBar != null) {
                        ArrayList<JSONObject> notes = new ArrayList<>();
                        // A missing "notes" array gives empty marker arrays, which clears any
                        // existing markers.
                        JSONArray notesArray = new JSONObject(activity.videoNotesJson).optJSONArray("notes");
                        if (notesArray != null) {
                            int length = notesArray.length();
                            for (int i = 0; i < length; i++) {
                                notes.add(notesArray.getJSONObject(i));
                            }
                        }
                        long[] markerTimesMs = new long[notes.size()];
                        boolean[] markersPlayed = new boolean[notes.size()];
                        int i = 0;
                        while (i < notes.size()) {
                            // The 1000L widens the product to long before multiplying. For
                            // example, time_seconds 90 gives 90,000 ms, and a missing key gives 0.
                            markerTimesMs[i] = notes.get(i).optInt("time_seconds", 0) * 1000L;
                            markersPlayed[i] = true;
                            i++;
                        }
                        // Every marker is drawn as played, and the count includes all parsed
                        // notes.
                        defaultTimeBar.setAdGroupTimesMs(markerTimesMs, markersPlayed, notes.size());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // JSON errors are only printed, so the player keeps running without markers.
                    e.printStackTrace();
                    return;
                }
            case 15:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                // Loads the bundled page with a null base URL, so relative links resolve against
                // about:blank.
                String readAssetText = activity.readAssetText("waiting_screen.html");
                WebView webView10 = activity.webView;
                if (webView10 == null) {
                    Checks.throwUninitialized("webView");
                    throw null;
                }
                webView10.loadDataWithBaseURL(null, readAssetText, "text/html", "UTF-8", null);
                return;
            // Modes 16 and above delegate to WebAppInterface. 16 evaluates the retry check, and
            // every other value starts it.
            case 16:
                WebAppInterface.evaluateRetryCheck(activity);
                return;
            default:
                WebAppInterface.startRetryCheck(activity);
                return;
        }
    }
}
