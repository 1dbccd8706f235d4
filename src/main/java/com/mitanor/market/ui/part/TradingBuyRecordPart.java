/*
 * Shows a user's purchase records in a refreshable RecyclerView list and draws each row according
 * to the record type set with setType. Rows of the sold type show a finished purchase.
 * Waiting-payment rows with status 1 run a per-row countdown; when it ends, markCancelled sets the
 * record's status to 0 in the parent view model's list, and the row can then be drawn as
 * cancelled. Row buttons post bus events that pair the type with the record, and tapping a row
 * opens the goods detail screen with a bundle filled during binding. autoRv is read only when
 * initView builds the adapter, while gameType and bgColor are read again on every bind.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvTradingBuyRecordBinding;
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import app.storage2.DateTimeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import viewmodel.BaseVM;

public class TradingBuyRecordPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<TradingPurchaseRecordInfo>> {
    /**
     * Passed to the adapter constructor in initView, so changing it later has no effect on an
     * adapter that already exists.
     */
    public boolean autoRv = true;
    /**
     * Chooses the branch in onBindItemView by comparison with the BuyRecordStatus values, and is
     * sent with every button event.
     */
    public int gameType;//交易类型
    /**
     * Used as a drawable resource id for each row's content background, not as a color int.
     */
    public int bgColor;//交易状态的背景色

    public TradingBuyRecordPart(Context context, BaseActivity baseActivity, PVM pvm) {
        super(context, baseActivity, pvm);
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Row spacing of 10dp, converted to pixels for the item decoration.
        binding.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // The adapter binds to the parent view model's list when there is one, otherwise to data.
        // markCancelled looks only in the parent list.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvTradingBuyRecordBinding, BaseVM, TradingPurchaseRecordInfo>
                (R.layout.item_rv_trading_buy_record, parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data, autoRv) {

            // Keyed by each row's status TextView, so a recycled view holder has at most one live
            // countdown; a rebind cancels the old timer before it can start a new one.
            private final Map<View, CountDownTimer> timers = new HashMap<>();

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvTradingBuyRecordBinding> holder, TradingPurchaseRecordInfo tradingInfo, int position) {
                super.onBindItemView(holder, tradingInfo, position);
                ItemRvTradingBuyRecordBinding binding = holder.getBinding();
                // Cancel the countdown left over from the item this view showed before; otherwise
                // its ticks would keep writing into a row that now shows another record.
                CountDownTimer oldTimer = timers.remove(binding.tradingStatusText);
                if (oldTimer != null) oldTimer.cancel();
                // A new bundle on each bind; the click lambda below captures it and adds goodsId
                // only when the row is tapped.
                Bundle bundle = new Bundle();
                switch (gameType) {
                    case BuyRecordStatus.STATUS_SOLD:
                        binding.tradingTypeIcon.setVisibility(View.VISIBLE);
                        binding.attentionText.setVisibility(View.GONE);
                        // An empty call time leaves sellingTimeText showing what it had before.
                        if (!TextUtils.isEmpty(tradingInfo.getCallTime())) {
                            String sellTimeFormat = TradingBuyRecordPart.this.context.getResources().getString(R.string.trding_sell_time);
                            binding.sellingTimeText.setText(String.format(sellTimeFormat, tradingInfo.getCallTime()));
                        }
                        binding.tradingTypeIcon.setImageResource(R.mipmap.ic_trading_buy_success);
                        //隐藏按钮
                        binding.deleteText.setVisibility(View.GONE);
                        binding.tradingStatusText.setVisibility(View.GONE);
                        bundle.putInt("tradingType", 201);
                        break;
                    case BuyRecordStatus.STATUS_WAITING_PAY://待付款
                        bundle.putInt("buyGameStatus", 0);
                        binding.attentionText.setVisibility(View.GONE);
                        binding.tradingTypeIcon.setVisibility(View.VISIBLE);
                        binding.intoAccountText.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(tradingInfo.getGameBuy().getUpdatedAt())) {
                            String submitTimeFormat = TradingBuyRecordPart.this.context.getResources().getString(R.string.trding_submit_time);
                            binding.sellingTimeText.setText(String.format(submitTimeFormat, tradingInfo.getGameBuy().getUpdatedAt()));
                        }
                        //判断超时
                        binding.tradingStatusText.setVisibility(View.VISIBLE);
                        // Status 1 means the record is still waiting for payment. Any other status
                        // is drawn as cancelled, which is also how a row looks after markCancelled
                        // sets it to 0.
                        if (tradingInfo.getStatus() == 1) {
                            //开始倒计时
                            timers.put(binding.tradingStatusText, new CountDownTimer(getRemainingMillis(tradingInfo.getGameBuy().getUpdatedAt()), 1000) {

                                public void onTick(long millisUntilFinished) {
                                    // The tag tells the tick which record the view shows now. A
                                    // cleared tag, or a record no longer at status 1, keeps the
                                    // text from being overwritten.
                                    TradingPurchaseRecordInfo current = (TradingPurchaseRecordInfo) binding.tradingStatusText.getTag();
                                    if (current == null || current.getStatus() != 1) return;

                                    // While the countdown runs, the status text is a disabled
                                    // control that shows the time left.
                                    binding.tradingStatusText.setEnabled(false);
                                    binding.tradingStatusText.setText(DateTimeUtils.formatMillisWith(millisUntilFinished, "mm:ss") + "后失效");
                                }

                                public void onFinish() {
                                    // On expiry the shared record moves to status 0, so the next
                                    // bind draws the cancelled state. Clearing the tag makes any
                                    // late tick return early.
                                    markCancelled(tradingInfo);
                                    binding.tradingStatusText.setTag(null);
                                }

                            }.start());
                            // Set right after the timer starts, so onTick can match this view to
                            // this record.
                            binding.tradingStatusText.setTag(tradingInfo);
                            binding.tradingTypeIcon.setImageResource(R.mipmap.icon_trading_not_pay);
                            binding.tradingStatusText.setTextColor(ContextCompat.getColor(TradingBuyRecordPart.this.context, R.color.colorPrimary));
                            binding.deleteText.setVisibility(View.VISIBLE);
                            binding.deleteText.setText("立即支付");
                            binding.updateText.setText("取消支付");
                        } else {
                            // Cleared here so that a tick from a timer still tied to this view
                            // returns without writing.
                            binding.tradingStatusText.setTag(null);
                            binding.tradingTypeIcon.setImageResource(R.mipmap.ic_trading_cancel_pay);
                            binding.tradingStatusText.setText("已取消");
                            binding.tradingStatusText.setTextColor(ContextCompat.getColor(TradingBuyRecordPart.this.context, R.color.grey_99));
                            binding.deleteText.setVisibility(View.GONE);
                            binding.updateText.setText("删除");
                        }
                        break;
                }
                // Applied after the switch, so every type gets the background chosen by setType,
                // including types that match neither case.
                binding.contentLayout.setBackground(ContextCompat.getDrawable(TradingBuyRecordPart.this.context, bgColor));
                if (tradingInfo.getGameBuy().getApp() != null) {
                    ViewUtils.setLabel(binding.gameTitleText, tradingInfo.getGameBuy().getApp().getTitle(), tradingInfo.getGameBuy().getApp().getTitleColor());
                } else {
                    // With no app, the title is hidden but keeps its space in the layout.
                    binding.gameTitleText.setVisibility(View.INVISIBLE);
                }
                // The arguments are in the opposite order to the parameter names. The listener
                // compares against the views passed in, so updateText posts the delete event.
                bindButtons(binding.updateText, binding.deleteText, tradingInfo, holder.getAdapterPosition(), holder.getLayoutPosition());
                // Setting the debounced listener on each bind replaces the one from the row's
                // previous item, so a tap uses this record's id and this bind's bundle.
                ClickUtils.applyGlobalDebouncing(binding.contentLayout, view -> {
                    bundle.putInt("goodsId", tradingInfo.getGameBuy().getId());
                    ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                });
            }
        };
        // Runs only after recyclerAdapter has been assigned above.
        super.initView();
    }

    /**
     * Returns this for chaining. It has an effect only if called before initView builds the
     * adapter.
     */
    public TradingBuyRecordPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    public boolean isAutoRv() {
        return autoRv;
    }

    /**
     * Sets the row type and the background drawable id in one call. Both are read on every bind,
     * so a later call changes the rows bound after it.
     */
    public TradingBuyRecordPart setType(int type, int bgColor) {
        this.gameType = type;
        this.bgColor = bgColor;
        return this;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Expiry is five minutes after the timestamp, which is parsed with the yyyy-MM-dd HH:mm:ss
     * pattern, minus the current time. Example: a timestamp two minutes old gives 300000 - 120000
     * = 180000 ms; one seven minutes old gives -120000.
     */
    public final long getRemainingMillis(String lastTimestamp) {
        return 5 * 60 * 1000 + DateTimeUtils.parseMillis(lastTimestamp, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
    }

    /**
     * One debounced listener serves both views and tells them apart by identity. Each event pairs
     * the gameType in effect when the click happens with the record, under the DeleteBuyRecord or
     * tradingBuyRecord bus tag.
     */
    public final void bindButtons(TextView deletBtn, TextView updateBtn, TradingPurchaseRecordInfo tradingInfo, int holderPosition, int layoutPosition) {
        ClickUtils.applyGlobalDebouncing(new View[]{deletBtn, updateBtn}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == deletBtn) {
                    BusUtils.post("DeleteBuyRecord", new Pair<>(gameType, tradingInfo));
                } else if (v == updateBtn) {
                    BusUtils.post("tradingBuyRecord", new Pair<>(gameType, tradingInfo));
                }
            }
        });
    }

    /**
     * 标记item 取消
     */
    public void markCancelled(TradingPurchaseRecordInfo tradingPurchaseRecordInfo) {
        if (parentViewModel == null || parentViewModel.getItems() == null) return;
        // indexOf relies on the record's equals. A result of -1 means the record is no longer in
        // the list, for example after a reload, and nothing changes.
        int idx = parentViewModel.getItems().indexOf(tradingPurchaseRecordInfo);
        if (idx == -1) return;
        tradingPurchaseRecordInfo.setStatus(0);
        // Putting the same object back with set still makes the ObservableList report a change at
        // idx to its callbacks, and that report is what carries the new status out.
        parentViewModel.getItems().set(idx, tradingPurchaseRecordInfo);
    }

    /**
     * Source-only constants for gameType. onBindItemView draws only these two types specially; any
     * other type leaves the type-specific views as they were and sends only goodsId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BuyRecordStatus {
        /*购买成功*/
        int STATUS_SOLD = 102;
        /*待付款*/
        int STATUS_WAITING_PAY = 103;
    }

    /**
     * Forwards to the matching SrlCommonPart constructor, as do the constructors below.
     */
    public TradingBuyRecordPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, PVM pvm) {
        super(context, baseActivity, baseFragment, pvm);
    }

    public TradingBuyRecordPart(Context context, ObservableList<TradingPurchaseRecordInfo> observableArrayList) {
        super(context, observableArrayList);
    }

    public TradingBuyRecordPart(Context context, BaseActivity baseActivity, ObservableList<TradingPurchaseRecordInfo> observableArrayList) {
        super(context, baseActivity, observableArrayList);
    }

    public TradingBuyRecordPart(Context context, BaseFragment baseFragment, ObservableList<TradingPurchaseRecordInfo> observableArrayList) {
        super(context, baseFragment, observableArrayList);
    }

    public TradingBuyRecordPart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, ObservableList<TradingPurchaseRecordInfo> observableArrayList) {
        super(context, baseActivity, baseFragment, observableArrayList);
    }
}
