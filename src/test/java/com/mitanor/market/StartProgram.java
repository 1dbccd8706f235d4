package com.mitanor.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.simulator.NetplayConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import centrifugo.CentrifugoServer;
import netplayrelay.NetplayRelay;

/**
 * Starts the program as its users do: the API, netplay websocket and netplay relay stand-ins on 127.0.0.1, MyApp from
 * the manifest, the launcher activity from the package's launch intent. With -Dstart.accept=true the agreement is
 * accepted and the activity it opens is started in turn. Prints the stand-ins, the activity reached and its visible
 * texts, and saves target/start-screen.png.
 * Run: mvn -o -q test -Dtest=StartProgram [-Dstart.accept=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        NetplayRelay relay = NetplayRelay.start(0);
        System.setProperty("market.netplay.relay.port", String.valueOf(relay.port())); // the API stand-in hands it out as netplay_relay's
        ApiServer server = ApiServer.start(0);
        CentrifugoServer ws = CentrifugoServer.start(0);
        try {
            server.publisher = ws::publish;
            server.connected = id -> ws.subscribers("user:" + id) > 0;
            NetplayConnectionManager.WEBSOCKET_URL = ws.url();
            System.out.println("stand-ins: api-server " + server.url() + ", centrifugo " + ws.url() + ", netplay-relay 127.0.0.1:" + relay.port());
            RetrofitFactory.baseUrl = server.url();
            HttpBaseUrlInterceptor.cacheUrl = server.url();
            HttpBaseUrlInterceptor.upUrl = server.url();
            HttpBaseUrlInterceptor.reportUrl = server.url();
            AdManager.baseUrl = server.url();
            ChoicenessMiniGameApi.baseUrl = server.url();
            HttpBaseUrlInterceptor.picUrl = server.url() + "files/bos/v1/mitanor-res/"; // the bucket the BOS token names
            RetrofitFactory.getInstance().setNeedsInit(true);

            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = launch(intent);
            if (Boolean.getBoolean("start.accept")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                View ok = dialog == null ? null : dialog.findViewById(R.id.idTvOk);
                if (ok != null) {
                    ok.performClick();
                    idle();
                    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (next != null) {
                        activity = launch(next);
                    }
                }
            }
            report(activity);
        } finally {
            ws.stop();
            server.stop();
            relay.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (root != activity.getWindow().getDecorView()) {
            collectTexts(root, texts);
        }
        System.out.println("screen: " + activity.getClass().getName()
                + (root != activity.getWindow().getDecorView() ? " with a dialog" : ""));
        System.out.println("texts: " + texts);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
