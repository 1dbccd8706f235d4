/*
 * Shows one trading listing: it reads a goods id from the launch bundle or from a VIEW link,
 * fetches the detail through the view model, and then fills in the price hint, images, message
 * list, recommended listings and a buy button whose state follows the listing status. The listing
 * is cached both in tradingGoodsDetail and in the view model, and the later steps read it back
 * from the view model, so setGoodsDetail must run before the lists and the reply dialog are used.
 * Leaving a message and replying both go through one ReplyInputDialog. The replyToId and
 * replyToUserId fields, set just before the dialog opens, decide in onSend whether the text is a
 * new message or a reply.
 */
package com.mitanor.market.ui.activity.trading;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityTradingGoodsDetailBinding;
import com.mitanor.market.databinding.ItemTradingDatailMessageBinding;
import com.mitanor.market.databinding.ItemTradingRecommendGameBinding;
import com.mitanor.market.databinding.ItemTradingReplyBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.entry.TradingGoodsDetailInfo;
import com.mitanor.market.repository.entry.TradingMessageInfo;
import com.mitanor.market.repository.entry.TradingReplyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.dialog.ReplyInputDialog;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.trading.TradingGoodsDetailVM;
import com.mitanor.market.widget.SoftKeyboardObserver;
import com.kingja.loadsir.core.LoadSir;

import app.http.callback.ApiSubscriber;
import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * 商品详情
 */
public class TradingGoodsDetailActivity extends BaseActivity<ActivityTradingGoodsDetailBinding, TradingGoodsDetailVM> implements ReplyInputDialog.SendListener {
    /**
     * Created on first use by showReplyDialog and then reused, so later opens only change its
     * hint.
     */
    public ReplyInputDialog replyDialog;
    /**
     * Zero means the next send is a new message on the listing. Any other value is the id of the
     * message being replied to, set by the message and reply click handlers.
     */
    public int replyToId; //提交留言时需要
    public int replyToUserId; //提交留言时需要
    public int tradingType; //当前页面的交易类型（出售/购买）
    /**
     * Filled from the bundle with a default of -1 when the key is missing. In status 1 only the
     * value 0 enables the buy button, and recommended listings are always opened with 0.
     */
    public int buyGameStatus;
    /**
     * Exists only after a successful detail fetch and is released and nulled in onDestroy.
     */
    public ItemDownloadHelper downloadHelper;
    public TradingGoodsDetailInfo tradingGoodsDetail;
    /**
     * Bundle keys shared by callers and by the recommended-item click below; the link query
     * parameter read in parseGoodsIdFromIntent uses the same literal "goodsId".
     */
    public static final String TRADING_TYPE = "tradingType";
    public static final String GOODS_ID = "goodsId";
    public static final String BUY_GAME_STATUS = "buyGameStatus";
    public int goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_goods_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();

