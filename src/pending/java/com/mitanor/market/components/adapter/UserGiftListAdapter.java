/*
 * Shows a list of gift cards followed by one footer row that reports loading, end of list, or an
 * empty list. setCards or appendList supply the cards, while setEmpty and setAllLoaded pick the
 * footer text. The footer sits at index cards.size(), so the count is one more than the card
 * count. Each card row binds logo, name, code and validity, copies the code through its button,
 * and a row tap reaches the detail screen through the static onGiftClick.
 */
package com.mitanor.market.components.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.impl.view.aty.GiftDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AdvertViewHolder;
import unnamed.CopyCodeListeners;
import com.mitanor.market.util.Format;
import unnamed.FooterViewHolder;
import unnamed.GiftClickFactory;

public class UserGiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Null until the first setCards or appendList; the item count is zero while it is null.
	 */
	private List<Card>	cards;
	private boolean allLoaded = false;
	private boolean empty = false;

	@Override
	public int getItemViewType(int i) {
		// Example: with 3 cards the count is 4, so position 3 returns 2 for the footer, and
		// positions 0 to 2 fall to the base adapter, which returns 0 and lands in the default
		// branch below.
		if (i == cards.size()) {
			return 2;
		} else {
			return super.getItemViewType(clampPosition(i));
		}
	}

	private int clampPosition(int i) {
		return (i < 0) ? 0 : i;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}

	/**
	 * With no list yet the given list itself is kept, so later appends add to the caller's list
	 * object.
	 */
	public void appendList(List<Card> newCards) {
		if (cards == null) {
			setCards(newCards);
		} else {
			cards.addAll(newCards);
		}
	}

	public UserGiftListAdapter() {
		super();
	}


	public void setAllLoaded(boolean allLoaded) {
		this.allLoaded = allLoaded;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

		RecyclerView.ViewHolder holder;

		switch (type) {

			// The footer is inflated without a parent, so its full width is set here explicitly.
			case 2 : {
				View view = LayoutInflater.from(
								viewGroup.getContext().getApplicationContext()).inflate(R.layout.list_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new FooterViewHolder(view);
				break;
			}

			// Builds an advert row from the netgame advert layout for type 1.
			case 1 : {
				View view = LayoutInflater.from(
								viewGroup.getContext().getApplicationContext()).inflate(R.layout.advert_netgame_list, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new AdvertViewHolder(view);
				break;
			}

			default: {
				View view = LayoutInflater.from(
								viewGroup.getContext().getApplicationContext()).inflate(R.layout.user_gift_item, null);

				holder = new GiftViewHolder(view);
				break;
			}

		}

		return holder;
	}

	@Override
	public int getItemCount() {
		return cards == null ? 0 : cards.size() + 1; // 最后加上底部
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Footer text precedence: empty wins over all loaded, which wins over the loading message.
		if (holder instanceof FooterViewHolder) {
			FooterViewHolder fHolder = (FooterViewHolder) holder;
			if (empty) {
				fHolder.showEndText(Mitanor.context.getResources().getString(
						R.string.list_footer_empty_list));
			} else if (allLoaded) {
				fHolder.showEndText(Mitanor.context.getResources().getString(
						R.string.list_footer_all_loader_text));
			} else {
				fHolder.showLoadingText(Mitanor.context.getResources().getString(
						R.string.list_footer_loading_text));
			}
		}
		if (holder instanceof  GiftViewHolder) {
			GiftViewHolder gHolder = (GiftViewHolder) holder;
			// Gift rows occupy positions 0 to cards.size() - 1, so position indexes cards
			// directly.
			Card card = cards.get(position);
			gHolder.bind(card);
			gHolder.view.setOnClickListener(GiftClickFactory.create(holder, card));
		}
	}

	private static void openGiftDetail(final RecyclerView.ViewHolder holder, Card card, View view) {
		GiftDetailActivity.start(((GiftViewHolder) holder).view.getContext(), card);
	}

	/**
	 * Static entry that opens the detail screen for the tapped card, using the holder's view as
	 * the Context.
	 */
	public static void onGiftClick(RecyclerView.ViewHolder holder, Card card, View view) {
		openGiftDetail(holder, card, view);
	}

	public class GiftViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.app_logo)
		RoundedImageView appLogo;

		@Bind(R.id.gift_title)
		TextView giftTitle;

		@Bind(R.id.gift_sn)
		TextView giftSn;

		@Bind(R.id.gift_date)
		TextView giftDate;

		@Bind(R.id.gift_get_button)
		TextView giftGetButton;

		View view;

		public GiftViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, view);
		}

		/**
		 * A null card leaves the views as they were, which on a recycled holder means the previous
		 * card's content stays shown.
		 */
		public void bind(Card card){
			if (card != null) {
				Picasso.with(appLogo.getContext())
						.load(card.logo)
						.placeholder(R.mipmap.not_loadimage_placeholder)
						.into(appLogo);
				giftTitle.setText(card.cardName);
				giftSn.setText("激活码：" + card.sn);
				giftGetButton.setOnClickListener(CopyCodeListeners.create(card));

				// The permanent text is shown only when both times are 0; if either is set both
				// are formatted, e.g. start 0 with a nonzero end still prints a range starting
				// from Format.toDateTime(0).
				String validTime = "永久";
				if (card.startTime != 0 || card.endTime != 0) {
					validTime = Format.toDateTime(card.startTime)
							+ "到" + Format.toDateTime(card.endTime);
				}
				giftDate.setText("有效期：" + validTime);
			}
		}

		/**
		 * Puts the card's sn on the clipboard under the label "code" and confirms with a short
		 * toast.
		 */
		private static void copyCode(Card card, View view){
			ClipboardManager cm = (ClipboardManager)
					view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("code", card.sn);
			cm.setPrimaryClip(clip);
			Toast.makeText(view.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
		}

		public static void onCopyClick(Card card, View view) {
			copyCode(card, view);
		}

	}

}
