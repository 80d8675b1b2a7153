package stub.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.hardware.display.VirtualDisplayConfig;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Handler;
import android.view.Surface;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the device's screen as the screen capture sees it (Robolectric shadows, registered in
 * src/test/resources/robolectric.properties, so the tests and the start command have them):
 * - the consent's result (RESULT_OK) gives a MediaProjection while a screen picture is named by the
 *   system property frog.screen (a PNG path); without one, or when the consent was refused, none, as before;
 * - each virtual display made from it shows "the screen": the picture (read again when it changes),
 *   scaled to the display and drawn into the Surface the app gives, when the display is made and at
 *   every read of its ImageReader (under GraphicsMode NATIVE, whose ImageReader keeps the pixels);
 * - Robolectric's native ImageReader never runs out of images, so acquireLatestImage, which reads until
 *   none is left, would never return: here it takes the one image, which holds the last frame drawn;
 * - stopping the projection ends its displays and tells its callbacks onStop, as the system does.
 */
public final class ScreenStandIn {

    /** Surfaces of the virtual displays of live projections, with the projection that made them. */
    private static final Map<Surface, Object> screens = new ConcurrentHashMap<>();
    private static String path;
    private static long modified;
    private static Bitmap picture;

    private ScreenStandIn() {}

    private static synchronized Bitmap picture() {
        String name = System.getProperty("frog.screen");
        File file = name == null ? null : new File(name);
        if (file == null || !file.isFile()) return null;
        if (!name.equals(path) || file.lastModified() != modified || picture == null) {
            path = name;
            modified = file.lastModified();
            picture = BitmapFactory.decodeFile(name);
        }
        return picture;
    }

    /** One frame of the screen into a display's surface. */
    private static void show(Surface surface) {
        if (!screens.containsKey(surface) || !surface.isValid()) return;
        Bitmap shown = picture();
        synchronized (surface) {
            Canvas canvas = surface.lockHardwareCanvas();
            try {
                canvas.drawColor(Color.BLACK);
                if (shown != null) {
                    canvas.drawBitmap(shown, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                }
            } finally {
                surface.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Implements(MediaProjectionManager.class)
    public static class ProjectionManager {

        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            if (resultCode != Activity.RESULT_OK || resultData == null || System.getProperty("frog.screen") == null) {
                return null;
            }
            IMediaProjectionCallback[] started = new IMediaProjectionCallback[1];
            Binder binder = new Binder();
            // The system's side of the projection: started with the app's callback, told to stop.
            IMediaProjection impl = (IMediaProjection) Proxy.newProxyInstance(
                    IMediaProjection.class.getClassLoader(), new Class<?>[] {IMediaProjection.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "start":
                                started[0] = (IMediaProjectionCallback) args[0];
                                return null;
                            case "stop":
                                screens.values().removeIf(projection -> projection == proxy);
                                if (started[0] != null) started[0].onStop();
                                return null;
                            case "asBinder":
                                return binder;
                            case "applyVirtualDisplayFlags":
                                return args[0];
                            case "getTaskId":
                                return -1;
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "screen stand-in projection";
                            default:
                                Class<?> type = method.getReturnType();
                                return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                        }
                    });
            return new MediaProjection(RuntimeEnvironment.getApplication(), impl);
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {

        @RealObject private MediaProjection realProjection;

        @Implementation
        protected VirtualDisplay createVirtualDisplay(
                VirtualDisplayConfig.Builder builder, VirtualDisplay.Callback callback, Handler handler) {
            VirtualDisplay display = reflector(ProjectionReflector.class, realProjection)
                    .createVirtualDisplay(builder, callback, handler);
            Surface surface = display == null ? null : display.getSurface();
            if (surface != null) {
                screens.put(surface, realProjection.getProjection());
                show(surface);
            }
            return display;
        }
    }

    @Implements(
            value = ImageReader.class,
            minSdk = 28,
            isInAndroidSdk = false,
            shadowPicker = Reader.Picker.class,
            callNativeMethodsByDefault = true)
    public static class Reader extends ShadowNativeImageReader {

        @RealObject private ImageReader realReader;

        @Implementation
        protected Image acquireLatestImage() {
            show(realReader.getSurface());
            return realReader.acquireNextImage();
        }

        public static final class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(ShadowImageReader.class, Reader.class);
            }
        }
    }

    @ForType(MediaProjection.class)
    interface ProjectionReflector {
        @Direct
        VirtualDisplay createVirtualDisplay(
                VirtualDisplayConfig.Builder builder, VirtualDisplay.Callback callback, Handler handler);
    }
}
