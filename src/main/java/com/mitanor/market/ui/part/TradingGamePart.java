/*
 * Shows a user's game listings for sale in a refreshable RecyclerView list and draws each row
 * according to the listing type set with setType. On-sale, sold-out and trade-success rows get
 * fixed layouts, while bargain rows take their icon and button labels from the record's own status
 * through setStatusView. The delete and update buttons post bus events that pair the type with the
 * record, and tapping a row opens the goods detail screen with a bundle filled during binding.
 * After the adapter and the base setup are in place, initView paints the list and its refresh
 * footer light grey.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvTradingGameBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import viewmodel.BaseVM;

public class TradingGamePart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<TradingGameInfo>> {
    /**
     * Passed to the adapter constructor in initView, so changing it later has no effect on an
     * adapter that already exists.
     */
    public boolean autoRv = true;
    /**
     * Chooses the branch in onBindItemView by comparison with the GameRecordStatus values, and is
     * sent with every button event.
     */
    public int gameType;//交易类型
    /**
     * Used as a drawable resource id for each row's content background, not as a color int.
     */
    public int bgColor;//交易状态的背景色

    public TradingGamePart(Context context, BaseActivity baseActivity, PVM pvm) {
        super(context, baseActivity, pvm);
    }

    /**
     * Tells the two buttons apart by view id rather than by identity, so it depends on the row
     * layout's delete_btn and update_btn ids, which are the views bound as deleteBtn and
     * updateBtn. Each click posts the gameType in effect at click time together with the record.
     */
    public final void bindButtons(TextView deletBtn, TextView updateBtn, TradingGameInfo tradingInfo) {
        ClickUtils.applyGlobalDebouncing(new View[]{deletBtn, updateBtn}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.delete_btn) {
                    BusUtils.post("DeleteSellRecord", new Pair<>(gameType, tradingInfo));
                } else if (viewId == R.id.update_btn) {
                    BusUtils.post("updateRecord", new Pair<>(gameType, tradingInfo));
                }
            }
        });

    }

    //根据交易状态设置视图
    public final void setStatusView(ItemRvTradingGameBinding binding, int status) {
        // Maps the record's review status to an icon and to which bottom bar shows, the action
        // buttons or the amount. Any status not listed here, such as 2, leaves the views as they
        // were.
        switch (status) {
            // Under review and bargaining both hide the buttons and show the amount instead.
            case -1://审核中
                binding.tradingType.setImageResource(R.mipmap.ic_trading_under_review);
                binding.bottomBtnView.setVisibility(View.GONE);
                binding.bottomMoneyView.setVisibility(View.VISIBLE);
                break;

            case 0://待审核
                binding.tradingType.setImageResource(R.mipmap.ic_trading_waiting_audit);
                binding.updateBtn.setText("修改");
                binding.deleteBtn.setText("删除");
                binding.bottomBtnView.setVisibility(View.VISIBLE);
                binding.bottomMoneyView.setVisibility(View.GONE);
                break;
            // Approved listings relabel the buttons as take down and change price. The bus tags
            // posted by bindButtons stay the same whatever the labels say.
            case 1://审核通过
                binding.tradingType.setImageResource(R.mipmap.ic_trading_approved);
                binding.bottomBtnView.setVisibility(View.VISIBLE);
                binding.bottomMoneyView.setVisibility(View.GONE);
                binding.deleteBtn.setText("下架");
                binding.updateBtn.setText("改价");
                break;
            case 3://审核失败
                binding.tradingType.setImageResource(R.mipmap.ic_trading_audit_failure);
                binding.bottomBtnView.setVisibility(View.VISIBLE);
                binding.bottomMoneyView.setVisibility(View.GONE);
                binding.deleteBtn.setText("删除");
                binding.updateBtn.setText("修改");
                break;

            case 4://还价
                binding.tradingType.setImageResource(R.mipmap.ic_trading_bargain);
                binding.bottomBtnView.setVisibility(View.GONE);
                binding.bottomMoneyView.setVisibility(View.VISIBLE);
                break;

            case 5://已撤回
                binding.tradingType.setImageResource(R.mipmap.ic_trading_withdrawn);
                binding.bottomBtnView.setVisibility(View.VISIBLE);
                binding.bottomMoneyView.setVisibility(View.GONE);
                binding.deleteBtn.setText("删除");
                binding.updateBtn.setText("修改");
                break;

        }
    }

    /**
     * Returns this for chaining. It has an effect only if called before initView builds the
     * adapter.
     */
    public TradingGamePart setAutoRv(boolean autoRv) {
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
    public TradingGamePart setType(int type, int bgColor) {
        this.gameType = type;
        this.bgColor = bgColor;
        return this;
    }

    public int getGameType() {
        return gameType;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Row spacing of 10dp, converted to pixels for the item decoration.
        binding.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // The adapter binds to the parent view model's list when there is one, otherwise to data.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvTradingGameBinding, BaseVM, TradingGameInfo>
                (R.layout.item_rv_trading_game, parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data, autoRv) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvTradingGameBinding> holder, TradingGameInfo tradingInfo, int position) {
                super.onBindItemView(holder, tradingInfo, position);
                ItemRvTradingGameBinding binding = holder.getBinding();

                // A new bundle on each bind, captured by the click lambda; goodsId is added to it
                // further down, before the listener is set.
                Bundle bundle = new Bundle();
                // A type matching no case leaves the type-specific views as they were, and the
                // bundle then holds only goodsId.
                switch (gameType) {
                    // On-sale rows show the release time from createdAt and the amount bar, with
                    // no buttons.
                    case GameRecordStatus.STATUS_ON_SALE:
                        binding.tradingType.setVisibility(View.GONE);
                        binding.attentionText.setVisibility(View.VISIBLE);
                        String onSaleTimeFormat = TradingGamePart.this.context.getResources().getString(R.string.trding_release_time);
                        binding.sellingTime.setText(String.format(onSaleTimeFormat, tradingInfo.getCreatedAt()));
                        binding.bottomBtnView.setVisibility(View.GONE);
                        binding.bottomMoneyView.setVisibility(View.VISIBLE);
                        bundle.putInt("buyGameStatus", 0);
                        bundle.putInt("tradingType", 202);
                        break;
                    // Sold-out rows take their time from callTime, while the other types use
                    // createdAt.
                    case GameRecordStatus.STATUS_SOLD_OUT://已售出
                        binding.tradingType.setVisibility(View.VISIBLE);
                        binding.tradingType.setImageResource(R.mipmap.ic_trading_has_sold);
                        binding.attentionText.setVisibility(View.GONE);
                        String soldTimeFormat = TradingGamePart.this.context.getResources().getString(R.string.trding_sell_time);
                        binding.sellingTime.setText(String.format(soldTimeFormat, tradingInfo.getCallTime()));
                        binding.bottomBtnView.setVisibility(View.GONE);
                        binding.bottomMoneyView.setVisibility(View.VISIBLE);
                        bundle.putInt("tradingType", 202);
                        break;
                    // Bargain rows leave the icon and the bottom bars to setStatusView, which
                    // decides by the record's status rather than by the list type.
                    case GameRecordStatus.STATUS_BARGAIN:
                        String bargainTimeFormat = TradingGamePart.this.context.getResources().getString(R.string.trding_release_time);
                        binding.sellingTime.setText(String.format(bargainTimeFormat, tradingInfo.getCreatedAt()));
                        binding.tradingType.setVisibility(View.VISIBLE);
                        binding.attentionText.setVisibility(View.GONE);
                        setStatusView(binding, tradingInfo.getStatus());
                        bundle.putInt("buyGameStatus", 1);
                        break;

                    // Trade-success rows show the buttons and use the sell-time format with
                    // createdAt.
                    case GameRecordStatus.STATUS_SELLING_SUCCESS://交易成功
                        binding.tradingType.setVisibility(View.VISIBLE);
                        binding.tradingType.setImageResource(R.mipmap.ic_trading_selling_success);
                        binding.attentionText.setVisibility(View.VISIBLE);
                        String successTimeFormat = TradingGamePart.this.context.getResources().getString(R.string.trding_sell_time);
                        binding.sellingTime.setText(String.format(successTimeFormat, tradingInfo.getCreatedAt()));
                        binding.bottomBtnView.setVisibility(View.VISIBLE);
                        binding.bottomMoneyView.setVisibility(View.GONE);
                        bundle.putInt("tradingType", 202);
                        break;
                }

                if (tradingInfo.getApp() != null) {
                    ViewUtils.setLabel(binding.idGameTitle, tradingInfo.getApp().getTitle(), tradingInfo.getApp().getTitleColor());
                } else {
                    // With no app, the title is hidden but keeps its space in the layout.
                    binding.idGameTitle.setVisibility(View.INVISIBLE);
                }
                // Applied after the switch, so every type gets the background chosen by setType.
                binding.contentView.setBackground(TradingGamePart.this.context.getResources().getDrawable(bgColor));
                // Rebinding replaces the listeners with ones that hold this row's record.
                bindButtons(binding.deleteBtn, binding.updateBtn, tradingInfo);
                // Stored at bind time, so a tap opens the record this row showed when it was
                // bound.
                bundle.putInt("goodsId", tradingInfo.getId());
                ClickUtils.applyGlobalDebouncing(binding.contentView, view -> {
                    ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                });
            }
        };
        // Runs only after recyclerAdapter has been assigned above; the grey styling follows it.
        super.initView();
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context,R.color.grey_F8));
        // The refresh footer is cast to BfClassicsFooter and held as a RelativeLayout so it can
        // get the same grey. The null check covers a refresh layout that has no footer.
        RelativeLayout footer= (BfClassicsFooter)binding.srlRefresh.getRefreshFooter();
        if (footer!=null) {
            footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
    }

    /**
     * 游戏状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GameRecordStatus {
        /**
         * Source-only constants for gameType. The values 102 and 103 belong to BuyRecordStatus in
         * TradingBuyRecordPart, so neither set reuses the other's values.
         */
        int STATUS_ON_SALE = 100;
        /*已售出*/
        int STATUS_SOLD_OUT = 101;
        int STATUS_BARGAIN = 104;
        /*交易成功*/
        int STATUS_SELLING_SUCCESS = 105;
    }

    /**
     * Forwards to the matching SrlCommonPart constructor, as do the constructors below.
     */
    public TradingGamePart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, PVM pvm) {
        super(context, baseActivity, baseFragment, pvm);
    }

    public TradingGamePart(Context context, ObservableList<TradingGameInfo> observableArrayList) {
        super(context, observableArrayList);
    }

    public TradingGamePart(Context context, BaseActivity baseActivity, ObservableList<TradingGameInfo> observableArrayList) {
        super(context, baseActivity, observableArrayList);
    }

    public TradingGamePart(Context context, BaseFragment baseFragment, ObservableList<TradingGameInfo> observableArrayList) {
        super(context, baseFragment, observableArrayList);
    }

    public TradingGamePart(Context context, BaseActivity baseActivity, BaseFragment baseFragment, ObservableList<TradingGameInfo> observableArrayList) {
        super(context, baseActivity, baseFragment, observableArrayList);
    }
}
