/*
 * Makes an offscreen OpenGL ES 2 context through EGL14, backed by a 1x1 pbuffer, so GL calls can
 * run on a thread that has no window. create sets up the display, config, context and surface
 * together. makeCurrent binds them to the calling thread before any drawing. release unbinds them
 * and destroys the context and surface.
 */
package gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An offscreen GL ES 2 context (1x1 pbuffer) for drawing on a background thread.
 */
public final class GlContext {
    public final EGLDisplay display;
    public final EGLContext context;
    public final EGLSurface surface;

    private GlContext(EGLDisplay display, EGLContext context, EGLSurface surface) {
        this.display = display;
        this.context = context;
        this.surface = surface;
    }

    public static GlContext create() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE,
                EGL14.EGL_PBUFFER_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only the first matching config is asked for. It must support ES 2 and pbuffers and have
        // 8 bits per channel, including alpha.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        // EGL_NO_CONTEXT means no objects are shared with any other context; the client version 2
        // must match the ES2 bit asked for in the config.
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        return new GlContext(display, context, surface);
    }

    /**
     * Binds to the calling thread only, so call it on the thread that will issue the GL calls.
     */
    public void makeCurrent() {
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public void release() {
        // Unbinds first, so the context is no longer current when it is destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
    }
}