        // A bundle means an in-app launch; without one the id can only come from a VIEW link URI,
        // and tradingType and buyGameStatus then keep their field defaults of zero.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getInt(GOODS_ID);
            tradingType = bundle.getInt(TRADING_TYPE);
            buyGameStatus = bundle.getInt(BUY_GAME_STATUS, -1);
        } else {
            parseGoodsIdFromIntent();
        }

        // No request is made for id 0, which covers both a missing bundle key and a link without a
        // usable goodsId, so the screen keeps its empty layout.
        if (goodsId == 0) { // 商品id非法
            return;
        }

        showLoading();
        viewModel.fetchGoodsDetail(goodsId, new ApiSubscriber<TradingGoodsDetailInfo>() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        // This screen's LoadSir has only loading and empty pages: both answers end the loading page.
                        showSuccess("");
                    }

                    @Override
                    public void onData(BaseResponse<TradingGoodsDetailInfo> data) {
                        super.onData(data);

                        // The loading page is ended whether or not the response reports success;
                        // only the success branch below fills the views.
                        showSuccess(data.getMsg());
                        if (data.isSuccess()) {
                            tradingGoodsDetail = data.getData();

                            //下载按钮绑定bean
                            downloadHelper = new ItemDownloadHelper();
                            downloadHelper.bind(binding.downloadButton, tradingGoodsDetail.getApp());
                            // Stored in the view model first because initRecommendList,
                            // showReplyDialog and onSearchClick read the listing back through
                            // viewModel.getGoodsDetail().
                            viewModel.setGoodsDetail(tradingGoodsDetail);
                            viewModel.setAttention(tradingGoodsDetail.isFocus());

                            binding.hintText.setText(buildPriceText(tradingGoodsDetail.getChildAt(), tradingGoodsDetail.getMoney()));
                            //商品详情页标题样式特殊处理
                            if (tradingGoodsDetail.getApp() != null) {
                                ViewUtils.setLabel(binding.gameTitleText, tradingGoodsDetail.getApp().getTitle(), tradingGoodsDetail.getApp().getTitleColor());
                            }

                            showImages(tradingGoodsDetail.getImage());

                            initMessageList();

                            initRecommendList();

                            // Runs last, after the lists are set up, so the button and attention
                            // views reflect the fetched status.
                            updateStatusView(tradingGoodsDetail.getStatus());
                        }
                    }
                });
    }

    /**
     * Builds the price hint. When childAt is set, it counts whole days since that time and floors
     * the count at 1: 2.5 days elapsed gives 2, and 3 hours gives 0, which is raised to 1, as is
     * any future time. money must parse as an int, or Integer.parseInt throws
     * NumberFormatException.
     */
    public final String buildPriceText(String childAt, String money) {
        String hintText;
        if (!TextUtils.isEmpty(childAt)) {
            // childAt must match the yyyy-MM-dd HH:mm:ss pattern for the elapsed time to be
            // computed.
            long till = DateTimeUtils.parseMillis(childAt, "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            long mstime = now - till;
            // Integer division by the milliseconds in one day truncates toward zero.
            int days = (int) (mstime / (24 * 60 * 60 * 1000));
            if (days < 1) {
                days = 1;
            }
            hintText = String.format(getResources().getString(R.string.game_goods_details_time), Integer.parseInt(String.valueOf(days)), Integer.parseInt(money));
        } else {
            hintText = String.format(getResources().getString(R.string.game_goods_details), Integer.parseInt(money));
        }
        return hintText;
    }

    @Override
    public void onSend(String message) {
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        if (replyToId == 0) {
            viewModel.postLeaveMessage(message);
        } else {
            viewModel.replyComment(replyToId, replyToUserId, message);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.toolbarInclude.toolbar, binding.toolbarInclude.tvTitle, "商品详情", R.drawable.ic_title_back);
        // One debounced handler serves all four views and tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.buyNowButton, binding.attentionButton, binding.messageButton, binding.gameLayout}, view -> {
            switch (view.getId()) {
                case R.id.game_layout:
                    if (tradingGoodsDetail.getApp() == null) {
                        ToastHelper.showIfNotEmpty("该游戏已不存在！");
                        return;
                    }
                    NewAppDetailActivity.launch(tradingGoodsDetail.getApp().getId(), tradingGoodsDetail.getApp().getType());
                    break;
                case R.id.message_btn:
                    // A null attention observable or a null value sends the user to the login page
                    // instead. In this class the value is set only in the fetch success branch, so
                    // until then every guarded button leads to login.
                    if (viewModel.getAttention() == null || viewModel.getAttention().get() == null) {
                        LoginHelper.getInstance().initLoginPage();
                    } else {
                        // The dialog is opened before the ids are reset; this is safe because
                        // onSend reads them only when the user later presses send.
                        showReplyDialog("");
                        //对当前交易记录留言
                        replyToId = 0;
                        replyToUserId = 0;
                    }
                    break;
                case R.id.buy_now_btn:
                    if (viewModel.getAttention() == null || viewModel.getAttention().get() == null) {
                        LoginHelper.getInstance().initLoginPage();
                    } else {
                        viewModel.startPurchase();
                    }
                    break;
                case R.id.attention_btn:
                    if (viewModel.getAttention() == null || viewModel.getAttention().get() == null) {
                        LoginHelper.getInstance().initLoginPage();
                    } else {
                        viewModel.toggleAttention();
                    }
                    break;
                default:
                    break;
            }

        });

        // When the soft keyboard closes, the reply dialog is dismissed with it (see
        // handleDialogVisibility).
        new SoftKeyboardObserver().attachActivity(this).setListener(this::handleDialogVisibility);
    }

    @Override
    public void initLoadSir(Object target) {
        // The LoadSir service wraps contentLayout and is built only once, so a repeated call does
        // not register again.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new EmptyCallback())
                    .addCallback(new ErrorCallback())
                    .build().register(binding.contentLayout);
        }

        if (loadService != null) {
            // Content is shown at once; initData switches to the loading page only when it
            // actually starts a fetch.
            loadService.showSuccess();
        }
    }

    private void showDetailContent(Object data) {
        // The data passed by searchGames is not read; any callback simply reveals the
        // more-listings section.
        binding.moreBuyGameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示出图片
     *
     * @param data
     */
    public final void showImages(List<String> data) {
        // A missing image list becomes an empty list, so the images part is always given a list.
        if (data == null) {
            data = new ArrayList<>();
        }
        new RemarkListImgsPart<>(this, this, data).setAllShow(true).attachBinding(binding.picView); //显示全部图片
    }

    private void showMessageContent(Object data) {

        //暂无留言
        binding.noMessageLayout.setVisibility(View.VISIBLE);
        binding.messageRecycler.setVisibility(View.GONE);
    }

    public final void initRecommendList() {
        //推荐游戏
        //查看更多
        ClickUtils.applySingleDebouncing(binding.recommendGameMoreImage, view -> onSearchClick(view));
        // The adapter is bound to viewModel.getGames(), so items appear as searchGames fills that
        // list.
        binding.goodsRecommendList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F5));
        binding.goodsRecommendList.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsRecommendList.setAdapter(new BaseRecylerViewBindingAdapter<ItemTradingRecommendGameBinding, BaseVM, TradingGameInfo>(R.layout.item_trading_recommend_game, viewModel.getGames(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemTradingRecommendGameBinding> holder, TradingGameInfo tradingGameInfo, int position) {
                super.onBindItemView(holder, tradingGameInfo, position);
                ItemTradingRecommendGameBinding binding = holder.getBinding();
                binding.sellingTimeView.setText(String.format(context.getResources().getString(R.string.trding_release_time), tradingGameInfo.getCreatedAt()));
                if (tradingGameInfo.getApp() != null) {
                    ViewUtils.setLabel(binding.gameTitleView, tradingGameInfo.getApp().getTitle(), tradingGameInfo.getApp().getTitleColor());
                } else {
                    binding.gameTitleView.setVisibility(View.INVISIBLE);
                }

                // Opens the tapped listing in a new detail screen with buy status 0 and trading
                // type 202, and finishes this one so detail screens do not pile up on the back
                // stack.
                ClickUtils.applyGlobalDebouncing(binding.contentView, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt(BUY_GAME_STATUS, 0);
                    bundle.putInt(TRADING_TYPE, 202);
                    bundle.putInt(GOODS_ID, tradingGameInfo.getId());
                    ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                    finish();
                });
            }
        });
        // Needs the listing already stored in the view model; it is called only from the fetch
        // success branch after setGoodsDetail.
        viewModel.searchGames(viewModel.getGoodsDetail().get().getGameId(), data -> showDetailContent(data));
    }

    /**
     * 留言列表
     */
    public final void initMessageList() {
        binding.messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.messageRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemTradingDatailMessageBinding, BaseVM, TradingMessageInfo>(R.layout.item_trading_datail_message, viewModel.getMessages(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemTradingDatailMessageBinding> holder, TradingMessageInfo messageInfo, int position) {
                super.onBindItemView(holder, messageInfo, position);
                ItemTradingDatailMessageBinding binding = holder.getBinding();
                // Each message's replies are copied into their own observable list, which feeds a
                // nested adapter built anew on every bind.
                ObservableArrayList<TradingReplyInfo> reply = new ObservableArrayList<>();
                reply.addAll(messageInfo.getReply());
                ClickUtils.applySingleDebouncing(holder.getBinding().leaveMessageView, view -> onMessageClick(messageInfo, view));
                binding.replyView.setLayoutManager(new LinearLayoutManager(binding.replyView.getContext()));
                binding.replyView.setAdapter(new BaseRecylerViewBindingAdapter<ItemTradingReplyBinding, BaseVM, TradingReplyInfo>(R.layout.item_trading_reply, reply, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemTradingReplyBinding> holder, TradingReplyInfo replyInfo, int position) {
                        super.onBindItemView(holder, replyInfo, position);
                        ItemTradingReplyBinding replyBinding = holder.getBinding();
                        // A reply whose comment_id equals the message's id is shown in grey, and
                        // any other reply in the primary colour.
                        if (messageInfo.getId() == replyInfo.getComment_id()) {
                            replyBinding.replyTextView.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                        } else {
                            replyBinding.replyTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        }
                        replyBinding.replyTextView.setText(String.format("%s  回复@%s：%s", replyInfo.getNick(), replyInfo.getComment_nick(), replyInfo.getContent()));
                        ClickUtils.applySingleDebouncing(replyBinding.replyTextView, view -> onReplyItemClick(replyInfo, view));
                    }

                    private void onReplyItemClick(TradingReplyInfo replyInfo, View view) {
                        showReplyDialog(replyInfo.getNick());
                        // Replying to a reply keeps the reply's comment_id as the target, so it
                        // stays under the same message, while the user id is that of the reply's
                        // author.
                        replyToId = replyInfo.getComment_id(); //前面的留言是谁
                        replyToUserId = replyInfo.getUser_id();
                    }
                });
            }

            private void onMessageClick(TradingMessageInfo messageInfo, View view) {
                showReplyDialog(messageInfo.getNick());
                // Replying to a top-level message targets that message's id and its author.
                replyToId = messageInfo.getId(); //后面需要接的是谁
                replyToUserId = messageInfo.getUser_id();
            }
        });
        viewModel.loadLeaveMessages(data -> showMessageContent(data));
    }

    /**
     * Messages are only allowed while the listing status is 1 or 4, the states shown as passed
     * review and in trade. For any other status a toast appears, but the callers still set the
     * reply ids afterwards.
     */
    public final void showReplyDialog(String nick) {
        if (viewModel.getGoodsDetail().get().getStatus() != 1
                && viewModel.getGoodsDetail().get().getStatus() != 4) {
            ToastHelper.showIfNotEmpty("只能对正在出售的游戏留言！");
            return;
        }
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialog(TradingGoodsDetailActivity.this, R.style.customdialogstyle);
            replyDialog.setSendMessageOnClickListener(TradingGoodsDetailActivity.this);
        }
        // The hint is updated on every open because the single dialog instance is shared by new
        // messages (empty nick) and replies.
        replyDialog.setReplyHint(nick);
        replyDialog.show();
    }

    /**
     * Maps the listing status to the buy button's text and enabled state and to the visibility of
     * the audit hint and attention views. Only status 1 with buyGameStatus 0, or an unlisted
     * status, leaves the button enabled.
     */
    public final void updateStatusView(int status) {
        switch (status) {
            case -1:
                binding.buyNowButton.setEnabled(false);
                binding.auditHintText.setVisibility(View.GONE);
                binding.buyNowButton.setText("审核中");

                binding.attentionButton.setVisibility(View.INVISIBLE);
                binding.attentionText.setVisibility(View.GONE);
                break;
            case 0:
                binding.buyNowButton.setEnabled(false);
                binding.buyNowButton.setText("待审核");

                binding.auditHintText.setVisibility(View.GONE);

                binding.attentionButton.setVisibility(View.INVISIBLE);
                binding.attentionText.setVisibility(View.GONE);

                break;
            case 1:
                if (buyGameStatus == 0) {
                    binding.buyNowButton.setEnabled(true);
                    binding.buyNowButton.setText("立即购买");
                } else {
                    binding.buyNowButton.setEnabled(false);
                    binding.buyNowButton.setText("审核通过");
                }
                binding.auditHintText.setVisibility(View.VISIBLE);

                binding.attentionButton.setVisibility(View.VISIBLE);
                binding.attentionText.setVisibility(View.VISIBLE);

                break;
            case 2:
                binding.buyNowButton.setEnabled(false);
                // For any tradingType other than 201 or 202, the button keeps whatever text it had
                // before.
                if (tradingType == 201) {
                    binding.buyNowButton.setText("已购买");
                } else if (tradingType == 202) {
                    binding.buyNowButton.setText("已出售");
                }
                binding.auditHintText.setVisibility(View.VISIBLE);
                binding.attentionButton.setVisibility(View.VISIBLE);
                binding.attentionText.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.buyNowButton.setEnabled(false);
                binding.buyNowButton.setText("审核失败");
                binding.auditHintText.setVisibility(View.GONE);
                binding.attentionButton.setVisibility(View.INVISIBLE);
                binding.attentionText.setVisibility(View.GONE);
                break;
            case 4:
                binding.buyNowButton.setEnabled(false);
                binding.auditHintText.setVisibility(View.VISIBLE);

                binding.buyNowButton.setText("正在交易中");
                binding.attentionButton.setVisibility(View.VISIBLE);
                binding.attentionText.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.buyNowButton.setEnabled(false);
                binding.buyNowButton.setText("已下架");
                binding.auditHintText.setVisibility(View.GONE);
                binding.attentionText.setVisibility(View.VISIBLE);
                binding.attentionButton.setVisibility(View.VISIBLE);
                break;
            default:
                binding.buyNowButton.setEnabled(true);
                binding.buyNowButton.setText("立即购买");
                binding.auditHintText.setVisibility(View.VISIBLE);
                binding.attentionText.setVisibility(View.VISIBLE);
                binding.attentionButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onSearchClick(View view) {
       //搜索
        BusUtils.post("tradingSearchResults", new Pair(viewModel.getGoodsDetail().get().getGameId(), viewModel.getGoodsDetail().get().getGameName()));
        finish();
    }

    private void handleDialogVisibility(boolean isVisible) {
        // Only the hidden transition matters: the dialog is closed when the keyboard goes away.
        if (!isVisible) {
            if (replyDialog != null) {
                replyDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download button is unbound so the helper no longer refers to it after the screen is
        // gone.
        if (downloadHelper != null) {
            downloadHelper.unBind();
            downloadHelper = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only goodsId is updated here; this method starts no new fetch.
        parseGoodsIdFromIntent();
    }

    public final void parseGoodsIdFromIntent() {
        //获取交易页面跳转链接的id
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getQueryParameter("goodsId"))) {
                    goodsId = Integer.parseInt(data.getQueryParameter("goodsId"));
                }
            }
        }
    }
}
