// Stand-in for LoadSir's Callback (com.kingja.loadsir): one state page (loading, empty, error...) shown over a target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Layout resource of this state page. */
    protected abstract int onCreateView();

    /** True keeps the target content visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** True consumes a tap on the page, so no reload is started. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page into parent (not attached); a tap reloads unless onReloadEvent consumes it. */
    public View inflate(ViewGroup parent, OnReloadListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
