// Stand-in for the PSP core (the downloaded PPSSPP native library behind NativeApp's JNI entry points), which is not
// rebuilt: the library file only has to be there, touches of the game surface are kept. Declared for every run in
// src/test/resources/robolectric.properties (shadows); compiled for the tests only (pom.xml, add-test-source), as it
// needs Robolectric, which alone can take the place of native methods.
package com.mitanor.market.simulator.ppsspp;

import android.view.MotionEvent;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeApp.class, isInAndroidSdk = false)
public class PpssppCoreStandIn {
    /** Touches the core was handed, in order: "action x,y". */
    public static final List<String> touches = new CopyOnWriteArrayList<>();

    /** The core file is a native library of the device: here the file only has to be there. */
    @Implementation
    public static void loadLibrary(String coreFilePath) {
        if (!new File(coreFilePath).isFile()) throw new UnsatisfiedLinkError("no core at " + coreFilePath);
    }

    @Implementation
    public static void processTouchEvent(MotionEvent event) {
        touches.add(event.getActionMasked() + " " + (int) event.getX() + "," + (int) event.getY());
    }
}
