package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.FooterView;
import app.refresh.RefreshContainer;

public interface FooterFactory {

    /**
     * Must return a non-null footer built for the given container.
     */
    @NonNull
    FooterView create(@NonNull Context context, @NonNull RefreshContainer swipeLayout);
}
