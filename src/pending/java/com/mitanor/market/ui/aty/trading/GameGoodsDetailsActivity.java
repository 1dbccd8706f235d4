/*
 * Shows one trading listing, loaded by the id in the launching Intent, and lets the user buy it,
 * follow it or leave messages on it. onCreate runs initTop, initView and initData in that order,
 * so the view-model callback is registered before initData requests the details. Every view-model
 * result comes back through onViewModelResult as a string key. The "appJson" result stores
 * goodsInfo, starts the related-listing and message loads and fills the screen; most click
 * handlers do nothing until it has arrived. The reply fields decide whether text from
 * LeaveMessageDialog is sent as a new message or as a reply, and changes to the follower count are
 * posted on EventBus.
 */
package com.mitanor.market.ui.aty.trading;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.GameList;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.ui.aty.AppDetailActivity;
import com.mitanor.market.ui.style.DetailDownloadHelper;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.BlurTransformation;
import unnamed.ClickGuard2;
import unnamed.EventMessage;
import unnamed.GoodsDetailsBinding;
import unnamed.GoodsDetailsViewModel;
import unnamed.GoodsImageAdapter;
import unnamed.KeyboardVisibilityHelper;
import unnamed.LeaveMessageAdapter;
import unnamed.LeaveMessageDialog;
import unnamed.LoginNavigator;
import unnamed.RelatedGameAdapter;
import app.util.ToastHelper;
import unnamed.UserManager;
import unnamed.DateUtil;

