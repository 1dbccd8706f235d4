// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): asks Android for runtime permissions and emits the result.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissionsRequests";
    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        return ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests all permissions at once and emits one Permission, granted only if every one was granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            String name = TextUtils.join(", ", permissions);
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) {
                emitter.onNext(new Permission(name, true));
                emitter.onComplete();
                return;
            }
            requests().request(permissions, result -> {
                boolean granted = true;
                for (String p : permissions) granted &= Boolean.TRUE.equals(result.get(p)) || isGranted(p);
                emitter.onNext(new Permission(name, granted));
                emitter.onComplete();
            });
        });
    }

    private RequestFragment requests() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that owns the system permission request. */
    public static class RequestFragment extends Fragment {
        interface Result {
            void onResult(Map<String, Boolean> result);
        }

        private Result pending;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    Result r = pending;
                    pending = null;
                    if (r != null) r.onResult(result);
                });

        void request(String[] permissions, Result result) {
            pending = result;
            launcher.launch(permissions);
        }
    }
}
