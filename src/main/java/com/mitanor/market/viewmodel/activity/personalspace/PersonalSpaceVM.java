/*
 * Backs a user's personal space screen, which shows profile counts, a follow button, a level badge
 * and medals. loadSpace fetches the detail for userId, so setUserId must come first, and passes
 * the result to bindSpace, which fills every observable and builds a RecommendRank copy.
 * onFollowClick changes the follow state only locally, adjusting the fan count and posting the
 * rank as a sticky event. toggleFollow later contacts the server, and only if isFollowed differs
 * from followedSnapshot, the last state confirmed by the server. A successful follow saves a local
 * DBFlow row linking the logged-in user to the viewed one, and a successful unfollow deletes it.
 */
package com.mitanor.market.viewmodel.activity.personalspace;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.dao.FollowedUserDao_Table;
import com.mitanor.market.repository.entry.PersonalSpace;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.PersonalInfoActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalFollowActivity;
import com.mitanor.market.ui.activity.personalspace.UserLevelActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.util.Objects;

/**
 * @description:个人空间
 */
public class PersonalSpaceVM extends BaseTabVM<PersonalSpaceRepo> {
    public ObservableField<SpannableStringBuilder> followSpan = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> fansSpan = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> likeSpan = new ObservableField<>();
    public ObservableField<String> followText = new ObservableField<>();
    public ObservableField<PersonalSpace> personalSpace = new ObservableField<>();
    public ObservableBoolean isFollowed = new ObservableBoolean();
    /**
     * Follow state as last loaded or confirmed by the server; toggleFollow compares it with
     * isFollowed to decide whether a request is needed.
     */
    public ObservableBoolean followedSnapshot = new ObservableBoolean();
    /**
     * Pixel width for the avatar: 85dp when viewing one's own space, 75dp otherwise, set in
     * bindSpace.
     */
    public ObservableInt avatarWidth = new ObservableInt();

    //等级icon
    public ObservableField<Drawable> levelBg = new ObservableField<>(
            ContextCompat.getDrawable(MyApp.getInstance2(), R.drawable.bg_level_01));
    public ObservableField<Drawable> levelIcon = new ObservableField<>(
            ContextCompat.getDrawable(MyApp.getInstance2(), R.drawable.ic_level_desc_01));

    //勋章
    public ObservableArrayList<MedalInfo> medals = new ObservableArrayList<>();

    //用户id
    public int userId;


    //缓存的关注记录
    public FollowedUserDao cachedSpace;
    /**
     * Copy of the viewed profile, built in bindSpace; it stays null until data is bound, and
     * onFollowClick does nothing while it is null.
     */
    public RecommendRank rank;

    public PersonalSpaceVM() {
        // Placeholder counts of 0 are shown until bindSpace replaces them.
        followSpan.set(buildSpan(String.valueOf(0), " 关注"));
        fansSpan.set(buildSpan(String.valueOf(0), " 粉丝"));
        likeSpan.set(buildSpan(String.valueOf(0), " 点赞"));
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }


    public ObservableField<SpannableStringBuilder> getFollowSpanField() {
        return followSpan;
    }

    public ObservableField<SpannableStringBuilder> getFansSpanField() {
        return fansSpan;
    }

    public ObservableField<SpannableStringBuilder> getLikeSpanField() {
        return likeSpan;
    }

