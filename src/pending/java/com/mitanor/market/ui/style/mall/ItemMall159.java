/*
 * Shows one MallGoodsJson as a goods row. Tapping the row opens the voucher detail screen, and the
 * exchange button starts an exchange. A logged-out user is sent to login first. Goods with no
 * userText are exchanged at once over HTTP, with a loading dialog and a result toast, plus a user
 * refresh and an EventBus notice on success. Goods that need user text go through an
 * ExchangeDialog instead.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem159Binding;
import com.mitanor.market.mallstyle.mall.MallGoodsJson;
import com.mitanor.market.ui.aty.mall.VoucherDetailAty;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ClickGuard2;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import unnamed.ExchangeDialog;
import binding.CommonBindingAdapter;

public class ItemMall159 extends BaseItem<MallGoodsJson> {

    private static ItemHolder<ItemMall159> entryViewHolder = new ItemHolder<>(ItemMall159.class
            , R.layout.layout_mall_item159);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall159(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * The dialog is created on the first exchange that needs user text and is reused by later taps
     * on this holder, even after the holder is bound to other goods, because show receives the
     * current goods each time.
     */
    private ExchangeDialog dialog;

    @Override
    public void bindItem(MallGoodsJson voucher) {
        super.bindItem(voucher);
        ((LayoutMallItem159Binding)binding).setGoods(voucher);
        CommonBindingAdapter.loadImage(((LayoutMallItem159Binding)binding).icon,voucher.coverUrl, null);

        binding.getRoot().setOnClickListener((v)->{
            VoucherDetailAty.launch(v.getContext(),voucher);
        });

        ((LayoutMallItem159Binding)binding).btnExchange.setOnClickListener(v -> {
            // The login check runs before the fast-click guard, so a logged-out tap always reaches
            // the login screen.
            if(!UserManager.getInstance().isLogin()){
                LoginNavigator.toLogin(v.getContext());
                return;
            }
            if (ClickGuard2.isFastClick()) return;

            //不需要用户信息，直接兑换
            if(TextUtils.isEmpty(voucher.userText)) {
                DingDialogHelper.showLoading(binding.getRoot().getContext(),true);
                Http.app.mallExchangeItem(voucher.id,"")
                        .compose(RxSchedulers.ioMainObservableTransformer())
                        .subscribe((Code code) -> {
                            DingDialogHelper.dismissLoading();
                            ClickGuard2.showToast(binding.getRoot().getContext(), code.msg);
                            // Only code 1 counts as success. Any other code still shows the server
                            // message but skips the refresh and the event.
                            if(code.code==1){//兑换成功，刷新用户信息
                                UserManager.getInstance().refreshUserInfo();
                                EventBus.getDefault().post(new EventUser.MallExchange());
                            }
                        }, throwable -> {
                            DingDialogHelper.dismissLoading();
                            // Connection failures, unknown hosts and socket timeouts get fixed
                            // messages, and any other error shows the exception's own message.
                            if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                                ClickGuard2.showToast(binding.getRoot().getContext(), "你的网络异常，请稍后再试");
                            } else if (throwable instanceof SocketTimeoutException) {
                                ClickGuard2.showToast(binding.getRoot().getContext(), "网络不给力，请稍后再试");
                            } else {
                                ClickGuard2.showToast(binding.getRoot().getContext(), throwable.getMessage());
                            }
                        });
            }else{
                if(dialog==null) dialog = new ExchangeDialog(v.getContext());
                dialog.show(voucher);
            }
        });
    }
}
