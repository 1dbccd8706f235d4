/*
 * Builds a user's activity feed of app comments and comment replies, turning each raw map from
 * getDynamics into a remark or reply item, and deletes either kind through remarkRepo. The
 * constructor takes a fallback comment text from the loaded config, and setFragment must supply
 * the host fragment before remark rows are converted, since their items receive fragmentRef.get().
 * Deleting a remark reloads the feed through resetPaging; deleting a reply only posts a bus event
 * for listeners.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceRemark;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceReply;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PersonalSpaceRemarkVM extends SrlCommonVM<PersonalSpaceRepo> {

    public int userId;
    /**
     * Stays null unless the config chain down to getLang holds a non-empty refuser comment; it is
     * handed to every item built in toCollection.
     */
    public String defaultComment;
    /**
     * Weak so the view model does not keep the fragment alive; get() returns null once it is
     * collected.
     */
    public WeakReference<BaseFragment> fragmentRef;
    public AppDetailRePo remarkRepo = new AppDetailRePo();

    public PersonalSpaceRemarkVM() {
        // 默认评价
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null
                && bfConfig.getSystem() != null
                && bfConfig.getSystem().getLang() != null
                && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            defaultComment = bfConfig.getSystem().getLang().getRefuserComment();
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Collection toCollection(List<T> data) {
        List temps = new ArrayList<>();
        for (int i = 0; i < data.size(); ++i) {
            Map<String, String> jsonObject = (Map<String, String>) data.get(i);

            String model = jsonObject.containsKey("model") ? jsonObject.get("model") : "";
            String content = jsonObject.containsKey("content") ? jsonObject.get("content") : "";
            // Rows lacking a model, an id key or non-empty content are dropped, as are rows whose
            // model matches neither name below, so the result can be shorter than data.
            if (!TextUtils.isEmpty(model) && jsonObject.containsKey("id") && !TextUtils.isEmpty(content)) {
                // The map is written back to JSON and read as Remark or RemarkReply so Gson fills
                // the typed entry from the same keys.
                if (TextUtils.equals(model, "App\\Model\\App\\AppComment")) {
                    // 点评
                    temps.add(new ItemRvPersonalSpaceRemark(fragmentRef.get(), remarkRepo, GsonUtils.fromJson(GsonUtils.toJson(jsonObject), Remark.class), defaultComment));
                } else if (TextUtils.equals(model, "App\\Model\\App\\AppCommentReply")) {
                    // 回复
                    temps.add(new ItemRvPersonalSpaceReply(GsonUtils.fromJson(GsonUtils.toJson(jsonObject), RemarkReply.class), defaultComment));
                }
            }
        }
        return temps;
    }

    public void loadData() {
        repository.getDynamics(page.get(), userId, createV12Callback());
    }

    /**
     * Shows loading, then on success shows the server message and posts
     * remarkRefreshReplyDeleteTag without reloading this list. An error or an unsuccessful
     * response calls showMessage(null).
     */
    public void deleteReply(int commentId) {
        showLoading();
        remarkRepo.dingCompanyComment("/app_comment_reply_del", commentId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> o) {
                super.onData(o);
                if (o.isSuccess()) {
                    showMessage(o.getMsg());
                    BusUtils.post("remarkRefreshReplyDeleteTag");
                } else {
                    showMessage(null);
                }
            }
        });
    }

    /**
     * Unlike deleteReply, the server message is shown whatever the outcome, and only a successful
     * response reloads the feed via resetPaging, which calls loadData.
     */
    public void deleteRemark(int commentId) {
        showLoading();
        remarkRepo.dingCompanyComment("/app_comment_commentdel", commentId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> o) {
                super.onData(o);
                showMessage(o.getMsg());
                if (o.isSuccess()) {
                    resetPaging();
                }
            }
        });
    }

    /**
     * A null fragment is ignored, leaving any earlier reference in place.
     */
    public void setFragment(BaseFragment fragment) {
        if (fragment != null)
            this.fragmentRef = new WeakReference<>(fragment);
    }
}
