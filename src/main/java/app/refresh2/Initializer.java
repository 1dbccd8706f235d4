/*
 * Single callback that receives a non-null RefreshLayout in order to set it up.
 */
package app.refresh2;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface Initializer {

    void initialize(@NonNull RefreshLayout swipeLayout);

}
