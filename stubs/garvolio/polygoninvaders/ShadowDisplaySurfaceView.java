package garvolio.polygoninvaders;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display, which hands a SurfaceView its surface. Robolectric's own
 * holder has no surface and no canvas; this one gives a valid surface, a fresh Canvas over a bitmap
 * of the view's size (the display's before layout) at each lockCanvas, and keeps the last posted
 * frame for a test or a person to read. Like a display, it posts at most about 60 frames a second.
 * Registered for every test run in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

    private static final long FRAME_MILLIS = 16;

    @RealObject
    private SurfaceView realView;

    private final Surface surface = new Surface();

    private volatile Canvas lastFrame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            DisplayMetrics display = realView.getResources().getDisplayMetrics();
            int width = realView.getWidth() > 0 ? realView.getWidth() : display.widthPixels;
            int height = realView.getHeight() > 0 ? realView.getHeight() : display.heightPixels;
            return new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            lastFrame = canvas;
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The last frame posted, or null before the first. */
    public Canvas getLastFrame() {
        return lastFrame;
    }
}
