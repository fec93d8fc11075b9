// Stand-in for androidx.media3 MediaCodecSelector: picks decoders for a mime type.
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public interface MediaCodecSelector {
    List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException;
}
