// Stand-in for the device's EGL context (com.google.android.gles_jni.EGLContextImpl); compiled with the tests only.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's EGL context (android-all's EGLContextImpl). EGL10 builds one for
 * EGL_NO_CONTEXT, and the original's GLImpl calls a native method; as with EGLContext, javax.*
 * is loaded outside Robolectric's sandbox, where no shadow reaches it.
 */
public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// This gives null here; on a device it gives the context's GL.
		return null;
	}
}
