// Stand-in for androidx.media3 MediaCodecUtil: decoder lookup; no codecs exist here, so lists are empty.
package androidx.media3.exoplayer.mediacodec;

import java.util.Collections;
import java.util.List;

public final class MediaCodecUtil {
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) { super(cause); }
    }

    private MediaCodecUtil() {}

    public static List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        return Collections.emptyList();
    }
}
