package unnamed;

/** What starts a video lookup; the lookup belongs to it. */
public interface StartupOwner {
}
