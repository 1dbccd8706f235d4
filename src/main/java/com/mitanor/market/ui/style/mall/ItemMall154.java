/*
 * Binds a MallTitle into the title layout and makes its link text open an explanatory dialog. The
 * dialog heading is the bound title's subTitle and its body comes from the mall config in the
 * shared Cache, read when the link is tapped rather than when the row is bound.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.json.MallConfigJson;
import com.mitanor.market.mallstyle.databinding.LayoutMallTitle154Binding;
import com.mitanor.market.mallstyle.mall.MallTitle;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.DialogUtils;

public class ItemMall154 extends BaseItem<MallTitle> {


    private static ItemHolder<ItemMall154> entryViewHolder = new ItemHolder<>(ItemMall154.class
            , R.layout.layout_mall_title154);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall154(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallTitle mallTitle) {
        super.bindItem(mallTitle);
        ((LayoutMallTitle154Binding)binding).setTitle(mallTitle);

        ((LayoutMallTitle154Binding)binding).txtUrl.setOnClickListener((v -> {
            // The config is looked up on every tap, so a config cached after the row was bound is
            // still used.
            MallConfigJson config = (MallConfigJson) Cache.getInstance().get(Cache.Key.MALL_CONFIG);
            // Nothing is shown while no mall config has been cached.
            if(config==null) return;
            // The callback passed is empty, so closing the dialog has no follow-up action.
            DialogUtils.showDialog(v.getContext(),mallTitle.subTitle,config.dingCommentDesc,"明白了",() -> {});
        }));
    }
}
