/*
 * Base for view-model-backed list items: subclasses give a layout id and bind a
 * BaseBindingViewHolder at a position.
 */
package adapter.item;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import viewmodel.BaseVM;
import reflect.GenericTypeResolver;

public abstract class ItemBase<VM extends BaseVM> {
    public final String TAG = getClass().getSimpleName();

    public VM mVM;

    public VM getItemVM() {
        // Resolution runs only while mVM is null, so a non-null result is cached and reused on
        // later calls.
        if (mVM == null) {
            mVM = (VM) GenericTypeResolver.resolveTypeArgument(getClass(), 1);
        }
        return mVM;
    }

    public abstract int getItemLayoutId();

    public abstract void convert(BaseBindingViewHolder holder, int pos);
}
