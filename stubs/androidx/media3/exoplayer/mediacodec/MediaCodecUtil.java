// Stand-in for androidx.media3 MediaCodecUtil: decoder lookup in the platform's codec list.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) { super(cause); }
    }

    private MediaCodecUtil() {}

    /** The device's decoders (android.media.MediaCodecInfo) for the mime type, with the features asked for. */
    public static List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        // The list holds platform android.media.MediaCodecInfo objects, unlike media3, whose list
        // holds its own androidx MediaCodecInfo wrappers.
        List infos = new ArrayList();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) continue;
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                if ((!secure || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                        && (!tunneling || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }
}
