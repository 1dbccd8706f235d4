/*
 * Backs a form where the user requests a game by name, link and description, with an optional
 * image, and sends it as a multipart upload through the collection repository. The constructor
 * builds a styled notice showing the fixed cost and the user's current bean balance. submit checks
 * the fields in order and uploads them. On success it broadcasts a refresh that carries method and
 * params, then closes the page. Both strings are set from outside, so they must be in place before
 * submit for the refresh to carry them.
 */
package com.mitanor.market.viewmodel.activity.other;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.collection.CollectionRepo;

import java.io.File;
import java.util.HashMap;

import kotlin.Triple;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;
public class GameDemandPublishVM extends BaseVM<CollectionRepo> {
    //发布的资源名称
    public ObservableField<String> name = new ObservableField<>();
    //发布的资源url
    public ObservableField<String> url = new ObservableField<>();
    //发布消息（摘要）
    public ObservableField<String> content = new ObservableField<>();
    //当前可用百分银豆数
    public ObservableInt beansCount = new ObservableInt(user.get().getBeansCount());
    //对话框变更计数
    public ObservableInt dialogChange = new ObservableInt();
    //图片路径
    public ObservableField<String> imagePath = new ObservableField<>();
    //积分变动提醒
    public ObservableField<SpannableStringBuilder> tipText = new ObservableField<>();
    //请求method字段
    public String method;
    //请求参数
    public String params;
    //请求来源
    public String source;

    public GameDemandPublishVM() {
        // The notice is built only once, here; a later change to the balance does not rewrite it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("温馨提示：每次点播将收取 ");
        SpannableString score = new SpannableString("50");
        // Both the cost and the balance are sized to 18sp, converted to pixels, and set in bold
        // italic over their whole text.
        score.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(18)), 0, "50".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        score.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, "50".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(score);
        spannableStringBuilder.append(" 个百分银豆，您当前可用百分银豆数量为：");
        String count = String.valueOf(user.get().getBeansCount());
        score = new SpannableString(count);
        score.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(18)), 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        score.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(score);
        spannableStringBuilder.append(" 个");

        tipText.set(spannableStringBuilder);

    }

    public ObservableInt getDialogChange() {
        return dialogChange;
    }

    public void setBeansCount(ObservableInt beansCount) {
        this.beansCount = beansCount;
    }

    public ObservableInt getBeansCount2() {
        return beansCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getParams() {
        return params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ObservableField<String> getUrl() {
        return url;
    }

    /**
     * ObservableInt notifies only when its value changes, so raising it by one lets observers hear
     * every request, even repeated ones.
     */
    public void incrementDialogChange() {
        this.dialogChange.set(this.dialogChange.get() + 1);
    }

    public void setDialogChange(ObservableInt dialogChange) {
        this.dialogChange = dialogChange;
    }

    public String getMethod() {
        return method;
    }

    public void submit() {
        String name = this.name.get();
        String url = this.url.get();
        String content = this.content.get();
        // The checks run in this order and stop at the first failure, whose message is shown; a
        // link that is filled in but malformed stops at the pattern check.
        if (showMessage(TextUtils.isEmpty(name), "游戏名称不能为空！！", 0, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(url), "游戏链接不能为空！！", 1, 4)) {
            return;
        }
        // The whole link must match: one of the listed http or https spellings, then ://, then at
        // least two allowed characters. The last of these may not be a period, comma, colon,
        // semicolon, exclamation mark or question mark.
        if (showMessage(!RegexUtils.isMatch("(http|https|HTTP|HTTPS|Http|Https)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", url), "游戏链接不合法！！", 1, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(content), "游戏点播描述不能为空！！", 2, 4)) {
            return;
        }
        //获取上传的图片路径
        String imagePath = this.imagePath.get();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
        map.put("url", RequestBody.create(MediaType.parse("text/plain"), url));
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        showLoading();
        repository.addCollectionApp(map, TextUtils.isEmpty(imagePath) ? null : RequestBody.create(MediaType.parse("image/*"), new File(imagePath)), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed request only clears the loading state and adds no message of its own
                // here.
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> t) {
                super.onData(t);
                if (t.isSuccess()) {
                    hideLoading(null);
                    // Subscribers to this bus tag receive the refresh action together with the
                    // stored method and params.
                    BusUtils.post("webAtyBusTag", new Triple<>("bf_method_refresh", GameDemandPublishVM.this.method, GameDemandPublishVM.this.params));
                    //成功调用success方法
                    finish();
                } else {
                    // A non-success response shows the server's message, and the page is
                    // not closed.
                    hideLoading(t.getMsg());
                }
            }
        });
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public ObservableField<String> getImagePath() {
        return imagePath;
    }

    public String getSource() {
        return source;
    }

    public ObservableField<SpannableStringBuilder> getTipText() {
        return tipText;
    }

    public ObservableField<String> getName() {
        return name;
    }
}
