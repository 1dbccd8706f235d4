package init;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import app.prefs.PrefFileNames;
import app.push.UmengManager;

/**
 * Start-up work that SplashActivity runs on every launch, before it checks the user agreement.
 * SplashActivity sets up push only when the agreement is accepted; on later launches, with the
 * agreement already stored, it is set up here.
 */
public class AppInitializer {

    public AppInitializer(Context context) {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            UmengManager.getInstance().init(context);
        }
    }
}
