/*
 * Sends one POST with a JSON body naming the user and the note to the platform's note-delete path,
 * then reports through the callback whether the response code was exactly 200. Any exception along
 * the way counts as failure, so the callback runs once per run with either true or false.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Deletes one note on the platform; the callback gets whether the platform accepted it. */
public final class NoteRequestTask implements Runnable {
    public final int noteId;
    public final String userKey;
    public final String authToken;
    public final String platformUrl;
    public final BooleanCallback callback;

    public NoteRequestTask(int noteId, String userKey, String authToken, String platformUrl, BooleanCallback callback) {
        this.noteId = noteId;
        this.userKey = userKey;
        this.authToken = authToken;
        this.platformUrl = platformUrl;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.buildUrl(platformUrl, "api/secure-player/notes/delete")).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Authorization", "Bearer " + authToken);
            JSONObject body = new JSONObject().put("user_id", userKey).put("note_id", noteId);
            // The try-with-resources closes the body stream before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as accepted, so 201, 204 or a redirect all give false; asking for
            // the code also sends the request.
            ok = connection.getResponseCode() == 200;
            connection.disconnect();
        } catch (Exception e) {
            // Timeouts, a bad URL, JSON or I/O failures all end here as false.
            ok = false;
        }
        callback.invoke(ok);
    }
}
