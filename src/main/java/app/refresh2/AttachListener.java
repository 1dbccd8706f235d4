/*
 * Callback handed the non-null RefreshLayout it is being attached to.
 */
package app.refresh2;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AttachListener {

    void onAttach(@NonNull RefreshLayout swipeLayout);
}
