/*
 * Renders one MessageJson in the item_system_msg43 row and handles reading and deleting it. On
 * bind, an unread message gets black text on the normal background and a read one gets gray
 * styling. A tap logs an optional analytics event, opens the message link if any, asks the server
 * to mark it read, and restyles the row gray at once. A long press asks for confirmation. After
 * the server deletes the message, an EventMessage with code 10016 carrying the message id is
 * posted so the list's owner can react.
 */
package com.mitanor.market.ui.style.item;

import android.content.Context;
import android.content.DialogInterface;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.MessageJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ClickGuard2;
import unnamed.ItemSystemMsg43Binding;
import unnamed.LoginNavigator;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.EventMessage;
import unnamed.GsonUtil;

/**
 * 系统-信息
 */
public class ItemSystemMsg43 extends BaseItem<MessageJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemSystemMsg43.class, R.layout.item_system_msg43);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemSystemMsg43(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(MessageJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(final MessageJson data, String eventId, String eventParams) {
		super.bindItemWithStatic(data, eventId, eventParams);
		((ItemSystemMsg43Binding) binding).setData(data);

		itemView.setOnClickListener(v -> {
			// Fast repeat taps are ignored, which also avoids sending duplicate read requests.
			if (ClickGuard2.isFastClick()) {
				return;
			}

			if (!TextUtils.isEmpty(eventId)) {
				if (TextUtils.isEmpty(eventParams)) {
					MobclickAgent.onEvent(v.getContext(), eventId);
				} else {
					// A non-empty eventParams is parsed from JSON into a string map for the event
					// call.
					Map<String, String> params = GsonUtil.getGson().fromJson(eventParams, Map.class);
					MobclickAgent.onEvent(v.getContext(), eventId, params);
				}
			}

			if (data.url != null) {
				LoginNavigator.openLink(itemView.getContext(), data.url.type, data.url.id, data.url.title);
			}

			// The request runs on an IO thread and delivers on main. On success it posts
			// UpdateMainBadge so a badge elsewhere can refresh; the error handler does nothing.
			Http.app.userReadMsg(data.id, data.type).compose(RxSchedulers.ioMainObservableTransformer())
					.subscribe(response -> {
						EventBus.getDefault().post(new EventAty.UpdateMainBadge());
					}, throwable -> {

					});

			((ItemSystemMsg43Binding) binding).txtName.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			((ItemSystemMsg43Binding) binding).dateView.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			// The gray styling is applied right away, without waiting for the read request to
			// finish.
			itemView.setBackground(itemView.getContext().getDrawable(R.drawable.touch_bg_gray));
			// Setting the flag on the data object carries the read state across recycling, so the
			// next bind of this message takes the gray branch below.
			data.isRead = true;

		});

		itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showRemoveDialog(v.getContext(), data);
				// Returning true consumes the long press, so the tap listener does not also fire.
				return true;
			}
		});

		// Both branches set all three properties because rows are reused; leaving one out would
		// keep the styling of the previous message.
		if (!data.isRead) {
			((ItemSystemMsg43Binding) binding).txtName.setTextColor(ViewTintUtils.getColor(R.color.text_black));
			((ItemSystemMsg43Binding) binding).dateView.setTextColor(ViewTintUtils.getColor(R.color.text_black));
			itemView.setBackground(itemView.getContext().getDrawable(R.drawable.touch_bg));
		} else {
			((ItemSystemMsg43Binding) binding).txtName.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			((ItemSystemMsg43Binding) binding).dateView.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
			itemView.setBackground(itemView.getContext().getDrawable(R.drawable.touch_bg_gray));
		}
	}

	@Override
	public void isSameDataNext(boolean isSameData) {
		super.isSameDataNext(isSameData);
		((ItemSystemMsg43Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only the positive button sends the delete request. The row is not removed here; removal
	 * depends on whoever handles event 10016 with the id.
	 */
	private void showRemoveDialog(Context context, final MessageJson messageJson){
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
		builder.setMessage("是否删除此条消息!");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Http.app.deleteUserMessage(messageJson.id)
						.compose(RxSchedulers.ioMainObservableTransformer())
						.subscribe(code -> {
							EventMessage eventMessage = new EventMessage<>(10016);
							eventMessage.setData(messageJson.id);
							EventBus.getDefault().post(eventMessage);
						}, throwable -> {});

			}
		});
		// The negative button does nothing beyond letting the dialog close.
		builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
	}
}
