/*
 * Factory that builds a non-null RefreshFooter from a Context and the given RefreshLayout, both of
 * which are annotated non-null.
 */
package app.refresh2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface FooterFactory {

    @NonNull
    RefreshFooter create(@NonNull Context context, @NonNull RefreshLayout swipeLayout);
}
