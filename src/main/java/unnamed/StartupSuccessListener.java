package unnamed;

/** Receives the looked-up video data (a JSONObject). */
public interface StartupSuccessListener extends SingleArgCallback {
}
