/*
 * A detail screen for one mall goods item passed as the serializable "DATA" extra. It binds the
 * item, renders its HTML description in a WebView, and enables the exchange button from the user's
 * beans and the remaining stock. As the scrollable layout moves, the app bar background and title
 * fade in, with the WebView registered as the inner scroll target. An exchange either calls
 * Http.app.mallExchangeItem directly or, when the item has userText, opens an ExchangeDialog for
 * it.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.mallstyle.mall.MallGoodsJson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.LoadingDialogHelper;
import unnamed.ExchangeDialog;
import unnamed.PagedListView;
import com.mitanor.common.http.RxSchedulers;
import unnamed.DensityUtils;
import unnamed.UserManager;
import unnamed.VoucherDetailBinding;

public class VoucherDetailAty extends BaseActivity<ActivityViewModel, VoucherDetailBinding> implements PagedListView.PagedListCallbacks {

    /**
     * Created on the first tap that needs it and reused on later taps.
     */
    private ExchangeDialog dialog;
    /**
     * A mutated app bar background. mutate() stops the alpha changes from reaching other views
     * that share the same drawable state.
     */
    private Drawable titleBackground;
    /**
     * Only the red, green and blue parts of this colour are used for the title. The alpha comes
     * from the scroll position.
     */
    private int color;
    private MallGoodsJson goods;

    public static void launch(Context context, MallGoodsJson goods) {
        Intent intent = new Intent(context, VoucherDetailAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DATA", goods);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);

        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(this::onBackClick);
        if(getIntent()!=null && getIntent().hasExtra("DATA")){
            goods = (MallGoodsJson) getIntent().getSerializableExtra("DATA");
            binding.setGoods(goods);
        }

        // The status bar height in pixels is passed as the scroll layout's top offset.
        int offset = DensityUtils.getStatusBarHeight(this);
        binding.scrollableLayout.setTopOffset(offset);
        binding.scrollableLayout.setCurrentScrollableContainer(this);
        // The bar background and the title start fully transparent at alpha 0. onScrolled then
        // raises both together.
        titleBackground = binding.appBar.getBackground().mutate();
        titleBackground.setAlpha(0);
        binding.appBar.setBackground(titleBackground);
        binding.txtTitle.setTextColor(Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)));
        color = getResources().getColor(R.color.day_white);

        binding.scrollableLayout.setOnScrollListener(this::onScrolled);

        binding.strikeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //STRIKE_THRU_TEXT_FLAG指删除线
        binding.webView.loadData(goods.description, "text/html; charset=UTF-8", null);
        if(UserManager.getInstance().user!=null && goods!=null) {
            boolean enable = true;
            boolean over = false;
            // The button is enabled when beans >= beansCount, and zero surplus overrides this to
            // disabled and sold out. For example, beans 50, cost 80 and surplus 3 give a disabled
            // button with the insufficient-beans label. The button is wired only when both the
            // user and the goods are present.
            if(UserManager.getInstance().user.beans>=goods.beansCount){
                enable = true;
            }else {
                enable = false;
            }
            if(goods.surplusCount==0){
                enable = false;
                over = true;
            }

            binding.btnExchange.setEnabled(enable);
            binding.btnExchange.setText(enable?"立即兑换":over==true?"已兑完":"百分银豆不足");
            binding.btnExchange.setOnClickListener(this::onExchangeClick);
        }

    }

    private void onBackClick(View view){
        onBackPressed();
    }

    private void onScrolled(int y, int maxY) {
        // Integer arithmetic turns the scroll fraction into 0 to 255. For example, y 100 of maxY
        // 400 gives 25500 / 400 = 63, and y = maxY gives 255.
        int alpha = (255 * y) / maxY;
        titleBackground.setAlpha(alpha);
        binding.txtTitle.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    private void onExchangeClick(View view){
        if (ClickGuard2.isFastClick()) {
            return;
        }
        // Items without userText are exchanged at once with an empty string as the second
        // argument. Items with userText go through the dialog, which receives the whole goods
        // object.
        if(TextUtils.isEmpty(goods.userText)) {
            LoadingDialogHelper.showLoading(binding.getRoot().getContext(), true);
            Http.app.mallExchangeItem(goods.id, "")
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(this::onExchangeResult, e -> {
                        LoadingDialogHelper.dismissLoading();
                        if(e instanceof ConnectException || e instanceof UnknownHostException){
                            ClickGuard2.showToast(binding.getRoot().getContext(), "你的网络异常，请稍后再试");
                        }else if(e instanceof SocketTimeoutException){
                            ClickGuard2.showToast(binding.getRoot().getContext(), "网络不给力，请稍后再试");
                        }else {
                            ClickGuard2.showToast(binding.getRoot().getContext(), e.getMessage());
                        }
                    });
        }else {
            if(dialog==null){
                dialog = new ExchangeDialog(view.getContext());
            }
            dialog.show(goods);
        }
    }

    private void onExchangeResult(Code code){
        LoadingDialogHelper.dismissLoading();
        ClickGuard2.showToast(binding.getRoot().getContext(),code.msg);
        // The server's msg is toasted for every code. Only code 1 refreshes the user and posts
        // EventUser.MallExchange for other listeners.
        if(code.code==1){
            UserManager.getInstance().refreshUser();
            EventBus.getDefault().post(new EventUser.MallExchange());
        }
    }

    @Override
    public View getScrollableView() {
        return binding.webView;
    }

}
