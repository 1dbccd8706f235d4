// Stand-in for the PSP core's renderer entry points (NativeRenderer's JNI methods, in the downloaded PPSSPP native
// library): the display starts, each frame is blank. Declared for every run in src/test/resources/robolectric.properties.
package com.mitanor.market.simulator.ppsspp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeRenderer.class, isInAndroidSdk = false)
public class PpssppRendererStandIn {
    @Implementation
    protected boolean displayInit() {
        return true;
    }

    @Implementation
    protected void displayRender() {
    }
}
