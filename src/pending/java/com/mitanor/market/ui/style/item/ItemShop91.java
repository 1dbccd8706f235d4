/*
 * Binds a SingleGoodsJson into the item_shop91 row. The action button is styled by status: status
 * 2 gets gray text and no background, and any other status gets white text on the red score shape.
 * A user-count line comes from getUserCount, which fills a localized template and highlights the
 * count in red. The remaining-quota line is progressTotal minus progressCurrent, e.g. 50 and 38
 * show 12. A click opens the url target when one exists.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.mitanor.market.R;
import com.mitanor.market.data.json.SingleGoodsJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;

import unnamed.BaseItem;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.ItemHolder;
import unnamed.ItemShop91Binding;
import unnamed.LoginNavigator;

/**
 * 积分有礼样式
 */
public class ItemShop91 extends BaseItem<SingleGoodsJson> {
    /**
     * Shared holder pairing this class with item_shop91.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemShop91.class, R.layout.item_shop91);
    private ItemDownloadHelper helper = new ItemDownloadHelper();

    @Override
    public void bindItem(SingleGoodsJson singleGoodsJson) {
        // Delegates with null event name and value.
        bindItemWithStatic(singleGoodsJson, null, null);
    }

    public ItemShop91(ViewDataBinding binding) {
        super(binding);
    }

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    @Override
    public void bindItemWithStatic(final SingleGoodsJson app, final String eventName, final String eventValue) {
        super.bindItemWithStatic(app, eventName, eventValue);
        ((ItemShop91Binding) this.binding).bind(app);
        ((ItemShop91Binding) this.binding).bind(app);
        if (app.status == 2) {
            ((ItemShop91Binding) this.binding).button.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
            ((ItemShop91Binding) this.binding).button.setBackground(null);
        } else {
            ((ItemShop91Binding) this.binding).button.setTextColor(ViewTintUtils.getColor(R.color.day_white));
            ((ItemShop91Binding) this.binding).button.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_score_red));
        }
        ((ItemShop91Binding) this.binding).userCountText.setText(getUserCount(app.uCount, app.langUserCount));
        ((ItemShop91Binding) this.binding).remainText.setText("本期剩余：" + (app.progressTotal - app.progressCurrent) + "个名额");
        // The click works as in the exchange row: no url means no action, and there is no click
        // guard.
        itemView.setOnClickListener(v -> {
            if (app.url == null)
                return;
            LoginNavigator.openUrl(itemView.getContext(), app.url.type, app.url.id, app.url.title);
        });
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Calls unBind on the helper after the base recycle.
        helper.unBind();
    }

    /**
     * Replaces {count} in userCountText with the number, then colors the digits red. For example,
     * count 15 and "{count} joined" give "15 joined" with the span over characters 0 to 2.
     * userCountText must be non-null, since replace is called on it.
     */
    private SpannableString getUserCount(int count, String userCountText) {
        String userCountNew = userCountText.replace("{count}", String.valueOf(count));
        int color = ViewTintUtils.getColor(R.color.red);

        // indexOf returns the first match, which can come before the filled placeholder. For
        // example, count 1 in "Top 10: {count}" colors the 1 of "10".
        int start = userCountNew.indexOf(String.valueOf(count));
        // end is exclusive, so start plus the digit count covers exactly the number.
        int end = start + String.valueOf(count).length();
        SpannableString spannableString = new SpannableString(userCountNew);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red from spreading to text inserted at either edge of
        // the span.
        spannableString.setSpan(foregroundSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }
}
