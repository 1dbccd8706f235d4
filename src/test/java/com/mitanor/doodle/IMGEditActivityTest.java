package com.mitanor.doodle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMGEditActivityTest {
    @Test
    public void drawsAndSavesToGivenPath() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File src = new File(dir, "src.png");
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(src)) { white.compress(Bitmap.CompressFormat.PNG, 100, out); }
        File dst = new File(dir, "edit/CROP_1.jpeg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMGEditActivity.class)
                .putExtra("IMAGE_URI", src.getPath()).putExtra("IMAGE_SAVE_PATH", dst.getPath());
        ActivityController<IMGEditActivity> c = Robolectric.buildActivity(IMGEditActivity.class, intent).setup();
        IMGEditActivity a = c.get();
        DoodleView v = a.doodleView;
        v.layout(0, 0, 100, 100);
        v.updateMatrix();
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 90, 50, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 50, 0));
        a.findViewById(com.mitanor.market.R.id.idTvDone).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap out;
        try (java.io.FileInputStream in = new java.io.FileInputStream(dst)) { out = BitmapFactory.decodeStream(in); }
        assertNotNull(out);
        assertTrue(Color.red(out.getPixel(50, 50)) > 200 && Color.green(out.getPixel(50, 50)) < 120);
        assertEquals(Color.WHITE, out.getPixel(50, 10) | 0x0f0f0f);
    }
}
