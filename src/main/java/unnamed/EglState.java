/*
 * Mutable holder that groups an EGL display, surface, context and config with two version numbers,
 * a config count and a renderable type.
 */
package unnamed;

import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public class EglState {
  public EGLDisplay display;
  public EGLSurface surface;
  public EGLContext context;
  public EGLConfig config;
  public int majorVersion;
  public int minorVersion;
  public int numConfigs;
  public int renderableType;
}
