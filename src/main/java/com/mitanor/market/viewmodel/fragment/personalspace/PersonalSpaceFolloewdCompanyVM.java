/*
 * Pages through the companies a user follows and sends follow or unfollow requests for one
 * developer. Each reset or load-more calls loadData after the superclass step, reading page and
 * userId at that moment.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class PersonalSpaceFolloewdCompanyVM extends SrlCommonVM<PersonalSpaceRepo> {

    public UpResRepo upResRepo;
    public int userId;

    //个人空间关注的开发者
    public void loadData() {
        repository.getCompanyList(page.get(), userId, createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }
    public int getUserId() {
        return userId;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    /**
     * isFollow is the current state: true posts to the unfollow path and false to the follow path,
     * and the result goes to the given subscriber.
     */
    public void followCompany(boolean isFollow, String developer, ApiSubscriber baseHttpFlowable){
        repository.submitForm(!isFollow ? "/user_company_follow" : "/user_company_unfollow", developer, baseHttpFlowable);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
