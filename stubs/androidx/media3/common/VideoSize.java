// Stand-in for androidx.media3 VideoSize: width and height of decoded video.
package androidx.media3.common;

public final class VideoSize {
    public final int width, height;

    public VideoSize(int width, int height) { this.width = width; this.height = height; }
}
