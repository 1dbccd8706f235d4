/*
 * Binds a TaskJson into the item_system_task40 row, which has two tap targets. The task button's
 * look follows two flags. Unfinished tasks get gray text and no background; finished ones get
 * white text on a gray shape if the reward was received, or on the score shape if not. The button
 * needs a login, and only a finished, unreceived task sends the reward request. The row tap logs
 * an optional event and, for unfinished tasks only, opens the task link or shows a hint.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.TaskJson;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ClickGuard2;
import unnamed.ItemTask40Binding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.GsonUtil;

/**
 * 系统-任务列表
 */
public class ItemTask40 extends BaseItem<TaskJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemTask40.class, R.layout.item_system_task40);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemTask40(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(TaskJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(final TaskJson json, String eventId, String eventParams) {
		super.bindItemWithStatic(json, eventId, eventParams);
		((ItemTask40Binding) binding).setData(json);
		if (json.isFinish) {
			// 已完成
			((ItemTask40Binding) binding).taskButton.setTextColor(ViewTintUtils.getColor(R.color.day_white));
			if (json.isReceive) {
				((ItemTask40Binding) binding).taskButton.setBackground(itemView.getContext().getDrawable(R.drawable.shape_gray_solid));
			} else {
				((ItemTask40Binding) binding).taskButton.setBackground(itemView.getContext().getDrawable(R.drawable.shape_score));
			}
		} else {
			// 未完成
			((ItemTask40Binding) binding).taskButton.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			((ItemTask40Binding) binding).taskButton.setBackground(null);
		}

		((ItemTask40Binding) binding).taskButton.setOnClickListener(v -> {
			// Fast repeat taps are dropped before the login check or any request.
			if (ClickGuard2.isFastClick())
				return;

			// A logged-out user is sent to the login screen and no request is made.
			if (!UserManager.getInstance().isLogin()) {
				LoginNavigator.openLogin(v.getContext());
				return;
			}

			// Tasks that are unfinished, or finished and already received, fall through with no
			// action.
			if (json.isFinish && !json.isReceive) {
				// The loading dialog is dismissed in both the success and the error path.
				DingDialogHelper.showLoading(v.getContext(), true);
				// 领取任务奖励
				Http.app.appTaskReceive(json.task_id).map(Http::getData)
						.compose(RxSchedulers.ioMainObservableTransformer()).subscribe(o -> {
					DingDialogHelper.dismissLoading();
					// Setting the flag on the data keeps the claimed state across rebinds and
					// makes later taps skip the request. Rebinding then refreshes the text shown
					// by the layout.
					json.isReceive = true;
					((ItemTask40Binding) binding).setData(json);
					v.setBackground(itemView.getContext().getDrawable(R.drawable.shape_gray_solid));
					ClickGuard2.showToast(v.getContext(), "领取成功");
					// The user info is refreshed after the claim.
					UserManager.getInstance().refreshUserInfo();
				}, e -> {
					DingDialogHelper.dismissLoading();
					// Connection and unknown-host failures share one message and timeouts get
					// another; any other error shows its own message text.
					if (e instanceof ConnectException || e instanceof UnknownHostException) {
						ClickGuard2.showToast(itemView.getContext(), "你的网络异常，请稍后再试");
					} else if (e instanceof SocketTimeoutException) {
						ClickGuard2.showToast(itemView.getContext(), "网络不给力，请稍后再试");
					} else {
						ClickGuard2.showToast(itemView.getContext(), e.getMessage());
					}
				});
			}
		});

		itemView.setOnClickListener(v -> {
			if (ClickGuard2.isFastClick()) {
				return;
			}
			if (!TextUtils.isEmpty(eventId)) {
				if (TextUtils.isEmpty(eventParams)) {
					MobclickAgent.onEvent(v.getContext(), eventId);
				} else {
					Map<String, String> params = GsonUtil.getGson().fromJson(eventParams, Map.class);
					MobclickAgent.onEvent(v.getContext(), eventId, params);
				}
			}

			// A finished task opens nothing from the row; its button handles the reward.
			if (json.isFinish) {
				return;
			}

			// With no link, a toast tells the user to complete the task on their own.
			if (json.url == null) {
				ClickGuard2.showToast(itemView.getContext(), "该任务暂无跳转引导,请自行前往完成任务!");
			} else {
				LoginNavigator.openLink(itemView.getContext(), json.url.type, json.url.id, json.url.title);
			}
		});
	}

	/**
	 * The divider is visible only when isSameData is true; this override sets it without calling
	 * super.
	 */
	@Override
	public void isSameDataNext(boolean isSameData) {
		((ItemTask40Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}
}
