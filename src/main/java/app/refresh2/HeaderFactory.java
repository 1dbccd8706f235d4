/*
 * Factory that builds a non-null RefreshHeader from a Context and the given RefreshLayout, both of
 * which are annotated non-null.
 */
package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface HeaderFactory {

    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull RefreshLayout swipeLayout);
}
