/*
 * Callback that receives a RefreshLayout together with its previous and new RefreshState when a
 * state transition is reported.
 */
package app.refresh2;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface StateChangeListener {

    /**
     * RestrictTo limits callers to the library, its group and subclasses, and lint flags other
     * uses.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout swipeLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
