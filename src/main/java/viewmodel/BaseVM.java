package viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.storage2.SpUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.BaseRepository;
import com.mitanor.base.repository.User;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the view models. BaseActivity, BaseFragment and BaseDialogFragment create it from their
 * VM type argument, forward their lifecycle to it and listen through ViewModelCallback for these
 * codes: 100 done (optional message), 101 loading, 102 empty, 103 error page, 104 timeout, 105 toast,
 * 106 start activity, 107 start activity for result (Map with "class", "bundle", "requestCode"),
 * 108 finish, 109 finish with result.
 *
 * @param <R> repository, created here from the type argument when it is a concrete class
 */
public class BaseVM<R> {
    public R repository;
    public ObservableField<String> title = new ObservableField<>();
    // The logged-in user, or null; BaseActivity/BaseFragment update it on login changes.
    public ObservableField<User> user = new ObservableField<>();
    // Screen state: state % count gives the index passed to showMessage(boolean, String, int, int).
    public ObservableInt loadState = new ObservableInt();
    // View models of the host screen and of its fragments and dialogs, by simple class name.
    public Map<String, BaseVM> childViewModels = new HashMap<>();
    public ViewModelCallback callback;

    public interface ViewModelCallback {
        <T> void onEvent(int code, T params);
    }

    public BaseVM() {
        repository = (R) newRepository();
        String json = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(json)) {
            user.set(GsonUtils.fromJson(json, User.class));
        }
    }

    // Instantiates the class bound to R along the subclass chain; null when it is not concrete.
    private Object newRepository() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != BaseVM.class; c = c.getSuperclass()) {
            if (!(c.getGenericSuperclass() instanceof ParameterizedType)) continue;
            ParameterizedType p = (ParameterizedType) c.getGenericSuperclass();
            TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                bound.put(vars[i], bound.containsKey(args[i]) ? bound.get(args[i]) : args[i]);
            }
        }
        Type t = bound.get(BaseVM.class.getTypeParameters()[0]);
        if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
        if (!(t instanceof Class)) return null;
        try {
            return ((Class<?>) t).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public void setCallback(ViewModelCallback callback) {
        this.callback = callback;
    }

    public <T> void onEvent(int code, T params) {
        if (callback != null) {
            callback.onEvent(code, params);
        }
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<User> getUser() {
        return user;
    }

    public ObservableInt getLoadState() {
        return loadState;
    }

    public Map<String, BaseVM> getChildViewModels() {
        return childViewModels;
    }

    public void showLoading() {
        onEvent(101, null);
    }

    // Ends a request: the screen shows its content and toasts msg when it is not empty.
    public void hideLoading(String msg) {
        onEvent(100, msg);
    }

    public void hideLoading() {
        hideLoading(null);
    }

    // The server's message after a request, as the view models call it on success and failure alike: the screen shows
    // its content (not the error page) and toasts msg when it is not empty.
    public void showMessage(String msg) {
        onEvent(100, msg);
    }

    /**
     * When condition holds, shows msg (if not empty) as showMessage(msg) does, ending a loading the
     * caller started, and moves loadState to the next value whose remainder by count is index, so
     * observers always see a change. Returns condition.
     */
    public boolean showMessage(boolean condition, String msg, int index, int count) {
        if (condition) {
            if (!TextUtils.isEmpty(msg)) {
                showMessage(msg);
            }
            loadState.set((loadState.get() / count + 1) * count + index);
        }
        return condition;
    }

    public void showToast(String msg) {
        onEvent(105, msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("class", cls);
        params.put("bundle", bundle);
        onEvent(106, params);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("class", cls);
        params.put("bundle", bundle);
        params.put("requestCode", requestCode);
        onEvent(107, params);
    }

    public void finish() {
        onEvent(108, null);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    // Cancels the repository's pending requests.
    public void onDestroy() {
        if (repository instanceof BaseRepository) {
            ((BaseRepository) repository).unDisposable();
        }
    }

    // A login or logout: the repositories are made again, so their requests carry the new user.
    public void onUserChanged() {
        resetRepos();
    }

    /**
     * Makes a new repository, so requests pick up the network settings after the client was
     * re-initialised (e.g. once the oaid is known). Subclasses with more repos renew them too.
     */
    @SuppressWarnings("unchecked")
    public void resetRepos() {
        repository = (R) newRepository();
    }
}
