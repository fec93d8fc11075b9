package unnamed;

/** Receives the lookup's error message. */
public interface StartupFailureListener extends SingleArgCallback {
}
