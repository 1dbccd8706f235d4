/*
 * Shows gift cards in a RecyclerView, one row per card, and lets the user open a card's detail
 * screen or claim the card. The adapter holds the card list and the footer flags that callers set.
 * The inner GiftViewHolder fills a row from a card and runs the claim request. A claim first
 * checks that the card's package is installed, then calls the favorite service; on success it
 * stores the returned serial on the card and hands the card to the adapter's callback.
 */
package com.mitanor.market.components.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.impl.view.aty.GiftDetailActivity;
import com.mitanor.market.storage.data.Data;

import java.util.List;

import unnamed.AdvertViewHolder;
import com.mitanor.market.utils.apk.ApkManager;
import unnamed.BackgroundSchedulers;
import unnamed.Callback;
import unnamed.FavoriteApi;
import unnamed.FooterViewHolder;
import unnamed.MainSchedulers;
import unnamed.ResourceUtil;

public class AppGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Card> cards;
    private boolean    allLoaded;
    private boolean    empty;
    /**
     * Optional listener, shared by every holder, that receives a card after a successful claim;
     * when it is null a claim only updates the card.
     */
    private Callback   callback;

    public AppGiftAdapter() {
        this.allLoaded = false;
        this.empty = false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The base implementation returns 0 for every position, so each row is built by the
        // default branch of onCreateViewHolder.
        return super.getItemViewType(clampPosition(position));
    }

    private int clampPosition(int position) {
        // Turns a negative position such as -1 into 0 and leaves all others unchanged.
        return position < 0 ? 0 : position;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * When no list is held yet, the passed list itself is adopted, so later appends add into the
     * caller's list; otherwise the held list must accept addAll. No change notification is sent
     * here, so the caller has to notify the adapter.
     */
    public void appendList(List<Card> list) {
        if (this.cards == null) {
            setCards(list);
        } else {
            this.cards.addAll(list);
        }
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflating with a null parent leaves the root without layout params, so width -1
                // (match parent) and height -2 (wrap content) are set by hand.
                View adview = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.advert_netgame_list, null);
                adview.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return new AdvertViewHolder(adview);
            case 2:
                View footerView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_footer, null);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return new FooterViewHolder(footerView);
            default:
                View giftView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.app_detail_gift_item, null);
                GiftViewHolder viewHolder = new GiftViewHolder(giftView);
                return viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        return this.cards == null ? 0 : this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // The empty flag wins over allLoaded; only when both are false does the footer show
            // the loading state.
            if (this.empty) {
                ((FooterViewHolder) holder).showMessage(Mitanor.context.getResources().getString(R.string.list_footer_empty_list));
            } else if (this.allLoaded) {
                ((FooterViewHolder) holder).showMessage(Mitanor.context.getResources().getString(R.string.list_footer_all_loader_text));
            } else {
                ((FooterViewHolder) holder).showLoading(Mitanor.context.getResources().getString(R.string.list_footer_loading_text));
            }
        }
        if (holder instanceof GiftViewHolder) {
            // Rows map one to one onto cards, so the position is used directly as the list index.
            Card card = this.cards.get(position);
            ((GiftViewHolder) holder).bindCard(card);
            ((GiftViewHolder) holder).view.setOnClickListener(v -> openGiftDetail(holder, card, v));
        }


    }

    private static void openGiftDetail(RecyclerView.ViewHolder holder, Card card, View v) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        GiftDetailActivity.launch(viewHolder.view.getContext(), card);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.gift_title)
        TextView     giftTitle;
        @Bind(R.id.progress)
        ProgressBar  progress;
        @Bind(R.id.gift_remain)
        TextView     giftRemain;
        @Bind(R.id.gift_content)
        TextView     giftContent;
        @Bind(R.id.gift_get_button)
        TextView     giftGetButton;
        /**
         * Button and remaining-count styling are read from the inflated layout and used to restore
         * a recycled row after it showed an exhausted card.
         */
        private CharSequence   defaultButtonText;
        private ColorStateList defaultButtonColors;
        private Drawable       defaultButtonBackground;
        private ColorStateList defaultRemainColors;

        public GiftViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            defaultButtonText = giftGetButton.getText();
            defaultButtonColors = giftGetButton.getTextColors();
            defaultButtonBackground = giftGetButton.getBackground();
            defaultRemainColors = giftRemain.getTextColors();
        }

        public void bindCard(Card card) {
            if (card != null) {
                giftTitle.setText(card.cardName);
                giftContent.setText(card.content);
                // Shows the remaining share as a whole percent: a total of 200 with 50 used gives
                // 150 * 100 / 200 = 75, shown as 75%. Because the division is in float, a total of
                // 0 with 0 used yields NaN, which the int cast turns into 0.
                giftRemain.setText(((int) ((card.totalCount - card.useCount) * 100.0F / card.totalCount)) + "%");
                progress.setMax(card.totalCount);
                progress.setProgress(card.totalCount - card.useCount);
                //礼包数量为0时候的设置
                if (card.totalCount - card.useCount <= 0) {
                    giftGetButton.setText("已领完");
                    giftGetButton.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
                    giftGetButton.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.app_gift_button_disenable));
                    giftRemain.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
                } else {
                    giftGetButton.setText(defaultButtonText);
                    giftGetButton.setTextColor(defaultButtonColors);
                    giftGetButton.setBackgroundDrawable(defaultButtonBackground);
                    giftRemain.setTextColor(defaultRemainColors);
                }
                // The claim listener is set in both branches, so an exhausted card still sends a
                // claim and relies on the server's answer.
                giftGetButton.setOnClickListener(v -> receiveGift(card, v));
            }
        }

        //领取礼包
        private void receiveGift(Card card, View v) {
            // The installed-app list is reloaded before each check, so an app installed since the
            // last load is found. A card with no package name skips the check and goes straight to
            // the request.
            ApkManager.getInstance().loadInstalledApps();
            if (card.packge != null && ApkManager.getInstance().getInstalledApp(card.packge) == null) {
                Toast.makeText(v.getContext(), "请先安装 " + card.appName, Toast.LENGTH_SHORT).show();
            } else {
                // subscribeOn picks the scheduler for the request and the map step, and observeOn
                // picks where the result and error callbacks, including their toasts, run.
                FavoriteApi.service.receiveCard(card.cardId).map(data -> buildReceiveRequest(data))
                        .subscribeOn(BackgroundSchedulers.io()).observeOn(MainSchedulers.mainThread())
                                              .subscribe(data -> onReceiveResult(v, card, data), e -> onReceiveError(v, e));
            }
        }

        private Data buildReceiveRequest(Data data) {
            // The response passes through FavoriteApi.handleResult together with the endpoint
            // path, and whatever it returns becomes the value seen by onReceiveResult.
            return FavoriteApi.handleResult("user/receive_card", data);
        }

        private void onReceiveResult(View v, Card card, Data data) {
            // Only code 1 counts as a successful claim; any other code is reported as the gift
            // being used up. On success data.data must be a Card.Sn, and its serial is written
            // onto the same Card object held in the adapter's list.
            if (data.code != 1) {
                Toast.makeText(v.getContext(), "该礼包已被领取完", Toast.LENGTH_SHORT).show();
            } else {
                card.sn = ((Card.Sn) data.data).sn;
                if (callback != null) {
                    callback.call(card);
                }
            }
        }

        private void onReceiveError(View v, Throwable e) {
            Toast.makeText(v.getContext(), "获取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
