package unnamed;

/** Offline DRM key set id handed to OfflineLicenseHelper. */
public final class LicenseKeySet {
    public final byte[] keySetId;

    public LicenseKeySet(byte[] keySetId) {
        this.keySetId = keySetId;
    }
}
