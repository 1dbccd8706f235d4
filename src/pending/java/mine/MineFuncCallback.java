/*
 * Dialog callback that captures an adapter item, an SPUtils instance, a checked flag and a row
 * binding at construction. Confirming hands all four values, unchanged, to the static
 * CommonFuncAdapter.clearFollowSystemFor, while cancelling passes this callback to
 * PlaybackUtils.onCancel.
 */
package mine;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.databinding.ItemRvMineTopOptionBinding;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineCommonFunc;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class MineFuncCallback implements AppDialogs.DialogCallback {
    public final ItemMineCommonFunc.CommonFuncAdapter item;
    public final SPUtils listener;
    public final boolean checked;
    public final ItemRvMineTopOptionBinding binding;

    public MineFuncCallback(ItemMineCommonFunc.CommonFuncAdapter item, SPUtils listener, boolean checked, ItemRvMineTopOptionBinding binding) {
        this.item = item;
        this.listener = listener;
        this.checked = checked;
        this.binding = binding;
    }

    @Override
    public final void onConfirm() {
        ItemMineCommonFunc.CommonFuncAdapter.clearFollowSystemFor(item, listener, checked, binding);
    }

    @Override
    public void cancel() {
        PlaybackUtils.onCancel(this);
    }
}
