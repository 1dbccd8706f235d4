package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Makes the rows of one style: inflates the layout and builds the row class with its binding.
 */
public class ItemHolder<T extends BaseItem> {
    private final Class<T> clazz;
    private final int layoutId;

    public ItemHolder(Class<T> clazz, @LayoutRes int layoutId) {
        this.clazz = clazz;
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T create(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        try {
            return clazz.getConstructor(ViewDataBinding.class).newInstance(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + clazz.getName(), e);
        }
    }
}
