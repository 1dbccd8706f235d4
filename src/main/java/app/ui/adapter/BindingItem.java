/*
 * List item base: subclasses give a layout id and bind a view holder for an index.
 */
package app.ui.adapter;

import com.mitanor.base.adapter.BaseBindingViewHolder;

import util.reflect.TypeArgumentHelper;
import viewmodel.BaseVM;
public abstract class BindingItem<VM extends BaseVM>{
    public final String TAG = this.getClass().getSimpleName();
    public VM mVM;

    public abstract int getItemLayoutId();

    public VM getItemVM() {
        if (mVM == null) {
            // The first call builds it with TypeArgumentHelper from the runtime class, and later
            // calls reuse mVM.
            mVM = (VM) TypeArgumentHelper.createTypeArgument(this.getClass(), 1);
        }
        return mVM;
    }

    public abstract void convert(BaseBindingViewHolder holder, int index);
}
