package com.mitanor.market.mvp.impl.view.aty;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;

import java.util.concurrent.TimeUnit;

import unnamed.BasePresenter;
import unnamed.SplashAdClickFactory;
import unnamed.SplashDialogListenerFactory;
import unnamed.SplashListenerFactory;
import com.mitanor.market.mvp.impl.presenter.SplashPresenter;
import unnamed.SplashPresenterImpl;
import unnamed.SplashTimerErrorAction;
import unnamed.SplashTimerNextAction;
import unnamed.SplashView;
import unnamed.BaseActivity;
import unnamed.AppInitManager;
import unnamed.ResourceUtil;
import unnamed.NetworkUtils;
import unnamed.PrefsUtils;
import unnamed.ConfirmDialog;
import unnamed.bcz;
import unnamed.bdg;
import unnamed.bdj;
import unnamed.bj;
import unnamed.dc;
import unnamed.ns;

/**
 * Launch screen. It needs write-storage permission before it initialises the app and shows the
 * cached advert. After three seconds it opens MainActivity, unless an advert tap or a mitanor link
 * has already left.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Bind(R.id.splash_advert_image)
    ImageView advertImage;

    @Bind(R.id.layout)
    RelativeLayout mainLayout;

    @Bind(R.id.rl_logo)
    RelativeLayout rlLogo;

    /**
     * Stays null until showAdvert starts it, and stays null in a blocked region. Every use outside
     * the timer's own callback checks for null first.
     */
    private bdg splashTimer;
    /**
     * Set once an advert tap or a link has already started MainActivity, so the timer callback
     * does not start it a second time.
     */
    private boolean navigatedToMain;
    private boolean storageGranted = false;
    private ConfirmDialog dialog;

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // If the permission is already held, startup runs at once. Otherwise it waits for
        // onRequestPermissionsResult with request code 1.
        if (dc.g(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            storageGranted = true;
            init();
            checkNetworkAndEnter();
        } else {
            // The toast shows only when this check returns true. The permission request below is
            // made in both cases.
            if (bj.a(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(this, "您必须要受权SD卡存储权限才能下载", Toast.LENGTH_SHORT)
                        .show();
            }
            // Request code 1 must match the check in onRequestPermissionsResult.
            bj.a(this, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        mainLayout.setOnClickListener(SplashListenerFactory.create(this));
    }

    /**
     * With a network the tap does nothing here. Without one it repeats the entry check, which is
     * the user's way to retry.
     */
    private void onLayoutClick(View v) {
        if (!NetworkUtils.isNetworkAvailable()) {
            checkNetworkAndEnter();
        }
    }

    public void init() {
        AppInitManager.getInstance().init();
        showAdvert();
    }

    /**
     * The presenter is entered only when a network is detected. Otherwise a toast is shown and the
     * screen tap retries.
     */
    private void checkNetworkAndEnter() {
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(this, "未检测到网络!", Toast.LENGTH_LONG).show();
        } else {
            ((SplashPresenter) presenter).enter();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Only request code 1, the storage request made in onCreate, is handled here.
        if (requestCode == 1) {
            // An interrupted request delivers no results
            storageGranted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (storageGranted) {
                init();
                checkNetworkAndEnter();
            } else {
                Toast.makeText(this, "您必须要受权SD卡存储权限才能下载", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // DA() runs only when the timer exists and DB() returns false.
        if (splashTimer != null && !splashTimer.DB()) {
            splashTimer.DA();
        }
    }

    /**
     * Skip button. The ViewBinder binds it through a debouncing listener.
     */
    @OnClick(R.id.splash_skip)
    public void toMainActivity() {
        if (splashTimer != null && !splashTimer.DB()) {
            splashTimer.DA();
        }
        navigatedToMain = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @NonNull
    public SplashPresenter createPresenter() {
        return new SplashPresenterImpl();
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors with no message are dropped rather than shown as an empty toast.
        if (throwable == null || throwable.getMessage() == null) {
            return;
        }
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void handleLaunchIntent() {
        // Only an intent with an action and the "mitanor" scheme counts as a link.
        // handleSchemeIntent repeats the same test.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().
                getScheme() != null && getIntent().getScheme().equals("mitanor")) {
            handleSchemeIntent(getIntent());
        }
    }

    public void showAdvert() {
        // A non-empty cached advert hides the logo and takes its place. An empty one leaves the
        // logo visible.
        String advert = PrefsUtils.getString("splash", "splash");
        int ad_id = PrefsUtils.getInt("splash", "splash_id");
        if (!TextUtils.isEmpty(advert)) {
            rlLogo.setVisibility(View.GONE);
            ns.a(this).A(advert).ns().a(advertImage);
            advertImage.setOnClickListener(SplashAdClickFactory.create(this, ad_id));
        } else {
            rlLogo.setVisibility(View.VISIBLE);
        }
        // In a blocked region the timer never starts, so the screen stays on the dialog until its
        // button finishes the activity.
        if (Mitanor.isRegionBlocked()) {
            showMessageDialog("暂不提供该地区服务");
        } else {
            // Three-second delay before the timeout action runs.
            splashTimer = bcz.a(3L, TimeUnit.SECONDS, bdj.DG()).
                    b(SplashTimerNextAction.create(this), SplashTimerErrorAction.create());
        }
    }

    /**
     * The timer is stopped before leaving so its tick cannot open MainActivity again. The advert
     * id travels as the "TO_DETAIL" extra.
     */
    private void openAdvertDetail(int id, View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (splashTimer != null && !splashTimer.DB()) {
                splashTimer.DA();
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("TO_DETAIL", id);
            startActivity(intent);
            finish();
            navigatedToMain = true;
        } else {
            Toast.makeText(this, "请连接网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * aLong is unused. The no-network toast does not stop MainActivity from opening.
     */
    private void onSplashTimeout(Long aLong) {
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(this, "请连接网络！", Toast.LENGTH_SHORT).show();
        }
        // Skipped when an advert tap or a link has already navigated.
        if (!navigatedToMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            splashTimer.DA();
        }
    }

    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void showMessageDialog(String message) {
        // The dialog is built once and reused. The message is still set on every call, so a later
        // message replaces the first.
        if (dialog == null) {
            dialog = new ConfirmDialog(this).setTitle("提示").
                    setMessage(message).
                    setPositiveButton("确定", SplashDialogListenerFactory.create(this));
        }
        dialog.setMessage(message);
        dialog.show();
        dialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        dialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
    }

    private void dismissDialogAndFinish(View v) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while the splash is open is handled the same way as one at launch.
        handleSchemeIntent(intent);
    }

    private void handleSchemeIntent(Intent intent) {
        // Same scheme test as handleLaunchIntent. The timer is stopped first so it cannot open a
        // second MainActivity.
        if (intent != null && intent.getAction() != null && intent.getScheme() != null
                && intent.getScheme().equals("mitanor")) {
            if (splashTimer != null && !splashTimer.DB()) {
                splashTimer.DA();
            }
            Uri uri = intent.getData();
            // The "type" and "id" query parameters are passed as they are, and either may be null.
            MainActivity.startFromLink(this, uri.getQueryParameter("type"), uri.getQueryParameter("id"));
            navigatedToMain = true;
            finish();
        }
    }

    // Entry points used by the listener and action classes
    public static void reportError(Throwable throwable) {
        printError(throwable);
    }

    public static void openAdvertDetail(SplashActivity splashActivity, int id, View view) {
        splashActivity.openAdvertDetail(id, view);
    }

    public static void onLayoutClick(SplashActivity splashActivity, View v) {
        splashActivity.onLayoutClick(v);
    }

    public static void onSplashTimeout(SplashActivity splashActivity, Long aLong) {
        splashActivity.onSplashTimeout(aLong);
    }

    public static void dismissDialogAndFinish(SplashActivity splashActivity, View v) {
        splashActivity.dismissDialogAndFinish(v);
    }

}
