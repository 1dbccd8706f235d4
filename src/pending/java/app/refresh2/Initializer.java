package app.refresh2;

import androidx.annotation.NonNull;

import app.refresh.RefreshContainer;

public interface Initializer {

    void initialize(@NonNull RefreshContainer swipeLayout);

}
