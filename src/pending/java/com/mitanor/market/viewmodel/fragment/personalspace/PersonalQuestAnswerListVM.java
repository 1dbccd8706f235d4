/*
 * Builds a user's own questions and answers into one mixed list. The constructor takes an optional
 * refusal text from the app config, and setFragment must be called before items are built, since
 * each item gets the fragment from the weak reference. Refresh and load-more run the base step and
 * then request one page. Each raw record in the page is sorted by its "_index" value into a
 * question row or an answer row, both sharing this view model's repository.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import util.AppConfig;

import api.QuestionApi;

public class PersonalQuestAnswerListVM extends SrlCommonVM<QuestionApi> {
    public WeakReference<BaseFragment> fragmentRef;
    public String refuseReason;
    public ObservableInt page = new ObservableInt();

    /**
     * refuseReason stays null unless the config, its system part, its language part and a
     * non-empty refuse comment are all present.
     */
    public PersonalQuestAnswerListVM() {
        BfConfig bfConfig = AppConfig.getConfig();
        if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getLang() != null) {
            if (!TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
                refuseReason = bfConfig.getSystem().getLang().getRefuserComment();
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadData();
    }

    @Override
    public <T> Collection buildItems(List<T> listSrc) {  // 私人问答/回复 使用特殊类型数据组装rv item
        List list = new ArrayList();
        for (int i = 0; i < listSrc.size(); i++) {
            Map<String, Object> dataMap = (Map<String, Object>) listSrc.get(i);
            // A record with no "_index" key keeps the empty name, matches neither branch and is
            // left out of the result.
            String modelName = "";
            if (dataMap.containsKey("_index")) {
                modelName = (String) dataMap.get("_index");
            }

            if (TextUtils.equals(modelName, "topics_index")) {  // 提问
                // The raw map is turned back into JSON and parsed again so Gson can fill the typed
                // bean from the loose map.
                String jsonStr = GsonUtils.toJson(dataMap);
                QuestionBean questionBean = GsonUtils.fromJson(jsonStr, QuestionBean.class);
                list.add(new ItemRvPersonalSpaceQuest(fragmentRef.get(), questionBean, refuseReason, repository));
            } else if (TextUtils.equals(modelName, "topic_comments_index")) {  // 问答
                String jsonStr = GsonUtils.toJson(dataMap);
                AnswerBean answerBean = GsonUtils.fromJson(jsonStr, AnswerBean.class);
                list.add(new ItemRvPersonalSpaceAnswer(fragmentRef.get(), answerBean, refuseReason, repository));
            }

        }
        return list;
    }

    public void loadData() {
        // Sends this class's page field as the first argument and the base class's currentPage as
        // the page number.
        repository.getUserQuestAnswers(page.get(), currentPage.get(), getListCallback());
    }

    public ObservableInt getPage() {
        return page;
    }

    public void setFragment(BaseFragment fragment) {
        // A null fragment is ignored, so any reference set earlier stays in place.
        if (null != fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
