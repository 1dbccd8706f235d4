/*
 * Shows the same official notice row with the image layout; only the layout id differs, so the
 * parent's convert takes its image-binding branch.
 */
package com.mitanor.market.viewmodel.rv.item.message;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.OfficialNoticeInfo;

/**
 * 官方公告（带图片）
 */
public class ItemOfficialNoticeWithImg extends ItemOfficialNotice {
    public ItemOfficialNoticeWithImg(OfficialNoticeInfo item) {
        super(item);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_official_notice_with_img;
    }
}
