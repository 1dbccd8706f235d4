package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the older style lists (ListAdapter2): holds the row's binding and binds one model.
 */
public abstract class BaseItem<T> extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;
    public int position;

    public BaseItem(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** A row without a binding, such as the list footer. */
    protected BaseItem(View view) {
        super(view);
    }

    public void bindItem(T data) {
    }

    /** Binds the model; eventId and eventMap name the analytics event of the row's clicks. */
    public void bindItemWithStatic(T data, String eventId, String eventMap) {
        bindItem(data);
    }

    /** Tells the row whether the next row has the same style. */
    public void isSameDataNext(boolean isSame) {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onRecycle() {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
