/*
 * Renders the new-user gift section: a summary line with the pack's value, a take-gift button and
 * a horizontal strip of individual gifts. updateWelfareNewGiftInfo stores the gift info and
 * appends its gift beans to newGiftBeans, which convert hands to a freshly built adapter. The
 * button and each gift card go through the same check. With no logged-in user they start the login
 * flow; otherwise they notify the GiftListener set by the owner. The user field is kept current by
 * userIsLogined, which receives login events on the main thread.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import app.account.LoginHelper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareNewGiftBinding;
import com.mitanor.market.databinding.ItemWelfareNewGiftBinding;
import com.mitanor.market.repository.entry.WelfareNewGiftInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

public class ItemNewGift extends BaseItemMineMultItem {
    /**
     * Backing list for the gift strip; it only grows, through addNewGiftBeans.
     */
    private ObservableList<WelfareNewGiftInfo.NewGiftBean> newGiftBeans = new ObservableArrayList<>();
    private WelfareNewGiftInfo welfareNewGiftInfo;
    /**
     * Optional; while it is null, taps by a logged-in user do nothing.
     */
    private GiftListener listener;

    /**
     * Login is checked first, so a tap with no user starts login and never reaches the listener.
     */
    private void onGiftClick(View view) {
        if (user == null) {
            LoginHelper.getInstance().startLogin();
            return;
        }
        if (listener != null) {
            listener.onClick();
        }
    }

    public void addNewGiftBeans(List<WelfareNewGiftInfo.NewGiftBean> appJsons) {
        this.newGiftBeans.addAll(appJsons);
    }

    public WelfareNewGiftInfo getWelfareNewGiftInfo() {
        return welfareNewGiftInfo;
    }

    public ObservableList<WelfareNewGiftInfo.NewGiftBean> getNewGiftBeans() {
        return newGiftBeans;
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // Any user with an id of zero or below counts as logged out. For example, an id of 0
        // stores null, and the next gift tap starts login instead of calling the listener.
        this.user = (user == null || user.getUserId() <= 0) ? null : user;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_new_gift;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareNewGiftBinding itemWelfareNewGiftBinding = (ItemWelfareNewGiftBinding) holder.getBinding();
        // Needs welfareNewGiftInfo set by updateWelfareNewGiftInfo first; the summary value is
        // placed between two fixed text pieces.
        itemWelfareNewGiftBinding.summary.setText("价值" + welfareNewGiftInfo.getSummary() + "元新手大礼包");

        ClickUtils.applySingleDebouncing(itemWelfareNewGiftBinding.takeGift, this::onGiftClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemWelfareNewGiftBinding.recyclerView.setLayoutManager(layoutManager);
        //会多次添加 所以这里需要判断数量
        if (itemWelfareNewGiftBinding.recyclerView.getItemDecorationCount() > 0) {
            itemWelfareNewGiftBinding.recyclerView.removeItemDecorationAt(0);
        }
        itemWelfareNewGiftBinding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        BaseRecylerViewBindingAdapter<ItemRvWelfareNewGiftBinding, BaseVM, WelfareNewGiftInfo.NewGiftBean> rvAdapter = new BaseRecylerViewBindingAdapter<ItemRvWelfareNewGiftBinding, BaseVM, WelfareNewGiftInfo.NewGiftBean>(R.layout.item_rv_welfare_new_gift, newGiftBeans, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareNewGiftBinding> holderRv, WelfareNewGiftInfo.NewGiftBean info, int position) {
                super.onBindItemView(holderRv, info, position);
                final ItemRvWelfareNewGiftBinding bindingRv = holderRv.getBinding();
                // The first character keeps its normal size and the rest is enlarged. For a money
                // text of "Y50", the label shows "Y", a space, then "50" at 22sp (18 + 4)
                // converted to pixels. The text must have at least one character for substring(0,
                // 1).
                String moneyText = info.getMoneyText();
                final String head = moneyText.substring(0, 1);
                SpannableStringBuilder sb = new SpannableStringBuilder(head);
                sb.append(" ");
                SpannableString spannableString = new SpannableString(moneyText.substring(1));
                AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(18f + 4f));
                // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the enlarged part and does not stretch
                // to text inserted at either edge.
                spannableString.setSpan(headSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString);
                bindingRv.giftMoney.setText(sb);
                ClickUtils.applySingleDebouncing(bindingRv.itemBg, this::onLinkClick);
            }

            // Follows the same login-then-listener rule as onGiftClick and reads the outer item's
            // user and listener, so every gift card behaves like the take-gift button.
            private void onLinkClick(View view) {
                if (user == null) {
                    LoginHelper.getInstance().startLogin();
                    return;
                }
                if (listener != null) {
                    listener.onClick();
                }
            }
        };
        itemWelfareNewGiftBinding.recyclerView.setAdapter(rvAdapter);
    }

    /**
     * Requires a non-null info. Its list is appended, so repeated calls accumulate gifts.
     */
    public void updateWelfareNewGiftInfo(WelfareNewGiftInfo welfareNewGiftInfo) {
        this.welfareNewGiftInfo = welfareNewGiftInfo;
        addNewGiftBeans(welfareNewGiftInfo.getList());
    }

    /**
     * Carries no data; the owner decides what a gift tap does.
     */
    public interface GiftListener {
        void onClick();
    }

}
