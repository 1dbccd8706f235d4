package app.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener lists are copy-on-write, so they can be iterated while others are added; the two maps
 * are plain HashMaps.
 */
public class EventRegistry {
    public Map<ox, List<ParamProvider>> listenersByKey = new HashMap<>();
    public Map<String, String> extraParams = new HashMap<>();
    public final List<Object> initListeners = new CopyOnWriteArrayList<>();
    public final List<Object> readyListeners = new CopyOnWriteArrayList<>();
    public final List<Object> errorListeners = new CopyOnWriteArrayList<>();
    public final List<Object> eventListeners = new CopyOnWriteArrayList<>();
    public CrashHandler crashHandler = null;

    public EventRegistry() {
    }

    /**
     * Get readyListeners
     *
     * @return List: the readyListeners
     */
    public @NonNull
    List<Object> getReadyListeners() {
        // Returns the live list, not a copy.
        return this.readyListeners;
    }

    /**
     * Get the listeners bound to a key.
     *
     * @param key the key
     * @return listeners bound to listenersByKey
     */
    public @Nullable
    List<ParamProvider> getListeners(ox key) {
        // Null when no providers are bound to the key.
        return listenersByKey.get(key);
    }

    /**
     * Get extraParams
     *
     * @return extraParams set to registry
     */
    public Map<String, String> getExtraParams() {
        // Returns the live map, so callers' edits change the registry.
        return extraParams;
    }

    /**
     * Record the current app crashHandler.
     *
     * @param crashHandler a "CrashHandler" object representing the current app crashHandler
     */
    public void setCrashHandler(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    /**
     * Bind "extraParams" fields
     *
     * @param params The things that "extraParams" should store
     */
    public void putExtraParams(Map<? extends String, ? extends String> params) {
        // Existing keys are overwritten; a null map throws NullPointerException.
        this.extraParams.putAll(params);
    }

    /***
     * Get saved eventListeners
     */
    public @NonNull List<Object> getEventListeners() {
        return this.eventListeners;
    }

    /***
     * Get current crashHandler
     *
     * Returns: The current app crashHandler
     */
    public @Nullable CrashHandler getCrashHandler() {
        // Null until setCrashHandler is called.
        return this.crashHandler;
    }
}
