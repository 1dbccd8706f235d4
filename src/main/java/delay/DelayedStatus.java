package delay;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.core.LoadService;

/**
 * Switches a LoadSir page to its content after a delay, on the main thread. Called by
 * BaseActivity.showSuccess and BaseFragment.showSuccess.
 */
public final class DelayedStatus {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedStatus() {
    }

    public static void showSuccessDelayed(LoadService loadService, long delayMillis) {
        HANDLER.postDelayed(loadService::showSuccess, delayMillis);
    }
}
