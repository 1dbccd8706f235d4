/*
 * Binds one goods entry from a Single92GoodsJson into the item_shop92 list row. It colors the
 * score label by status, runs a per-second countdown, highlights the user count in red and opens
 * the entry's link on tap. The countdown timer is the only per-row state that outlives a bind.
 * Each bind cancels the previous timer before starting a new one, and onRecycle cancels and drops
 * it, so a reused row does not have two timers writing to one countdown view.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.mitanor.market.R;
import com.mitanor.market.data.json.Single92GoodsJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import app.util.DateUtils;
import unnamed.ItemShop92Binding;
import unnamed.LoginNavigator;
import com.mitanor.market.utils.ViewTintUtils;

/**
 * 商城
 */
public class ItemShop92 extends BaseItem<Single92GoodsJson> {

	/**
	 * Countdown for the entry bound right now; it is replaced on every bind and cleared in
	 * onRecycle.
	 */
	private CountDownTimer timer;

	private ItemDownloadHelper helper = new ItemDownloadHelper();

	/**
	 * One static holder is shared by every row of this type and pairs the class with its layout.
	 */
	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemShop92.class, R.layout.item_shop92);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemShop92(ViewDataBinding binding) {
		super(binding);
	}

	@Override
	public void bindItem(Single92GoodsJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(Single92GoodsJson data, String eventId, String eventParams) {
		super.bindItemWithStatic(data, eventId, eventParams);

		((ItemShop92Binding) binding).setData(data);

		// Status 2 gets gray text with no background; any other status gets white text on the red
		// score shape.
		if (data.status == 2) {
			((ItemShop92Binding) binding).scoreView.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			((ItemShop92Binding) binding).scoreView.setBackground(null);
		} else {
			((ItemShop92Binding) binding).scoreView.setTextColor(ViewTintUtils.getColor(R.color.day_white));
			((ItemShop92Binding) binding).scoreView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_score_red));
		}

		// 计算倒计时（总时长带 16 小时偏移，剩余不超过偏移量时视为结束）
		if (timer != null) {
			timer.cancel();
		}
		// The total is the timeout in seconds converted to ms, plus a fixed 16-hour pad. For
		// example, a timeout of 60 gives 60,000 + 57,600,000 = 57,660,000 ms. The 1000L keeps the
		// product in long.
		timer = new CountDownTimer(data.timeout*1000L+16*60*60*1000L, 1000L) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Once the remaining time falls to the 16-hour pad, the tick cancels the timer and
				// calls onFinish itself. Without this, the timer would keep ticking for another 16
				// hours, so the visible countdown covers only the real timeout.
				if (millisUntilFinished <= 16*60*60*1000L) {
					timer.cancel();
					timer.onFinish();
				} else {
					((ItemShop92Binding) binding).countdownView.setText(DateUtils.formatDuration(millisUntilFinished));
				}
			}

			@Override
			public void onFinish() {
				((ItemShop92Binding) binding).countdownView.setText("00:00:00");
			}
		};
		timer.start();

		// 用户数量
		((ItemShop92Binding) binding).userCountView.setText(getUserCount(data.uCount, data.langUserCount));

		itemView.setOnClickListener(v -> {
			if (data.url == null)
				return;
			LoginNavigator.openLink(itemView.getContext(), data.url.type, data.url.id, data.url.title);
		});
	}

	/**
	 * Puts the number in place of {count} in the template, then colors the first occurrence of
	 * that number red. For example, count 25 in "已有{count}人" gives "已有25人" with the span covering
	 * 2..4.
	 */
	private SpannableString getUserCount(int count, String countStr){
		String value = countStr.replace("{count}", String.valueOf(count));
		int start = value.indexOf(String.valueOf(count));
		int end = start + String.valueOf(count).length();
		SpannableString ss = new SpannableString(value);
		ForegroundColorSpan span = new ForegroundColorSpan(ViewTintUtils.getColor(R.color.red));
		ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	@Override
	public void onRecycle() {
		super.onRecycle();

		helper.unBind();

		// Stops further ticks so a recycled row is not rewritten by the old entry's countdown.
		timer.cancel();
		timer = null;
	}
}
