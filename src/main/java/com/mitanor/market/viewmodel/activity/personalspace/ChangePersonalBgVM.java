/*
 * Lets the user pick a profile background, either one of a paged list of server-provided images or
 * a local image file, and upload that choice. The base list view model's paging hooks call
 * loadBgList. Its results pass through toCollection, which marks the entry that matches the user's
 * current background. submit checks the choice against selectType and backImg, builds the
 * multipart parts and hands them to uploadBg. On success, uploadBg stores the returned path in the
 * observable user, in backImg and in local preferences, then posts a refresh event.
 */
package com.mitanor.market.viewmodel.activity.personalspace;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.PersonalBg;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePersonalBgVM extends SrlCommonVM<PersonalSpaceRepo> {
    /**
     * Position recorded when a converted entry matches the current background; -1 means no match
     * yet, and submit then falls back to item 0.
     */
    public ObservableInt selectedIndex = new ObservableInt(-1);

    //0:默认背景图 1:自定义背景
    public ObservableInt selectType = new ObservableInt(0);

    //自定义路径
    public ObservableField<String> customImgPath = new ObservableField<>();

    // 原背景图
    public String backImg = user.get().getBackImg();

    public void reloadList() {
        showMessage(true, "", 1, 2);

    }

    @Override
    public void setLoadMoreMode() {
        // The base paging logic runs first; loadBgList then requests whatever page value it leaves
        // set.
        super.setLoadMoreMode();
        loadBgList();
    }

    @Override
    public void resetPaging(){
        // Same order as load-more: the base class resets paging before the first page is requested
        // again.
        super.resetPaging();
        loadBgList();
    }


    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List<PersonalBg> record = new ArrayList<>();
        PersonalBg cell;
        for (int i = 0; i < pageResponseList.size(); i++) {
            cell = (PersonalBg) pageResponseList.get(i);

            if(TextUtils.equals(user.get().getBackImg(), cell.getPath())){
                selectedIndex.set(i);
                cell.setSelected(true);
            }else{
                cell.setSelected(false);
            }

            record.add(cell);
        }
        return record;
    }


    public void loadBgList() {
        // Requests the current page value; results come back through the callback built by
        // createV12Callback.
        repository.getBackImages(page.get(), createV12Callback());
    }

    public void submit() {
        switch (selectType.get()) {
            //先默认实现
            case 0:
                if (items.isEmpty()) {
                    showMessage("暂无可选背景图 !");
                    return;
                }
                // -1 falls back to item 0; an empty list is refused above.
                int tempIndex = Math.max(selectedIndex.get(), 0);
                PersonalBg temp = (PersonalBg) items.get(tempIndex);
                // backImg starts as the user's background and follows each successful change.
                if (TextUtils.equals(backImg, temp.getPath())) {
                    showMessage("暂未改动, 不用提交 !");
                    return;
                }
                // A default image is chosen by its id, sent as a plain-text multipart part, and no
                // file part is passed.
                Map<String, RequestBody> params = new HashMap<>();

                params.put("img_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(temp.getId())));
                uploadBg(params, null);
                break;
            case 1:
                //提示只能上传自定义
                if (TextUtils.isEmpty(customImgPath.get())) {
                    showMessage("自定义需要先选择本地图片 !");
                    return;
                }
                // A custom image travels only as an image file part built from the chosen path,
                // with an empty parameter map.
                Map<String, RequestBody> params1 = new HashMap<>();
                RequestBody imgPathBody = RequestBody.create(MediaType.parse("image/*"), new File(customImgPath.get()));
                uploadBg(params1, imgPathBody);
                break;
        }
    }

    public final void uploadBg(Map<String, RequestBody> paramsMap, RequestBody file) {
        // The loading state is hidden on both paths. The error path passes null, while the data
        // path shows the server message, or a default success text when it is empty, whatever the
        // success flag says.
        showLoadingState();
        repository.uploadBackImage(paramsMap, file, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ChangePersonalBgVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                ChangePersonalBgVM.this.hideLoading(TextUtils.isEmpty(response.getMsg()) ? "更换成功" : response
                        .getMsg());
                // State changes only for a successful response with a non-empty returned path. It
                // updates the user object, then backImg so the next submit compares against the
                // new image, then the user JSON stored under the userInfo key, and finally posts a
                // bus refresh event.
                if (response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getData())) {
                        User user = getUser().get();
                        if (user != null) {
                            user.setBackImg(response.getData());
                        }
                        getUser().set(user);
                        ChangePersonalBgVM.this.backImg = response.getData();
                        SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                        BusUtils.post("bfMineRefreshTag");
                    }
                }
            }
        });
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    public ObservableInt getSelectType() {
        return selectType;
    }

    public ObservableField<String> getCustomImgPath() {
        return customImgPath;
    }


}
