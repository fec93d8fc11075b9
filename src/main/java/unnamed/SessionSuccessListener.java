package unnamed;

/** Told when session registration succeeds. */
public interface SessionSuccessListener {
    void onSuccess();
}
