/*
 * Shows gift cards with their app logo in a RecyclerView, followed by a footer row that reports
 * loading, all loaded or an empty list. The adapter holds the cards and the footer flags set by
 * callers, and onBindViewHolder routes each holder by its class, opening a card's detail screen on
 * a row click. The inner GiftViewHolder styles a row by how many gifts remain. It also runs the
 * claim: an installed-app check, the favorite service request, then a toast and the adapter's
 * callback on success.
 */
package com.mitanor.market.components.adapter;

import androidx.recyclerview.widget.RecyclerView;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AdvertViewHolder;
import com.mitanor.market.utils.apk.ApkManager;
import unnamed.BackgroundSchedulers;
import unnamed.Callback;
import unnamed.FavoriteApi;
import unnamed.FooterViewHolder;
import unnamed.MainSchedulers;
import unnamed.ResourceUtil;

public class GiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Card> cards;
    private boolean allLoaded;
    private boolean empty;
    private Callback callback;

    public GiftListAdapter() {
        this.allLoaded = false;
        this.empty = false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Position cards.size() is the footer, type 2; every other position gets the base type 0,
        // the gift row. With 10 cards the count is 11 and position 10 becomes the footer. cards is
        // read without a null check, relying on a null list having no rows.
        return position == cards.size() ? 2 : super.getItemViewType(clampPosition(position));
    }

    private int clampPosition(int position) {
        return position < 0 ? 0 : position;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * A list adopted when none is held is the one that later appends extend, and addAll needs it
     * to be mutable. No notification is sent, so the caller must notify the adapter.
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
                View adview = LayoutInflater.from(parent.getContext().getApplicationContext())
                        .inflate(R.layout.advert_netgame_list, null);
                // Inflating with a null parent drops the root's layout params, so width -1 (match
                // parent) and height -2 (wrap content) are set explicitly.
                adview.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return new AdvertViewHolder(adview);
            case 2:
                View footerView = LayoutInflater.from(parent.getContext().getApplicationContext())
                        .inflate(R.layout.list_footer, null);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return new FooterViewHolder(footerView);
            default:
                View giftView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.gift_item, null);
                GiftViewHolder viewHolder = new GiftViewHolder(giftView);
                return viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so no footer either; otherwise the one row past the cards is
        // the footer.
        return this.cards == null ? 0 : this.cards.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // The empty flag takes precedence over allLoaded; with both false the footer shows the
            // loading state.
            if (this.empty) {
                ((FooterViewHolder) holder).showMessage(Mitanor.context.getResources().getString(R.string.list_footer_empty_list));
            } else if (this.allLoaded) {
                ((FooterViewHolder) holder).showMessage(Mitanor.context.getResources().getString(R.string.list_footer_all_loader_text));
            } else {
                ((FooterViewHolder) holder).showLoading(Mitanor.context.getResources().getString(R.string.list_footer_loading_text));
            }
        }
        if (holder instanceof GiftViewHolder) {
            // Gift holders only sit at positions below cards.size(), so the position is always a
            // valid card index.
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
        TextView giftTitle;
        @Bind(R.id.progress)
        ProgressBar progress;
        @Bind(R.id.app_logo)
        RoundedImageView appLogo;
        @Bind(R.id.gift_remain)
        TextView giftRemain;
        @Bind(R.id.gift_content)
        TextView giftContent;
        @Bind(R.id.gift_get_button)
        TextView giftGetButton;

        public GiftViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bindCard(Card card) {
            if (card != null) {
                Picasso.with(appLogo.getContext()).load(card.logo).placeholder(R.mipmap.not_loadimage_placeholder).into(appLogo);
                giftTitle.setText(card.cardName);
                // Shows the remaining share as a whole percent: a total of 40 with 10 used gives
                // 30 * 100 / 40 = 75, so 75%. A total of 0 with 0 used divides 0 by 0 in float,
                // giving NaN, which the cast turns into 0.
                giftRemain.setText((int) ((card.totalCount - card.useCount) * 100.0F / card.totalCount) + "%");
                giftContent.setText(card.content);
                progress.setMax(card.totalCount);
                progress.setProgress(card.totalCount - card.useCount);
                //礼包数量为0时候的设置
                if (card.totalCount - card.useCount <= 0) { //礼包已领完
                    giftGetButton.setText("已领完");
                    giftGetButton.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
                    giftGetButton.setBackgroundDrawable(ResourceUtil
                            .getDrawable(R.drawable.app_gift_button_disenable));
                    giftRemain.setTextColor(ResourceUtil
                            .getColor(R.color.app_item_text_color));
                } else {  //礼包还可领
                    // Both branches set text, colors and background explicitly, so a recycled row
                    // that showed an exhausted card gets the claimable look back.
                    giftGetButton.setText("领取");
                    giftGetButton.setTextColor(ResourceUtil
                            .getColor(R.color.app_item_button_green_normal));
                    giftGetButton.setBackgroundDrawable(
                            ResourceUtil.getDrawable(R.drawable.app_gift_button));
                    giftRemain.setTextColor(ResourceUtil
                            .getColor(R.color.app_item_button_green_normal));
                }
                // The listener is attached in both states, so an exhausted card still sends a
                // claim and relies on the server's reply.
                giftGetButton.setOnClickListener(v -> receiveGift(card, v));
            }
        }

        //领取礼包
        private void receiveGift(Card card, View v) {
            // The installed-app list is reloaded before each check, so an app installed in the
            // meantime is found. A card without a package name skips the check.
            ApkManager.getInstance().loadInstalledApps();
            if (card.packge != null && ApkManager.getInstance().getInstalledApp(card.packge) == null) {
                Toast.makeText(v.getContext(), "请先安装 " + card.appName, Toast.LENGTH_SHORT).show();
            } else {
                // subscribeOn sets where the request and the map step run, and observeOn sets
                // where the result and error callbacks, with their toasts, run.
                FavoriteApi.service.receiveCard(card.cardId).map(data -> buildReceiveRequest(data))
                        .subscribeOn(BackgroundSchedulers.io()).observeOn(MainSchedulers.mainThread())
                        .subscribe(data -> onReceiveResult(card, data), e -> showReceiveError(e));
            }
        }

        private Data buildReceiveRequest(Data data) {
            return FavoriteApi.handleResult("user/receive_card", data);
        }

        private void onReceiveResult(Card card, Data data) {
            // Any code other than 1 is reported as the gift being used up. On code 1, data.data
            // must be a Card.Sn, and its serial is stored on the card object held in the list
            // before the callback receives it.
            if (data.code != 1) {
                Toast.makeText(appLogo.getContext(), "该礼包已被领取完", Toast.LENGTH_SHORT).show();
            } else { //可领取
                Toast.makeText(appLogo.getContext(), "领取成功，已加入“我的礼包”", Toast.LENGTH_SHORT).show();
                card.sn = ((Card.Sn) data.data).sn;
                if (callback != null) {
                    callback.call(card);
                }
            }
        }

        private void showReceiveError(Throwable e) {
            // Every failure, whether from the request or from handleResult, gets the same generic
            // toast.
            Toast.makeText(appLogo.getContext(), "获取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
