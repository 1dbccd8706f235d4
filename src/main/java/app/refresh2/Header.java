/*
 * Attaches itself to a RefreshLayout using a Context; both arguments are annotated non-null.
 */
package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface Header {

    void attach(@NonNull Context context,@NonNull RefreshLayout swipeLayout);
}
