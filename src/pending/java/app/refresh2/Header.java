package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshContainer;

public interface Header {

    /**
     * Both arguments are non-null per the annotations.
     */
    void attach(@NonNull Context context,@NonNull RefreshContainer swipeLayout);
}
