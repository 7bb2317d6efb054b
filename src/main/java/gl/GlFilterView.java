/*
 * Shows a photo through a CGE image handler on a GLSurfaceView that renders only on demand. Public
 * setters are called on the UI thread. They record sizes or intensity there and queue the handler
 * work onto the GL thread with queueEvent. Each queued task ends with requestRender, because
 * without it no frame would be drawn. calcViewport keeps renderViewport fitted to both the view
 * size and the image size, and onDrawFrame reads it on the GL thread to place the image.
 */
package gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * GL surface that shows the photo through a CGE image handler with a filter config and intensity.
 * Handler calls run on the GL thread through queueEvent. The handler filters in plain Java, so it
 * exists from the start and results can be read without a GL surface; the surface only shows them.
 */
public class GlFilterView extends GLSurfaceView implements GLSurfaceView.Renderer {

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface SurfaceCreatedCallback {
        void onSurfaceCreated();
    }

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /** The part of the view the image is drawn in. */
    public static final class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public final CGEImageHandler imageHandler = new CGEImageHandler();
    public float filterIntensity = 1.0f;
    public final Object intensityLock = new Object();
    /** Intensity changes that may be queued at once; FilterIntensityTask gives its slot back. */
    public int intensityCount = 1;
    /**
     * Written by calcViewport on the UI thread and read in onDrawFrame on the GL thread.
     */
    public final Viewport renderViewport = new Viewport();
    public DisplayMode displayMode = DisplayMode.DISPLAY_ASPECT_FIT;
    public SurfaceCreatedCallback surfaceCreatedCallback;
    public int imageWidth;
    public int imageHeight;

    public GlFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context version and the config chooser must be set before setRenderer. The config
        // asks for 8 bits each of red, green, blue and alpha, an 8-bit depth buffer and no
        // stencil.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 8, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this);
        // RENDERMODE_WHEN_DIRTY must come after setRenderer; from then on frames are drawn only
        // after requestRender.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public Viewport getRenderViewport() {
        return renderViewport;
    }

    public void setSurfaceCreatedCallback(SurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        calcViewport();
    }

    public void setImageBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Sizes are stored on the UI thread before the handler sees the bitmap, so the viewport
        // fits the new image at once. A null bitmap leaves the old image and sizes in place.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        calcViewport();
        queueEvent(new Runnable() {
            @Override
            public void run() {
                imageHandler.initWithBitmap(bitmap);
                requestRender();
            }
        });
    }

    public void setFilterWithConfig(final String config) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                imageHandler.setFilterWithConfig(config);
                requestRender();
            }
        });
    }

    public void setFilterIntensity(final float intensity) {
        // Stored right away so code that reads filterIntensity later, such as FilterIntensityTask,
        // uses the newest value.
        filterIntensity = intensity;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                imageHandler.setFilterIntensity(intensity, true);
                requestRender();
            }
        });
    }

    /** Fits the image into the view keeping its aspect; before layout the viewport is the image size. */
    public void calcViewport() {
        int width = getWidth();
        int height = getHeight();
        // Before layout, or before any image is set, a zero size would make the scale divide by
        // zero or collapse to nothing, so the viewport falls back to the image's own size.
        if (width == 0 || height == 0 || imageWidth == 0 || imageHeight == 0) {
            renderViewport.x = 0;
            renderViewport.y = 0;
            renderViewport.width = imageWidth;
            renderViewport.height = imageHeight;
            return;
        }
        // The smaller ratio makes the whole image fit. For example, a 1080x1920 view and a
        // 4000x3000 image give scale 0.27, a 1080x810 viewport, x 0 and y 555.
        float scale = Math.min(width / (float) imageWidth, height / (float) imageHeight);
        renderViewport.width = Math.round(imageWidth * scale);
        renderViewport.height = Math.round(imageHeight * scale);
        renderViewport.x = (width - renderViewport.width) / 2;
        renderViewport.y = (height - renderViewport.height) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit, so it is recomputed here.
        calcViewport();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        if (surfaceCreatedCallback != null) {
            // Runs on the GL thread, once the surface's GL context exists.
            surfaceCreatedCallback.onSurfaceCreated();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        requestRender();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Draws to the window's own framebuffer, whatever framebuffer was bound before.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        // A clear colour with zero alpha leaves the area outside the viewport transparent on the
        // RGBA surface.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(renderViewport.x, renderViewport.y, renderViewport.width, renderViewport.height);
        imageHandler.drawResult();
    }
}
