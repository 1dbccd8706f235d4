package app.stats;

import androidx.annotation.Nullable;

import com.bytedance.dq.d.ox;

import java.util.Map;

/**
 * Implement this interface to provide custom parameters per event.
 */
public interface ParamProvider {
    /**
     * Provides the custom parameters for an event.
     *
     * @param key the event key
     *
     * @return the custom parameters, or null
     */
    @Nullable
    Map<? extends String, ? extends String> getParams(ox key);
}
