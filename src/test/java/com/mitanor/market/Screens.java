package com.mitanor.market;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: waiting on the main looper, finding a fragment nested in tabs and proxies, clicking past
 * debounces, tapping at a view's centre, laying out a list and handing in a picked file.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until done holds (network answers arrive on other threads), for at most about 5 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, Duration.ofSeconds(5));
    }

    /** As idleUntil(done), for at most about this long (a slow start, such as an emulator core booting). */
    public static void idleUntil(BooleanSupplier done, Duration limit) throws InterruptedException {
        for (long i = 0; i < limit.toMillis() / 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the app's running calls and takes their answers in, for a tearDown before it stops the stand-in: an answer
     * arriving after the test lays its screen out while Robolectric starts the next test, before that test's application
     * is set, and the next test fails with a NullPointerException. A call counts as done once its body is read, while its
     * observer posts the answer to the main thread a little later, so the wait ends only after 100 ms with no call running
     * and nothing due on the main looper (at most about 5 s).
     */
    public static void awaitAnswers() throws InterruptedException {
        retrofit2.Retrofit retrofit = com.mitanor.common.http.RetrofitFactory.getInstance().getRetrofit();
        if (retrofit == null) return;
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
        int[] quiet = {0};
        idleUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) > 10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the class anywhere under the manager (fragments nest through lazy proxies and pagers). */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A click past ClickUtils' debounce of the click before, and past it again, so a global debounce is re-enabled before the looper is reset. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** ClickUtils' global debounce turned on, as in a fresh app: an earlier test's click can leave it off, its re-enable lost with that test's looper. */
    public static void globalDebounceOn() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The stand-in's data of this test's server, for an input no route sets; each server reads data.json afresh. */
    public static com.google.gson.JsonObject serverData(apiserver.ApiServer server) throws ReflectiveOperationException {
        Field data = apiserver.ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (com.google.gson.JsonObject) data.get(server);
    }

    /** Lays the list (or a pager, a control) out on a 1080 x 4000 screen, so its rows, pages or size are there. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Shown: the view has a size and its rect on screen lies inside its window's (the root view's). */
    public static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getRootView().getLocationOnScreen(at);
        Rect window = new Rect(at[0], at[1], at[0] + view.getRootView().getWidth(), at[1] + view.getRootView().getHeight());
        view.getLocationOnScreen(at);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(view + " at " + rect + " in " + window, view.getWidth() > 0 && view.getHeight() > 0 && window.contains(rect));
    }

    /** A toolbar's navigation (back) button: the ImageButton among its children. */
    public static View navigationButton(android.view.ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        return null;
    }

    /** A finger's tap at the view's centre on screen, given to its window. */
    public static void tapCentre(android.view.View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger held at the view's centre on screen for a second (a long press), given to its window. */
    public static void holdCentre(android.view.View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws the view's window (its root view) into target/NAME.png, for a look at the screen (needs @GraphicsMode(NATIVE)). */
    public static android.graphics.Bitmap png(View view, String name) throws java.io.IOException {
        View root = view.getRootView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** A finger's swipe up the window: down low, up in steps of 16 ms, lift. */
    public static void swipeUp(View root) {
        float x = root.getWidth() / 2f, top = root.getHeight() * 0.2f, bottom = root.getHeight() * 0.7f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, bottom - (bottom - top) * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, top, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Taps the view that opens PictureSelector, then hands a file of these bytes in where the picker's result callback
     * would (width and height as the picker measured them; 0 when unknown). The picker ignores an open within 600 ms of
     * its last one, on a clock that restarts with each test, so its last-open time is reset first.
     */
    public static LocalMedia pick(View opener, String fileName, String mimeType, byte[] bytes, int width, int height) throws Exception {
        return pick(opener, false, fileName, mimeType, bytes, width, height);
    }

    /** As pick, with a finger's tap at the opener's centre (tapCentre) in place of its click when byTouch. */
    public static LocalMedia pick(View opener, boolean byTouch, String fileName, String mimeType, byte[] bytes, int width, int height) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        if (byTouch) tapCentre(opener); else click(opener);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        Files.write(file.toPath(), bytes);
        LocalMedia picked = LocalMedia.generateLocalMedia(file.getPath(), mimeType);
        picked.setWidth(width);
        picked.setHeight(height);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        return picked;
    }
}
