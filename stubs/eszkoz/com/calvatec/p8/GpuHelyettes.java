// Stand-in for the device's GPU (see below); compiled with the tests only.
package com.calvatec.p8;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

/**
 * Stands in for the device's GPU. Under Robolectric GLES20 does nothing, so libGDX's shader
 * check fails: this GL20 (installed with AndroidGraphics.setGL20) reports every shader compiled
 * and every program linked, hands out growing ids and ignores the rest. The GL10 serves the
 * renderer callbacks, which only ask it for the GL version.
 */
public final class GpuHelyettes {

	private GpuHelyettes() {
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GpuHelyettes.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, metodus, arg) -> metodus.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	}

	public static GL20 gl20() {
		AtomicInteger azonosito = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GpuHelyettes.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, metodus, arg) -> {
					String nev = metodus.getName();
					if (nev.startsWith("glGen") || nev.startsWith("glCreate"))
						return azonosito.incrementAndGet();
					// Only compile and link status are written; every other glGet*iv query leaves
					// its buffer untouched, where a driver would fill it.
					if ((nev.equals("glGetShaderiv") || nev.equals("glGetProgramiv"))
							&& ((int) arg[1] == GL20.GL_COMPILE_STATUS || (int) arg[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) arg[2]).put(0, 1);
					if (nev.equals("glCheckFramebufferStatus"))
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					Class<?> tipus = metodus.getReturnType();
					if (tipus == String.class)
						return "";
					if (tipus == boolean.class)
						return false;
					if (tipus == int.class)
						return 0;
					return tipus == float.class ? (Object) 0f : null;
				});
	}
}
