// Stand-in for LoadSir's LoadService (com.kingja.loadsir): swaps state pages in and out over one target view.
package com.kingja.loadsir.core;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout layout;
    private final View content;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(View content, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.content = content;
        this.callbacks = callbacks;
        this.listener = listener;
        layout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            // The wrapper takes the target's place, id and layout params, so the parent lays it out the same way.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            layout.setId(content.getId());
            parent.addView(layout, index, params);
        }
        layout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The wrapper holding the target and its state pages. */
    public FrameLayout getLoadLayout() {
        return layout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            layout.post(() -> showCallback(type));
            return;
        }
        Callback callback = null;
        for (Callback c : callbacks) {
            if (c.getClass() == type) callback = c;
        }
        if (callback == null && type != SuccessCallback.class) {
            throw new IllegalArgumentException("No callback registered for " + type.getName());
        }
        current = type;
        for (View page : pages.values()) {
            page.setVisibility(View.GONE);
        }
        if (callback == null) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        View page = pages.get(type);
        if (page == null) {
            page = callback.inflate(layout, listener);
            pages.put(type, page);
            layout.addView(page);
        }
        page.setVisibility(View.VISIBLE);
        content.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
    }
}
