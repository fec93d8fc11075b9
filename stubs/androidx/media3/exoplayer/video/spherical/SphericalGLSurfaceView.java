// Stand-in for androidx.media3 SphericalGLSurfaceView: 360° video view keeping its SurfaceTexture.
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

public final class SphericalGLSurfaceView extends View {
    public SurfaceTexture surfaceTexture;

    public SphericalGLSurfaceView(Context context) { super(context); }
    public SphericalGLSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Callback dispatcher: stores the newly created surface texture on the view. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture texture) { view.surfaceTexture = texture; }
}
