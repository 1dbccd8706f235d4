package com.mitanor.retrodroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The libretro view over the core stand-in: it starts, takes input and gives back the state it saved. */
@RunWith(RobolectricTestRunner.class)
public class GLRetroViewTest {
    @Test
    public void viewStartsAndItsSavedStateComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        GLRetroViewData data = new GLRetroViewData(app);
        data.setCoreFilePath("/cores/fceumm_libretro_android.so");
        data.setGameFilePath("/roms/game.nes");
        data.setVariables(new Variable[]{new Variable("fceumm_nospritelimit", "enabled", "")});
        GLRetroView view = new GLRetroView(app, data);
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        view.onCreate(owner);
        assertEquals("enabled", view.getVariables()[0].getValue());

        byte[] state = RetroDroid.serializeState();
        view.updateVariables(new Variable("fceumm_nospritelimit", "disabled", ""));
        assertTrue(RetroDroid.unserializeState(state));
        assertArrayEquals(state, RetroDroid.serializeState());
        view.sendKeyEvent(0, 96, 0);
        view.onDestroy();
    }
}
