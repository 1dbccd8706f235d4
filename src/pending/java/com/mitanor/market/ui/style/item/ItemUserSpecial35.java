/*
 * Binds a ThreadJson into the item_user_special35 row, which offers delete and edit actions for
 * the post. A missing user is filled with ConfigManger's default before binding. Tapping the row
 * logs an optional analytics event and opens the post detail, and the status view opens the edit
 * screen. The delete view confirms first, then calls the server; on success it marks the data
 * isDel and collapses the row. Because isDel lives on the data and setVisibility runs on every
 * bind, a deleted post stays collapsed when its row is reused.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.ui.aty.AddGameBbsSureActivity;
import com.mitanor.market.ui.aty.BbsDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ClickGuard2;
import unnamed.ItemUserSpecial35Binding;
import unnamed.DingDialogHelper;
import unnamed.DialogUtils;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.GsonUtil;
import unnamed.DensityUtils;

/**
 * 我的专贴
 */
public class ItemUserSpecial35 extends BaseItem<ThreadJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemUserSpecial35.class, R.layout.item_user_special35);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}


	public ItemUserSpecial35(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(ThreadJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void isSameDataNext(boolean isSameData) {
		((ItemUserSpecial35Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}

	@Override
	public void bindItemWithStatic(final ThreadJson json, String eventId, String eventParams) {
		super.bindItemWithStatic(json, eventId, eventParams);

		// Writing the default into json itself means the layout never binds a null user, and the
		// value stays on the data for later binds.
		if (json.user == null) {
			json.user = ConfigManger.getDefaultUser();
		}

		((ItemUserSpecial35Binding) binding).setData(json);

		binding.getRoot().setOnClickListener(v -> {
			// Fast repeat taps are dropped before logging and navigation.
			if (ClickGuard2.isFastClick())
				return;

			if (!TextUtils.isEmpty(eventId)) {
				if (TextUtils.isEmpty(eventParams)) {
					MobclickAgent.onEvent(v.getContext(), eventId);
				} else {
					// A non-empty eventParams is parsed from JSON into a string map for the
					// analytics call.
					Map<String, String> params = GsonUtil.getGson().fromJson(eventParams, Map.class);
					MobclickAgent.onEvent(v.getContext(), eventId, params);
				}
			}

			BbsDetailActivity.start(v.getContext(), json);
		});

		// This must run on every bind because rows are reused. A row that last showed a deleted
		// post keeps zero size until this call restores it.
		setVisibility(!json.isDel);

		// 删除
		((ItemUserSpecial35Binding) binding).deleteView.setOnClickListener(v -> {
			if (ClickGuard2.isFastClick())
				return;

			// The second callback is the cancel path and does nothing.
			DialogUtils.showConfirmDialog(v.getContext(), "确认删除!", () -> {
				// 删除专题
				DingDialogHelper.showLoading(v.getContext(), true);
				Http.app.userSpecialDel(json.id).map(Http::getData)
						.compose(RxSchedulers.ioMainObservableTransformer()).subscribe(o -> {
					DingDialogHelper.dismissLoading();
					// The flag goes on the data before the row collapses, so any later bind of
					// this post keeps it hidden.
					json.isDel = true;
					setVisibility(false);
					ClickGuard2.showToast(v.getContext(), "专题已删除");
				}, e -> {
					DingDialogHelper.dismissLoading();
					// Connection and unknown-host failures share one message and timeouts get
					// another; other errors show their own message text.
					if (e instanceof ConnectException || e instanceof UnknownHostException) {
						ClickGuard2.showToast(itemView.getContext(), "你的网络异常，请稍后再试");
					} else if (e instanceof SocketTimeoutException) {
						ClickGuard2.showToast(itemView.getContext(), "网络不给力，请稍后再试");
					} else {
						ClickGuard2.showToast(itemView.getContext(), e.getMessage());
					}
				});
			}, () -> {});
		});

		// Status 3 shows the status view and paints both status texts red. Any other status hides
		// the view and grays the texts; both branches exist because rows are reused.
		if (json.status == 3) {
			// 状态为 3 时显示 statusView 并标红
			((ItemUserSpecial35Binding) binding).statusView.setVisibility(View.VISIBLE);
			((ItemUserSpecial35Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.red));
			((ItemUserSpecial35Binding) binding).statusText.setTextColor(ViewTintUtils.getColor(R.color.red));
		} else {
			((ItemUserSpecial35Binding) binding).statusView.setVisibility(View.GONE);
			((ItemUserSpecial35Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			((ItemUserSpecial35Binding) binding).statusText.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
		}

		((ItemUserSpecial35Binding) binding).statusView.setOnClickListener(v -> {
			// Fast repeat taps do not open the edit screen twice.
			if (ClickGuard2.isFastClick())
				return;

			// 修改
			AddGameBbsSureActivity.launchForThread(v.getContext(), json.id);
		});
	}

	/**
	 * 设置显示状态
	 * @param visible
	 */
	public void setVisibility(boolean visible) {
		// The cast requires the row's layout params to be RecyclerView.LayoutParams, as they are
		// for a row placed by a RecyclerView.
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
		if (visible) {
			// A visible row gets a fixed 110 dp height and full width rather than its size from
			// the layout.
			layoutParams.height = DensityUtils.dpToPx(110);
			layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
			itemView.setVisibility(View.VISIBLE);
		} else {
			// Besides GONE, width and height are set to 0 so the collapsed row leaves no gap in
			// the list.
			itemView.setVisibility(View.GONE);
			layoutParams.height = 0;
			layoutParams.width = 0;
		}
		// Setting the params again makes the row request a new layout with the changed size.
		itemView.setLayoutParams(layoutParams);
	}
}
