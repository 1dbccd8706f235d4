/*
 * Shows one user-feedback entry as a white, padded row. The constructor inflates the row layout
 * into this view and caches its child views, so setJson can only be called after construction.
 * setJson then fills those views from one FeedbackJson. It can be called again to show a different
 * entry, because every field, including whether the reply block is visible, is set on each call.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.FeedbackJson;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.glide.CircleTransform;
import com.squareup.picasso.Picasso;

public class FeedbackItem extends RelativeLayout {
	private ImageView userIcon;
	private TextView user;
	private TextView date;
	private TextView appVer;
	private TextView content;
	private View llReply;

	public FeedbackItem(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Inflating with this view as root attaches the layout's children directly to it. The padding
	 * is 10dp on the left and right and 5dp on the top and bottom, converted by Phone.dip2px.
	 */
	private void init(Context context) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(layoutParams);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.app_feedback_item, this);
		setBackgroundColor(ResourceUtil.getColor(android.R.color.white));
		setPadding(Phone.dip2px(10), Phone.dip2px(5), Phone.dip2px(10),
				Phone.dip2px(5));

		// These lookups must follow the inflate call, since the ids only exist once the layout is
		// attached.
		userIcon = (ImageView) findViewById(R.id.app_detail_comment_item_user_icon);
		user = (TextView) findViewById(R.id.app_detail_comment_item_user_name);
		date = (TextView) findViewById(R.id.app_detail_comment_item_date);
		appVer = (TextView) findViewById(R.id.app_detail_comment_item_app_version);
		content = (TextView) findViewById(R.id.app_detail_comment_item_content);
		llReply = findViewById(R.id.ll_reply);
	}

	/**
	 * Expects non-null user and content fields, because both are dereferenced unconditionally.
	 */
	public void setJson(FeedbackJson josn) {
		user.setText(josn.user.name);
		date.setText(Format.timeAgo(josn.time));
		StringBuilder ver = new StringBuilder();
		// Shows the version, or the placeholder text when none is given, and adds the device after
		// a separator only when present, giving text like "2.1  |  Pixel".
		ver.append(josn.user.appVer == null ? "未知版本" : josn.user.appVer);
		ver.append(josn.user.device == null ? "" : "  |  " + josn.user.device);
		appVer.setText(ver.toString());
		content.setText(josn.content.trim());

		// The avatar is cropped to a circle by CircleTransform, and the placeholder image shows
		// until the load finishes.
		Picasso.with(getContext())
				.load(josn.user.iconPath)
				.transform(new CircleTransform())
				.placeholder(R.mipmap.not_loadimage_placeholder)
				.into(userIcon);

		// Hiding the reply block when there is no reply keeps an earlier entry's reply from
		// staying visible.
		if (josn.reply != null) {
			llReply.setVisibility(VISIBLE);
			((TextView) llReply.findViewById(R.id.txt_reply))
					.setText(josn.reply);

			((TextView) llReply.findViewById(R.id.txt_label)).setText("回复：");
			((TextView) llReply.findViewById(R.id.txt_reply))
					.setTextColor(ResourceUtil.getColor(R.color.type_text_color));
		} else {
			llReply.setVisibility(GONE);
		}

	}
}