public class GameGoodsDetailsActivity extends BaseActivity<GoodsDetailsViewModel, GoodsDetailsBinding> implements LeaveMessageDialog.OnSendListener {
    private int id;
    /**
     * Null until the "appJson" result arrives; the click handlers return early while it is null.
     */
    private TradingGameInfo goodsInfo;
    private GoodsImageAdapter imageAdapter;
    private LeaveMessageAdapter messageAdapter;
    private LeaveMessageDialog leaveMessageDialog;
    /**
     * Empty or null means the next send is a top-level message; otherwise onMessageSend replies to
     * this comment.
     */
    private String replyCommentId;
    private String replyUserId;
    private String replyNickName;
    /**
     * Bound to the download views in bindGoodsDetails and released in onDestroy.
     */
    private DetailDownloadHelper downloadHelper = new DetailDownloadHelper();
    /**
     * Status taken from the Intent, -1 when absent; only read when the listing's own status is 1,
     * to choose between a live buy button (0) and a disabled one.
     */
    private int status;
    /**
     * The value "purchase" switches the label for sold listings (status 2) from "sold" to
     * "bought".
     */
    private String tradingType;
    private RelatedGameAdapter relatedGameAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_goods_details);
        initTop();
        initView();
        // Runs last because initView binds the view model and registers the callback that receives
        // the details requested here.
        initData();
    }

    private void initTop() {
        setAppBarView(binding.titleLayout);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only forwards the call; getIntent is not replaced, so the page keeps showing the listing
        // it was created for.
        super.onNewIntent(intent);
    }

    private void initView() {
        bindViewModel(2, new GoodsDetailsViewModel());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvImages.setLayoutManager(linearLayoutManager);
        imageAdapter = new GoodsImageAdapter(this);
        binding.rvImages.setAdapter(imageAdapter);

        // Items get full width and wrap-content height as their default layout params, so message
        // rows span the list.
        LinearLayoutManager actLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        actLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets the list measure its height from its items.
        actLayoutManager.setAutoMeasureEnabled(true);
        binding.rvMessages.setLayoutManager(actLayoutManager);
        messageAdapter = new LeaveMessageAdapter(this);
        binding.rvMessages.setAdapter(messageAdapter);

        binding.tvMoreGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInfo == null) {
                    return;
                }
                // Posts a GameList holding only the game id and name on EventBus, then closes this
                // screen; what is shown next is left to the event's subscribers.
                GameList gameList = new GameList();
                gameList.setId(goodsInfo.getGame_id());
                gameList.setName(goodsInfo.getGame_name());
                EventBus.getDefault().post(gameList);
                finish();
            }
        });

        //购买
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps, and taps made before the details have loaded.
                if (ClickGuard2.isFastClick() || goodsInfo == null) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    LoginNavigator.toLogin(GameGoodsDetailsActivity.this);
                } else {
                    // The answer arrives as "waiting_payment" or "no_waiting_payment"; only the
                    // second one opens the pay screen.
                    viewModel.checkPayment();
                }
            }
        });

        //留言
        binding.tvLeaveMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick() || goodsInfo == null) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    LoginNavigator.toLogin(GameGoodsDetailsActivity.this);
                } else {
                    // Clears the reply target so the dialog sends a top-level message; replyUserId
                    // is left as is because onMessageSend ignores it when replyCommentId is empty.
                    replyCommentId = "";
                    replyNickName = "";
                    showLeaveMessageDialog();
                }
            }
        });


        // Hiding the soft keyboard also dismisses the message dialog, if one has been created.
        new KeyboardVisibilityHelper()
                .attach(this)
                .setListener(new KeyboardVisibilityHelper.OnVisibilityChangedListener() {
                    @Override
                    public void onVisibilityChanged(boolean isKeyboardVisible) {
                        if (!isKeyboardVisible) {
                            if (leaveMessageDialog != null) leaveMessageDialog.dismiss();
                        }
                    }
                });

        //关注游戏
        binding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick() || goodsInfo == null) {
                    return;
                }
                // Following is allowed only in statuses 1 and 4, the same rule
                // showLeaveMessageDialog uses for messages.
                if ((goodsInfo.getStatus() == 1) || (goodsInfo.getStatus() == 4)) {
                    if (!UserManager.getInstance().isLogin()) {
                        LoginNavigator.toLogin(GameGoodsDetailsActivity.this);
                    } else {
                        if (goodsInfo != null) {
                            // The new state comes back as the "attention" result.
                            viewModel.attentionGoods(String.valueOf(goodsInfo.getId()));
                        }
                    }
                } else {
                    ToastHelper.showToast("只能关注正在出售的游戏！");
                }
            }
        });

        initRelatedGames();
    }

    private void initData() {
        // Defaults to id 0 when the extra is missing; the request is still sent.
        id = getIntent().getIntExtra("BUY_GAME_ID", 0);
        status = getIntent().getIntExtra("BUY_GAME_STATUS", -1);
        tradingType = getIntent().getStringExtra("TRADING_TYPE");
        viewModel.loadGoodsDetails(id);
        // The loading overlay stays up until the "appJson" result hides it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    private String formatAppSummary(AppJson app) {
        // Converts bytes to megabytes; for example, 52428800 bytes gives 50 and the text "50.0M".
        float mb = app.bytes / 1024 / 1024;
        DecimalFormat df = new DecimalFormat(".0");
        String size = df.format(mb) + "M";
        String summary;
        // Uses at most two labels, each followed by two tabs; labels [A, B, C] give "50.0M /
        // A\t\tB\t\t".
        int labels = app.label.size() > 2 ? 2 : app.label.size();
        summary = size + " / ";
        for (int j = 0; j < labels; j++) {
            String lable = app.label.get(j) + "\t\t";
            summary += lable;
        }
        return summary;
    }

    private String buildTimeAndPriceText() {
        String result;
        // With a child_at time, the text shows the whole days since then plus the price; without
        // one, only the price.
        if (!TextUtils.isEmpty(goodsInfo.getChild_at())) {
            String archiveTime = goodsInfo.getChild_at();
            long archiveLong = DateUtil.parseTime(archiveTime, "yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            // Divides by 86,400,000 ms per day and rounds down; 36 hours gives 1, and 12 hours
            // gives 0, which the next line raises to 1.
            int time = (int) ((currentTime - archiveLong) / (1000 * 60 * 60 * 24));
            time = time < 1 ? 1 : time;
            // getMoney must hold a plain integer string, because Integer.parseInt throws
            // NumberFormatException on a value such as "9.5" or an empty string.
            result = String.format(getResources().getString(R.string.game_goods_details_time), Integer.parseInt(String.valueOf(time)), Integer.parseInt(goodsInfo.getMoney()));
        } else {
            result = String.format(getResources().getString(R.string.game_goods_details), Integer.parseInt(goodsInfo.getMoney()));
        }
        return result;
    }

    private void initRelatedGames() {

        // Same full-width default row params as the message list.
        LinearLayoutManager goodLayoutManger = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        goodLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRelatedGoods.setLayoutManager(goodLayoutManger);
        relatedGameAdapter = new RelatedGameAdapter(this);
        relatedGameAdapter.setDetailMode(true);
        binding.rvRelatedGoods.setAdapter(relatedGameAdapter);
        // The single entry point for every view-model result; see onViewModelResult.
        viewModel.setCallback((type, key) -> onViewModelResult(type, key));

    }

    private void onViewModelResult(int type, String key) {

        // Only type 1 results are handled; results of any other type are ignored.
        if (type == 1) {
            if (key.equals("gameList")) {
                // Related listings for the same game; this request is only made from the "appJson"
                // branch, so goodsInfo is already set here.
                List<TradingGameInfo> goodsList = viewModel.getGameList();

                if (goodsList != null) {
                    Iterator<TradingGameInfo> iterator = goodsList.iterator();
                    while (iterator.hasNext()) {
                        TradingGameInfo goodsInfo2 = iterator.next();
                        if (goodsInfo2.getId() == goodsInfo.getId()) {
                            // Removes the listing being shown so it is not recommended to itself;
                            // deleting through the iterator avoids
                            // ConcurrentModificationException.
                            iterator.remove();
                        }
                    }

                    // For example, a result holding only this listing is empty after the loop, so
                    // the whole section is hidden.
                    if (goodsList.size() == 0) {
                        binding.layoutRelatedGoods.setVisibility(View.GONE);
                    } else {
                        binding.layoutRelatedGoods.setVisibility(View.VISIBLE);
                        relatedGameAdapter.setData(goodsList);
                        relatedGameAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.layoutRelatedGoods.setVisibility(View.GONE);
                }

            } else if (key.equals("appJson")) {
                binding.loadingLayout.setVisibility(View.GONE);
                // Assigned before the two loads and the binding, since all of them read its ids
                // and the "gameList" branch compares against it.
                goodsInfo = viewModel.getGoodsInfo();
                viewModel.loadGameGoodsList(goodsInfo.getGame_id());
                viewModel.loadLeaveMessage(String.valueOf(goodsInfo.getId()));
                bindGoodsDetails();
            } else if (key.equals("attention")) {
                // Redraws the button and moves the local count by one, without reloading the
                // listing.
                updateAttentionButton(viewModel.isAttention());
                updateFocusState(viewModel.isAttention());
            } else if (key.equals("leaveMessage")) {
                // A null or empty message list shows the "no messages" placeholder instead of the
                // list.
                if ((viewModel.getLeaveMessage().getMessage() == null) || (viewModel.getLeaveMessage().getMessage().size() == 0)) {
                    binding.rvMessages.setVisibility(View.GONE);
                    binding.layoutNoMessage.setVisibility(View.VISIBLE);
                    binding.tvNoMessage.setText("暂无留言信息！");
                } else {
                    binding.rvMessages.setVisibility(View.VISIBLE);
                    binding.layoutNoMessage.setVisibility(View.GONE);
                    messageAdapter.setData(viewModel.getLeaveMessage().getMessage());
                    messageAdapter.notifyDataSetChanged();
                }
            } else if (key.equals("send_message") || key.equals("send_reply")) {
                // 留言和回复的结果在此不做处理
            } else if (key.equals("no_waiting_payment")) {
                Intent intent = new Intent(GameGoodsDetailsActivity.this, TradingPayActivity.class);
                // The whole listing object goes to the pay screen as an extra, so TradingGameInfo
                // must be Serializable or Parcelable for this putExtra overload to apply.
                intent.putExtra("pay_goods_Info", goodsInfo);
                startActivity(intent);
            } else if (key.equals("waiting_payment")){
                ToastHelper.showToast("您尚有订单未支付，请先完成支付或取消支付后再重新购买！");
            }
        }
    }

    private void showLeaveMessageDialog() {
        // Messages and replies are allowed only for statuses 1 and 4; any other status shows a
        // toast and no dialog.
        if ((goodsInfo.getStatus() != 1) && (goodsInfo.getStatus() != 4)) {
            ToastHelper.showToast("只能对正在出售的游戏留言！");
            return;
        }
        // Created once and reused; this activity is its send listener, so sent text arrives in
        // onMessageSend.
        if (leaveMessageDialog == null) {
            leaveMessageDialog = new LeaveMessageDialog(this, R.style.customdialogstyle);
            leaveMessageDialog.setOnSendListener(this);
        }
        // Empty for a top-level message; for a reply it is the nickname set by the 10014 event.
        leaveMessageDialog.setReplyNickName(replyNickName);
        leaveMessageDialog.show();
    }

    private void bindGoodsDetails() {

        binding.tvGoodsTip.setText(buildTimeAndPriceText());
        // Registers the listing's app with AppManage and binds the download button and progress
        // views to the result.
        downloadHelper.bind(binding.downloadButton, binding.downloadProgress, AppManage.getInstance().setApp(viewModel.getAppJson()));
        binding.ivGameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on getApp being non-null, as formatAppSummary and the logo load below do.
                AppDetailActivity.launch(GameGoodsDetailsActivity.this, goodsInfo.getApp().id, false);
            }
        });

        binding.tvGameInfo.setText(formatAppSummary(goodsInfo.getApp()));

        // The icon is center-cropped and blurred, with the trading placeholder shown until it
        // loads.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_default_trading_pictrue);
        options = options.transform(new BlurTransformation(this, 3));
        Glide.with(this).load(goodsInfo.getApp().logo).apply(options).into(binding.ivGameIcon);

        binding.tvGameName.setText(goodsInfo.getGame_name());
        binding.tvCreateTime.setText(goodsInfo.getCreated_at());
        binding.tvGameZone.setText(goodsInfo.getGame_zone());
        binding.tvChildName.setText(goodsInfo.getChild_name());
        binding.tvPrice.setText(goodsInfo.getPrice() + "元");
        binding.tvAttentionNum.setText(goodsInfo.getFocus_nums() + "人关注");
        binding.tvTitle.setText(goodsInfo.getTitle());
        binding.tvDescribe.setText(goodsInfo.getDescribe());
        // Replaces the image strip's list and redraws it.
        imageAdapter.setList(goodsInfo.getImage());
        imageAdapter.notifyDataSetChanged();

        // Buy is enabled only for status 1 with Intent status 0, and for any status code not
        // listed. Trade info and the follow controls are hidden for -1, 0 and 3; status 5 hides
        // trade info but keeps the follow controls visible.
        switch (goodsInfo.getStatus()) {
            case -1:
                binding.btnBuy.setEnabled(false);
                binding.layoutTradeInfo.setVisibility(View.GONE);
                binding.btnBuy.setText("审核中");
                binding.tvAttention.setVisibility(View.INVISIBLE);
                binding.tvAttentionNum.setVisibility(View.GONE);
                break;
            case 0:
                binding.btnBuy.setEnabled(false);
                binding.btnBuy.setText("待审核");
                binding.layoutTradeInfo.setVisibility(View.GONE);
                binding.tvAttention.setVisibility(View.INVISIBLE);
                binding.tvAttentionNum.setVisibility(View.GONE);
                break;
            case 1:
                if (status == 0) {
                    binding.btnBuy.setEnabled(true);
                    binding.btnBuy.setText("立即购买");
                } else {
                    binding.btnBuy.setEnabled(false);
                    binding.btnBuy.setText("审核通过");
                }
                binding.layoutTradeInfo.setVisibility(View.VISIBLE);
                binding.tvAttention.setVisibility(View.VISIBLE);
                binding.tvAttentionNum.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.btnBuy.setEnabled(false);
                // The null check covers the case where the Intent carried no TRADING_TYPE.
                if (tradingType != null && tradingType.equals("purchase")) {
                    binding.btnBuy.setText("已购买");
                } else {
                    binding.btnBuy.setText("已出售");
                }
                binding.layoutTradeInfo.setVisibility(View.VISIBLE);
                binding.tvAttention.setVisibility(View.VISIBLE);
                binding.tvAttentionNum.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.btnBuy.setEnabled(false);
                binding.btnBuy.setText("审核失败");
                binding.layoutTradeInfo.setVisibility(View.GONE);
                binding.tvAttention.setVisibility(View.INVISIBLE);
                binding.tvAttentionNum.setVisibility(View.GONE);
                break;
            case 4:
                binding.btnBuy.setEnabled(false);
                binding.layoutTradeInfo.setVisibility(View.VISIBLE);
                binding.btnBuy.setText("正在交易中");
                binding.tvAttention.setVisibility(View.VISIBLE);
                binding.tvAttentionNum.setVisibility(View.VISIBLE);
                break;
            case 5: //已下架
                binding.btnBuy.setEnabled(false);
                binding.btnBuy.setText("已下架");
                binding.layoutTradeInfo.setVisibility(View.GONE);
                binding.tvAttentionNum.setVisibility(View.VISIBLE);
                binding.tvAttention.setVisibility(View.VISIBLE);
                break;
            default:
                binding.btnBuy.setEnabled(true);
                binding.btnBuy.setText("立即购买");
                binding.layoutTradeInfo.setVisibility(View.VISIBLE);
                binding.tvAttentionNum.setVisibility(View.VISIBLE);
                binding.tvAttention.setVisibility(View.VISIBLE);
                break;

        }
        // The initial follow state comes from the loaded listing; later changes come through the
        // "attention" result.
        updateAttentionButton(goodsInfo.isIs_focus());
    }


    private void updateAttentionButton(boolean isFocus) {
        Drawable draw;
        if (isFocus) {
            binding.tvAttention.setText("已关注");
            binding.tvAttention.setTextColor(getResources().getColor(R.color.colorPrimary));
            draw = getResources().getDrawable(R.drawable.icon_trading_details_attention);

        } else {
            binding.tvAttention.setText("关注");
            binding.tvAttention.setTextColor(getResources().getColor(R.color.text_detail_gray));
            draw = getResources().getDrawable(R.drawable.icon_trading_details_no_attention);
        }
        // setCompoundDrawables does not set bounds itself, so without this call the icon would
        // have zero size and not appear.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        binding.tvAttention.setCompoundDrawables(null, draw, null, null);
    }

    private void updateFocusState(boolean isFocus) {

        if (isFocus) {
            // Adjusts the count locally; for example, 12 followers becomes 13 on follow and 11 on
            // unfollow.
            goodsInfo.setFocus_nums(goodsInfo.getFocus_nums() + 1);
        } else {
            goodsInfo.setFocus_nums(goodsInfo.getFocus_nums() - 1);
        }

        binding.tvAttentionNum.setText(goodsInfo.getFocus_nums() + "人关注");

        // 通知关注人数变化
        Bundle bundle = new Bundle();
        // Posts the listing id and its new count as event code 10015, so other screens subscribed
        // to EventBus can update their copies.
        bundle.putInt("id", goodsInfo.getId());
        bundle.putInt("attention_num", goodsInfo.getFocus_nums());
        EventMessage eventMessage = new EventMessage<Bundle>(10015);
        eventMessage.setData(bundle);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * Delivered on the main thread. Code 10001 marks the purchase as done. Code 10014 carries the
     * comment id, user id and nickname to reply to, and opens the dialog; the Bundle keys are read
     * exactly as spelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventBus(EventMessage eventMessage) {
        if (eventMessage != null) {
            int code = eventMessage.getCode();
            if (code == 10001) {
                binding.btnBuy.setText("购买成功");
                binding.btnBuy.setEnabled(false);
            }

            if (code == 10014) {
                Bundle data = (Bundle) eventMessage.getData();
                replyCommentId = data.getString("commentId");
                replyUserId = data.getString("messgaeUserId");
                replyNickName = data.getString("messgaeNickName");
                showLeaveMessageDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the download binding made in bindGoodsDetails.
        downloadHelper.unBind();
    }

    @Override
    public void onMessageSend(String message) {
        // The dialog is closed before sending, whatever the message text is.
        if (leaveMessageDialog != null) {
            leaveMessageDialog.dismiss();
        }
        // Both results come back as "send_message" or "send_reply", which onViewModelResult leaves
        // unhandled, so the message list is not reloaded here.
        if (TextUtils.isEmpty(replyCommentId)) {
            viewModel.sendMessage(goodsInfo.getId() + "", message);
        } else {
            viewModel.sendReply(goodsInfo.getId() + "", replyCommentId, replyUserId, message);
        }
    }
}
