// Stand-in for the device's EGL (javax.microedition.khronos.egl.EGLContext); compiled with the tests only.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's EGL (android-all's EGLContext). Robolectric loads javax.* outside its
 * sandbox, so the original's EGLImpl reaches a native method. Here every EGL call succeeds and
 * eglChooseConfig reports one config.
 */
public abstract class EGLContext {

	private static final EGL EGL_PELDANY = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, metodus, arg) -> {
				if (metodus.getName().equals("eglChooseConfig") && arg[4] != null)
					((int[]) arg[4])[0] = 1;
				Class<?> tipus = metodus.getReturnType();
				if (tipus == boolean.class)
					return true;
				// Calls that return an object, such as eglGetDisplay or eglCreateContext, give
				// null here.
				return tipus == int.class ? EGL10.EGL_SUCCESS : null;
			});

	public static EGL getEGL() {
		return EGL_PELDANY;
	}

	public abstract GL getGL();
}
