// Stand-in for androidx.media3 AudioSink: audio output with its Listener and AudioTrackConfig.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        default void onAudioTrackReleased(AudioTrackConfig config) {}
    }

    final class AudioTrackConfig {
        public final int encoding, sampleRate, channelConfig;

        public AudioTrackConfig(int encoding, int sampleRate, int channelConfig) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
        }
    }
}
