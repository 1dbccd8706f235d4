/*
 * Shows one MallLogJson row: the log is set on the binding and its cover image is loaded into the
 * icon. The click action for the whole row depends on the log type. Type 3 copies statusName to
 * the clipboard, and any other type gets a listener that does nothing.
 */
package com.mitanor.market.ui.style.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem160Binding;
import com.mitanor.market.mallstyle.mall.MallLogJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ClickGuard2;
import binding.CommonBindingAdapter;

public class ItemMall160 extends BaseItem<MallLogJson> {
    private static ItemHolder<ItemMall160> entryViewHolder = new ItemHolder<>(ItemMall160.class
            , R.layout.layout_mall_item160);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall160(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallLogJson log) {
        super.bindItem(log);

        ((LayoutMallItem160Binding)binding).setLog(log);
        CommonBindingAdapter.loadImage(((LayoutMallItem160Binding)binding).icon,log.coverUrl, null);

        if(log.type == 3){//type为3时点击复制statusName

            // Rapid repeat taps are dropped by ClickGuard2, and each accepted tap replaces the
            // clipboard with statusName under the label "code" and then shows a confirmation
            // toast.
            binding.getRoot().setOnClickListener((v)->{
                if (ClickGuard2.isFastClick()) return;
                ClipboardManager cm = (ClipboardManager)v.getContext().
                        getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("code", log.statusName));
                ClickGuard2.showToast(v.getContext(),"复制成功");
            });

        }else {
            // Rows are rebound as they are reused, so this empty listener replaces any copy action
            // left from an earlier bind of a type-3 log.
            binding.getRoot().setOnClickListener((v)->{

            });
        }
    }
}
