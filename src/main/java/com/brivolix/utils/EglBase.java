/*
 * Builds one OpenGL ES 2 EGL context when create() is called and wraps it so render views can
 * share it. create() does not throw on EGL failure; it returns a wrapper holding EGL_NO_CONTEXT,
 * so callers must be ready for that value.
 */
package com.brivolix.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

/**
 * Desc: 共享的 EGL 上下文，播放器渲染视图在其上创建各自的渲染上下文
 */
public class EglBase {

    /** The shared EGL context handed to render views. */
    public static class Context {
        private final EGLContext eglContext;

        Context(EGLContext eglContext) {
            this.eglContext = eglContext;
        }

        public EGLContext getNativeEglContext() {
            return eglContext;
        }
    }

    private final Context context;

    private EglBase(Context context) {
        this.context = context;
    }

    /** Creates an OpenGL ES 2 context on the default display (EGL_NO_CONTEXT when EGL is unavailable). */
    public static EglBase create() {
        EGLContext egl = EGL14.EGL_NO_CONTEXT;
        try {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // eglInitialize writes the major version into version[0] and the minor version into
            // version[1].
            if (display != EGL14.EGL_NO_DISPLAY && EGL14.eglInitialize(display, version, 0, version, 1)) {
                int[] attribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                // Asks for at most one ES 2 capable config; count[0] of 0 means none matched and
                // the context stays EGL_NO_CONTEXT.
                if (EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) && count[0] > 0) {
                    int[] ctxAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                    // Passing EGL_NO_CONTEXT as the share context makes this context the root that
                    // others share; on failure the call itself returns EGL_NO_CONTEXT.
                    egl = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, ctxAttribs, 0);
                }
            }
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            // Native EGL failures, including a missing native library, end in the same no-context
            // result.
            egl = EGL14.EGL_NO_CONTEXT;
        }
        return new EglBase(new Context(egl));
    }

    public Context getEglBaseContext() {
        return context;
    }
}
