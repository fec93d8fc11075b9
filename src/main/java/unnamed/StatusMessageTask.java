package unnamed;

/** Reports a registration failure on the main thread: kind 0 update required, kind 1 a message. */
public final class StatusMessageTask implements Runnable {
    public final SessionFailureListener listener;
    public final String text;
    public final int kind;

    public StatusMessageTask(SessionFailureListener listener, String text, int kind) {
        this.listener = listener;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // text is the download link of the new version
            listener.invoke("UPDATE_REQUIRED", Boolean.FALSE, text);
        } else {
            listener.invoke(text, Boolean.FALSE, "");
        }
    }
}
