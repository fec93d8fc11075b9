/*
 * Runs the whole app inside Robolectric against a local PlatformServer and prints what ends up on
 * screen. run starts the server, opens MainActivity from a view intent, lets background work
 * settle with idle, and prints the view tree plus the latest toast and dialog. With the behind
 * property set, it also runs the gate's passing steps and prints again.
 */
package com.madaa.secureplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;
import unnamed.ContextTask;
import unnamed.MainActivityActionTask;

/** The README's start command: the app from a deep link (-Dlink, {platform} = the stand-in's URL), printing the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        // The data system property picks the JSON file the server is started with.
        PlatformServer server = PlatformServer.start(System.getProperty("data", "stubs/platform/platform.json"), 0);
        // Only the {platform} placeholder is replaced, so a custom link without it keeps its own
        // platform address.
        String link = System.getProperty("link", "madaaplayer://play?platform={platform}&user=u1&token=secret-u1").replace("{platform}", server.url());
        System.out.println("== link: " + link);
        // setup drives the activity through create, start and resume with the deep-link intent as
        // its launch intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        idle(4000);
        print(activity);
        // Boolean.getBoolean is true only when the system property behind is set to true.
        if (Boolean.getBoolean("behind")) {
            System.out.println("== behind the gate: what its passing path runs (ContextTask 4, then case 8)");
            new ContextTask(activity.getApplicationContext(), 4).run();
            new MainActivityActionTask(activity, 8).run();
            idle(4000);
            print(activity);
        }
        server.stop();
    }

    static void idle(long ms) throws InterruptedException {
        // Waits in real time rather than looper time, draining the main looper every 50 ms so
        // results that other threads post to it get run; 4000 ms gives about 80 drains.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void print(MainActivity activity) {
        System.out.println("== screen");
        dump(activity.getWindow().getDecorView(), "");
        // Toasts and dialogs have their own windows, so they are read from Robolectric's records.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("dialog: " + shadow.getTitle() + " | " + shadow.getMessage());
        }
    }

    static void dump(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Ids of 0 or below print nothing, and an id with no resource entry prints in hex
            // instead.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = Integer.toHexString(view.getId());
        }
        String line = indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line += ": " + ((TextView) view).getText();
        if (view instanceof androidx.media3.ui.PlayerView && ((androidx.media3.ui.PlayerView) view).getPlayer() instanceof androidx.media3.exoplayer.ExoPlayer) {
            androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) ((androidx.media3.ui.PlayerView) view).getPlayer();
            line += player.getMediaSource() == null ? ": no media" : ": playing " + player.getMediaSource().getMediaItem().uri + " at " + player.getCurrentPosition() + " ms, playWhenReady " + player.getPlayWhenReady();
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // The first pattern removes style and script blocks with their contents, and the
            // second removes any other tag. Whitespace runs then collapse, so
            // "<p>Hi</p>\n<b>x</b>" prints as "Hi x".
            line += ": " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<(style|script).*?</\\1>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
