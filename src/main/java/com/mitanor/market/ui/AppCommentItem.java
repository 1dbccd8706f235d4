/*
 * Shows one comment as a row: the constructor inflates the row layout into the view and looks up
 * its child views, and setJson then fills them from a CommentJson. Tapping the name, the content
 * or the avatar posts a ToUser event on the EventBus default bus. Tapping the like icon sends a
 * ding request on an IO thread and handles the reply on the main thread. On success it updates
 * both the screen and the CommentJson itself, so rebinding the same object keeps the new count and
 * liked state. Replies, when present, go to the nested reply view.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventComment;
import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.ui.span.LvSmallSpan;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.glide.CircleTransform;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppCommentItem extends RelativeLayout{
    private ImageView userIcon;
    private TextView user;
    private TextView date;
    private TextView appVer;
    private TextView content;
    private AppCommentItemReply replys;
    private ImageView ding;
    private TextView dingNum;

    public AppCommentItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor. The layout is inflated with this view as its root, so its
     * children attach directly here, and the findViewById lookups only work after that inflation.
     */
    private void init(Context c) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_detail_comment_item, this);

        this.setBackgroundColor(ResourceUtil.getColor(android.R.color.white));
        this.setPadding(Phone.dip2px(10), Phone.dip2px(5), Phone.dip2px(10), Phone.dip2px(5));

        userIcon = (ImageView) findViewById(R.id.app_detail_comment_item_user_icon);
        user = (TextView) findViewById(R.id.app_detail_comment_item_user_name);
        date = (TextView) findViewById(R.id.app_detail_comment_item_date);
        appVer = (TextView) findViewById(R.id.app_detail_comment_item_app_version);
        content = (TextView) findViewById(R.id.app_detail_comment_item_content);
        replys = (AppCommentItemReply) findViewById(R.id.app_detail_comment_item_reply);
        ding = (ImageView) findViewById(R.id.app_detail_comment_item_ding);
        dingNum = (TextView) findViewById(R.id.app_detail_comment_item_ding_num);
    }

    /**
     * Each call replaces all listeners, so a recycled row never keeps the previous comment's
     * object. Name, content and avatar all post the same event for this json.
     */
    public void setJson(CommentJson json) {
        createUserNameLv(user, json.user.name, json.user.level);
        user.setOnClickListener(v-> EventBus.getDefault().post(new EventComment.ToUser(json)));
        content.setOnClickListener(v-> EventBus.getDefault().post(new EventComment.ToUser(json)));
        userIcon.setOnClickListener(v-> EventBus.getDefault().post(new EventComment.ToUser(json)));
        date.setText(Format.timeAgo(json.createAt));
        StringBuilder ver = new StringBuilder();
        // A null version falls back to fixed placeholder text. The device is appended after a
        // separator only when non-null: version "1.2" and device "X" give "1.2  |  X".
        ver.append((json.user.appVer == null ? "未知版本" : json.user.appVer));
        ver.append((json.user.device == null ? "" : "  |  " + json.user.device));
        appVer.setText(ver.toString());
        content.setText(json.content.trim());
        dingNum.setText(String.format("%d", json.ding));
        // The initial icon follows the server-supplied isDing flag.
        if (json.user.isDing) ding.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.app_detail_comment_ding_changed));
        else ding.setImageDrawable(ResourceUtil.getDrawable(R.drawable.app_detail_comment_ding));
        ding.setOnClickListener(v -> {
                // Once isDing is true, taps on the icon do nothing.
                if(!json.user.isDing){
                    Service.app.ding(json.id)
                            .map(data -> Service.reportError("ding", data))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data->{
                                // Only code 1 counts as success. The pre-increment writes the new
                                // count into json.ding before showing it, and setting isDing
                                // blocks further requests from this row.
                                if(data.code == 1) {
                                    dingNum.setText(String.format("%d", ++json.ding));
                                    ding.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.app_detail_comment_ding_changed));
                                    json.user.isDing = true;
                                }else{
                                    // Any other code shows a toast from a string resource instead
                                    // of changing the count.
                                    Toast.makeText(getContext().getApplicationContext(), this.getResources().getString(R.string.app_detail_comment_ding_exists), Toast.LENGTH_SHORT).show();
                                }
                            }, t -> Logger.e("顶用户留言发生http错误:%s", t.toString()));
                }
            }
        );
        // The avatar loads asynchronously, cropped by CircleTransform, with the placeholder shown
        // until it arrives.
        Picasso.with(getContext())
                .load(json.user.iconPath)
                .transform(new CircleTransform())
                .placeholder(R.mipmap.not_loadimage_placeholder)
                .into(userIcon);

        // A null list hides the reply area entirely; a non-null list, even an empty one, shows it.
        if (json.replies != null) {
            replys.setVisibility(View.VISIBLE);
            replys.setReplys(json.replies);
        } else {
            replys.setVisibility(View.GONE);
        }
    }
    /**
     * Level 0 shows the bare name. For nickName "Ann" and intLv 3, s is "Ann " (4 chars) and lv is
     * " Lv3 " (5 chars), so the span covers indices 4 to 9 and styles only the level tag. The
     * exclusive flags keep text inserted at either edge out of the span.
     */
    public void createUserNameLv(TextView textView, String nickName, int intLv) {

        if (intLv == 0) {
            textView.setText(nickName);
            return;
        }
        String lv = " Lv" + intLv + " ";
        String s = nickName + " ";
        SpannableString str = new SpannableString(s + lv);
        str.setSpan(new LvSmallSpan(), s.length(), s.length() + lv.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(str);
    }
}
