// Stand-in for androidx.media3 DefaultAudioSink: default AudioSink; dispatches track-released events.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink implements AudioSink {
    /** Callback dispatcher: tells the listener an audio track with this config was released. */
    public static void b(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) { listener.onAudioTrackReleased(config); }
}
