package unnamed;

/** Information about a loaded media item, handed to an ErrorCallback. */
public final class MediaItemInfo {
}
