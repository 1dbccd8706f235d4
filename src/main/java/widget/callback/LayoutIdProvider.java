/*
 * Supplies a layout resource id, which may depend on the given Context.
 */
package widget.callback;

import android.content.Context;
import annotation.NotNull;

public interface LayoutIdProvider {
    int getLayoutId(@NotNull Context context);
}
