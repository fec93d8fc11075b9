// Stand-in for androidx.media3 VideoRendererEventListener: video renderer events and their dispatcher.
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

public interface VideoRendererEventListener {
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onVideoCodecError(Exception error) {}
    default void onVideoDecoderReleased(String decoderName) {}

    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) { this.listener = listener; }

        /** Callback dispatcher: video size change. */
        public static void f(EventDispatcher d, VideoSize size) { if (d.listener != null) d.listener.onVideoSizeChanged(size); }

        /** Callback dispatcher: codec error. */
        public static void b(EventDispatcher d, Exception error) { if (d.listener != null) d.listener.onVideoCodecError(error); }

        /** Callback dispatcher: decoder released. */
        public static void i(EventDispatcher d, String name) { if (d.listener != null) d.listener.onVideoDecoderReleased(name); }
    }
}
