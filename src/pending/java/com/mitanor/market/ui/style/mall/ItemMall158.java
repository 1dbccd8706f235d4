/*
 * Binds a MallDlTask to a download-task row whose download button is driven by an
 * ItemDownloadAwardHelper. Each bind gives the helper the button together with the value AppManage
 * returns for the task's app. onRecycle unbinds the helper, so a row released by the list stops
 * driving its button.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.MallDlTask;
import com.mitanor.market.ui.style.ItemDownloadAwardHelper;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.MallItem158Binding;

public class ItemMall158 extends BaseItem<MallDlTask> {
    private static ItemHolder<ItemMall158> entryViewHolder = new ItemHolder<>(ItemMall158.class
            , R.layout.layout_mall_item158);


    /**
     * Each holder owns its own helper, and it is kept across rebinds of that holder.
     */
    private ItemDownloadAwardHelper helper = new ItemDownloadAwardHelper();

    public static ItemHolder getHolder(){
        return entryViewHolder;
    }

    public ItemMall158(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallDlTask task) {
        super.bindItem(task);
        ((MallItem158Binding)binding).setTask(task);
        helper.bind((((MallItem158Binding)binding).btnDownload),AppManage.getInstance().setApp(task.app));
    }


    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unbinding here detaches the helper from its previous app before the row is bound to
        // another task.
        helper.unBind();
    }
}
