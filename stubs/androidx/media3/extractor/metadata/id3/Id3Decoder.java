// Stand-in for androidx.media3 Id3Decoder: ID3 decoder's frame filter; the default refuses every frame.
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** Default predicate: decode no frame. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) { return false; }
}
