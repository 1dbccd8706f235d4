package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.HeaderView;
import app.refresh.RefreshContainer;

public interface HeaderFactory {

    /**
     * Must return a non-null header built for the given container.
     */
    @NonNull
    HeaderView create(@NonNull Context context, @NonNull RefreshContainer swipeLayout);
}
