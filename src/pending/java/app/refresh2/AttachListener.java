package app.refresh2;

import androidx.annotation.NonNull;

import app.refresh.RefreshContainer;

public interface AttachListener {

    /**
     * The container passed here is non-null per its annotation.
     */
    void onAttach(@NonNull RefreshContainer swipeLayout);
}
