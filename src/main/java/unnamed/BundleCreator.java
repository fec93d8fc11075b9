/*
 * One object serves three callback interfaces, and the constructor's kind picks the behavior of
 * fromBundle only. fromBundle maps kind codes 1, 10, 11 and 23 through 28 to the bundle restorer
 * of one media3 type, and sends any other code to StreamKey.fromBundle. apply wraps a Clock in a
 * new DefaultAnalyticsCollector, and evaluate forwards to Id3Decoder, whatever the kind. The
 * static helpers each build a message by string concatenation and throw an exception of a fixed
 * type. None of them returns normally, so callers follow them with a return only to satisfy the
 * compiler.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BundleCreator implements Bundleable.Creator, ObjectFunction, Id3Decoder.FramePredicate {
    /**
     * Chooses the fromBundle branch. Values not listed, including 0, fall through to StreamKey.
     */
    public final int kind;

    public BundleCreator(int i) {
        this.kind = i;
    }

    /**
     * The leading empty string forces string concatenation, so null arguments appear as "null"
     * instead of causing a NullPointerException.
     */
    public static void throwIllegalArgumentJoined(Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2);
    }

    /**
     * The object comes first in the parameters but last in the message: (5, "bad index ") gives
     * "bad index 5".
     */
    public static void throwIoExceptionFor(Object obj, String str) throws IOException {
        throw new IOException(str + obj);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Example: ("bad size: ", 5) throws with the message "bad size: 5".
     */
    public static void throwIllegalArgumentForLong(String str, long j) {
        throw new IllegalArgumentException(str + j);
    }

    /**
     * Example: ("read ", 10, 4) gives the message "read 10 actual: 4".
     */
    public static void throwEofException(String str, long j, long j2) throws EOFException {
        throw new EOFException(str + j + " actual: " + j2);
    }

    public static void throwIllegalArgumentForLongAnd(String str, long j, Object obj) {
        throw new IllegalArgumentException(str + j + obj);
    }

    public static void throwIllegalStateForPair(String str, Object obj, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    /**
     * The four objects are appended in argument order with no separators between them.
     */
    public static void throwIoExceptionForFour(String str, Object obj, Object obj2, Object obj3, Object obj4) throws IOException {
        throw new IOException(str + obj + obj2 + obj3 + obj4);
    }

    /**
     * If the format specifiers do not match objArr, the formatter throws its own
     * IllegalFormatException first. That is still an IllegalArgumentException, but it carries the
     * formatter's message.
     */
    public static void throwIllegalArgumentFormatted(String str, Object[] objArr) {
        throw new IllegalArgumentException(String.format(str, objArr));
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(str + obj);
    }

    public static void throwIoException(String str) throws IOException {
        throw new IOException(str);
    }

    public static void throwIllegalStateForFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwIoExceptionWith(Object obj, String str) throws IOException {
        throw new IOException(str + obj);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentFor(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalStateFor(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalStateWith(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalStateOf(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    @Override
    public Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return ExoPlaybackException.a(bundle);
            case 10:
                return Format.a(bundle);
            case 11:
                return HeartRating.b(bundle);
            case 23:
                return MediaItem.a(bundle);
            case 24:
                return MediaItem.AdsConfiguration.a(bundle);
            case 25:
                return MediaItem.ClippingConfiguration.a(bundle);
            case 26:
                return MediaItem.DrmConfiguration.a(bundle);
            case 27:
                return MediaItem.LiveConfiguration.a(bundle);
            case 28:
                return MediaItem.LocalConfiguration.a(bundle);
            default:
                return StreamKey.fromBundle(bundle);
        }
    }
}
