// Stand-in for androidx.media3 AudioRendererEventListener: audio renderer events and their dispatcher.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    default void onAudioDecoderReleased(String decoderName) {}

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) { this.listener = listener; }

        /** Callback dispatcher: reports a released decoder to the listener. */
        public static void l(EventDispatcher dispatcher, String decoderName) {
            if (dispatcher.listener != null) dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