    /**
     * 动态构建样式
     */
    public final SpannableStringBuilder buildSpan(String first, String last) {
        // Only the first part gets an absolute 18sp size, and the rest keeps the view's own size.
        // For example, buildSpan("12", " 关注") yields "12 关注" with just "12" enlarged. Every caller
        // passes a number string as the first part.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        SpannableString firstSpan = new SpannableString(first);
        firstSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(18.0F))
                , 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(firstSpan);
        spanBuilder.append(last);
        return spanBuilder;
    }

    public ObservableField<String> getFollowTextField() {
        return followText;
    }

    public void openMedalPage() {
        Bundle bundle = new Bundle();
        // Opens a web page for the viewed user's medals, passing userId as the uid query value.
        bundle.putString("webViewLoadUrl", "https://portal.example/apps/lv/medal?uid=" + userId);
        startActivity(NoToolbarWebviewActivity.class, bundle);
    }

    //点击关注/编辑资料等
    public void onFollowClick() {

        // When the agreement dialog is shown, the click is consumed and nothing else happens.
        if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity())) {
            return;
        }

        if (user != null && user.get() != null) {
            //编辑资料
            if (userId == (user.get() == null ? 0 : user.get().getUserId())) {
                startActivity(PersonalInfoActivity.class);
                return;
            } else {
                if (rank == null) {
                    return;
                }
                //布尔值取反
                if (isFollowed.get()) {
                    //改为关注,切换对应的值
                    followText.set("关注TA");
                    isFollowed.set(false);
                    rank.setIsFans(0);
                } else {
                    //从粉丝切换成已关注
                    followText.set("已关注");
                    isFollowed.set(true);
                    rank.setIsFans(1);
                }
                //对应修改粉丝的值

                PersonalSpace objs = personalSpace.get();
                if (objs != null) {
                    int fans = objs.getFans();
                    //关注的话,粉丝+1 反之-1
                    fans += (isFollowed.get() ? 1 : -1);
                    objs.setFans(fans);
                    personalSpace.set(objs);
                    fansSpan.set(buildSpan(String.valueOf(fans), "  粉丝"));
                }
                //总览item也做对应修改
                BusUtils.postSticky("bfFollowedRefreshTagSticky", rank);
            }
            return;
        }
    }

    public void loadSpace() {
        //获取个人空间数据
        repository.getUserDetail(userId, new ApiSubscriber<PersonalSpace>() {
            @Override
            public void onData(BaseResponse<PersonalSpace> response) {
                super.onData(response);
                PersonalSpace temp;
                // A failed response or null data falls back, when a user is logged in, to a space
                // built from the logged-in user, with zero counts. API errors are ignored and leave
                // the placeholders.
                if (response.isSuccess()) {
                    temp = response.getData();
                    if (temp != null) {
                        bindSpace(temp);
                    } else {
                        if (user.get() == null) {
                            return;
                        }
                        temp = buildSpaceFromUser();
                        //默认展示
                        bindSpace(temp);
                    }
                } else {
                    if (user.get() == null) {
                        return;
                    }
                    temp = buildSpaceFromUser();
                    //默认展示
                    bindSpace(temp);
                }
                //缓存查询
                cachedSpace = SQLite.select()
                        .from(FollowedUserDao.class)
                        .where(FollowedUserDao_Table.userId.eq((user == null || user.get() == null) ? 0L : Objects.requireNonNull(user.get()).getUserId()))
                        .and(FollowedUserDao_Table.followedUserId.eq(Long.valueOf(temp.getUserId())))
                        .querySingle();
            }

            @Override
            public void onError(ApiException e) {
                //忽略错误
            }
        });
    }

    /**
     * 关注
     */
    public void toggleFollow() {
        // A request goes out only when the local state differs from the confirmed one. Following
        // and then unfollowing again before this call sends nothing. Ignored errors leave the
        // snapshot unchanged, so a later call retries.
        if (isFollowed.get() != followedSnapshot.get()) {
            if (isFollowed.get()) {
                repository.addFavorite(userId, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        //忽略错误
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            // Reuses the cached row when one was loaded, otherwise creates it,
                            // then saves it for the current pair.
                            if (cachedSpace == null) {
                                cachedSpace = new FollowedUserDao();
                            }
                            cachedSpace.setUserId(Objects.requireNonNull(user.get()).getUserId());
                            cachedSpace.setFollowedUserId(userId);
                            cachedSpace.save();
                            followedSnapshot.set(true);
                        }
                    }
                });
            } else {
                repository.cancelFavorite(userId, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        //忽略错误
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            followedSnapshot.set(false);
                            if (cachedSpace != null) {
                                cachedSpace.delete();
                            }

                        }
                    }
                });
            }
        }
    }

    public final void bindSpace(PersonalSpace temp) {
        // Own space when userId equals the logged-in user's id; with nobody logged in the id is
        // taken as 0.
        avatarWidth.set(SizeUtils.dp2px(userId == (user.get() == null ? 0 : user
                .get().getUserId()) ? 85.0F : 75.0F));
        boolean tempF = temp.isIsFav();
        // Both values start equal, so toggleFollow sends nothing until the user clicks.
        isFollowed.set(tempF);
        followedSnapshot.set(tempF);
        followText.set(userId == (user.get() != null ? user.get()
                .getUserId() : 0) ? "编辑资料" : (isFollowed.get() ? "已关注" : "关注TA"));
        personalSpace.set(temp);
        followSpan.set(buildSpan(String.valueOf(temp.getFav()), " 关注"));
        fansSpan.set(buildSpan(String.valueOf(temp.getFans()), " 粉丝"));
        long likes = temp.getDingNum();
        likeSpan.set(buildSpan(String.valueOf(likes), " 赞"));
        int level = temp.getLevel();

        //改变等级icon相关样式
        int bg, icon;
        // Tiers run from highest to lowest so the first match wins. For example, level 12 fails
        // the 30, 25, 20 and 15 checks and gets tier 04 at >= 10. Any level below 2, including 0,
        // gets tier 01.
        if (level >= 30) {
            bg = R.drawable.bg_level_08;
            icon = R.drawable.ic_level_desc_08;
        } else if (level >= 25) {
            bg = R.drawable.bg_level_07;
            icon = R.drawable.ic_level_desc_07;
        } else if (level >= 20) {
            bg = R.drawable.bg_level_06;
            icon = R.drawable.ic_level_desc_06;
        } else if (level >= 15) {
            bg = R.drawable.bg_level_05;
            icon = R.drawable.ic_level_desc_05;
        } else if (level >= 10) {
            bg = R.drawable.bg_level_04;
            icon = R.drawable.ic_level_desc_04;
        } else if (level >= 5) {
            bg = R.drawable.bg_level_03;
            icon = R.drawable.ic_level_desc_03;
        } else if (level >= 2) {
            bg = R.drawable.bg_level_02;
            icon = R.drawable.ic_level_desc_02;
        } else {
            bg = R.drawable.bg_level_01;
            icon = R.drawable.ic_level_desc_01;
        }
        levelBg.set(
                ContextCompat.getDrawable(MyApp.getInstance2(), bg));
        levelIcon.set(
                ContextCompat.getDrawable(MyApp.getInstance2(), icon));

        //勋章
        if (medals.size() > 0) {
            medals.clear();
        }

        medals.addAll(temp.getMedalList());

        //用于更新总览条目的关注
        rank = new RecommendRank();
        rank.setAge(temp.getAge());
        rank.setAvatar(temp.getAvatar());
        rank.setBrand(temp.getBrand());
        rank.setDevice(temp.getDevice());
        rank.setDeviceName(temp.getDeviceName());
        rank.setFans(temp.getFans());
        rank.setFav(temp.getFav());
        rank.setLevel(temp.getLevel());
        rank.setName(temp.getName());
        rank.setSex(temp.getSex());
        rank.setUserId(temp.getUserId());
        rank.setVerCode(temp.getVercode());
        rank.setVersion(temp.getVersion());
        rank.setIsFans(temp.isIsFav() ? 1 : 0);

    }

    public void openFollowList(int type) {
        Bundle bundle = new Bundle();
        // type is passed through unchanged, so the follow screen decides what each value lists.
        bundle.putInt("personal_follow_type", type);
        bundle.putInt("personal_space_user_id", userId);
        startActivity(PersonalFollowActivity.class, bundle);
    }

    @NonNull
    public final PersonalSpace buildSpaceFromUser() {
        PersonalSpace temp;
        temp = new PersonalSpace();
        User mUser = user.get();
        temp.setAge(mUser.getAge());
        temp.setAvatar(mUser.getAvatar());
        temp.setBrand(mUser.getBrand());
        temp.setDevice(mUser.getDevice());
        temp.setFans(0);
        temp.setFav(0);
        temp.setIsFav(false);
        temp.setLevel(mUser.getLevel());
        temp.setName(mUser.getName());
        temp.setRemark(mUser.getRemark());
        temp.setDeviceName(mUser.getDeviceName());
        temp.setSex(mUser.getSex());
        temp.setUserId(mUser.getUserId());
        temp.setVercode(mUser.getVercode());
        temp.setVersion(mUser.getVersion());
        return temp;
    }

    public ObservableField<PersonalSpace> getPersonalSpaceField() {
        return personalSpace;
    }

    public ObservableField<Drawable> getLevelBgField() {
        return levelBg;
    }

    public ObservableField<Drawable> getLevelIconField() {
        return levelIcon;
    }

    //勋章墙
    public ObservableArrayList<MedalInfo> getMedals() {
        return medals;
    }

    //等级点击跳转
    public void onLevelClick() {
        if (user.get() != null) {
            //自己:点击进等级
            if (userId == Objects.requireNonNull(user.get()).getUserId()) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://portal.example/apps/lv/mine?uid=" + userId);
                bundle.putString("webViewTitle", "我的等级");
                startActivity(UserLevelActivity.class, bundle);
            }
        }

    }

    public int getUserId4() {
        return userId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the repository reference after the base cleanup.
        repository = null;
    }
}
