/*
 * Builds the user tab: a fixed list of menu rows, plus the stored user's avatar and nickname with
 * a level badge. The user is kept as a JSON string in preferences. getUser re-parses it on every
 * call, and saveUser writes it back while also updating the global user model and FavoriteApi's
 * cache. Clicking the avatar or nickname sends users with no oauth binding and no phone to the
 * login screen. Anyone else gets an avatar menu (change picture or log out) or a nickname edit
 * dialog. Network calls run on the IO scheduler and report on the main scheduler. The fragment
 * receives EventBus events only while its view exists; an EventUser event triggers a redraw.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventUser;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.domain.model.UserModel;
import com.mitanor.market.mvp.impl.view.aty.AboutActivity;
import com.mitanor.market.mvp.impl.view.aty.FavActivity;
import com.mitanor.market.mvp.impl.view.aty.FeedbackActivity;
import com.mitanor.market.mvp.impl.view.aty.LocalActivity;
import com.mitanor.market.mvp.impl.view.aty.LoginActivity;
import com.mitanor.market.ui.aty.SettingActivity;
import com.mitanor.market.mvp.impl.view.aty.UninstallActivity;
import com.mitanor.market.mvp.impl.view.aty.UserGiftListActivity;
import com.mitanor.market.storage.data.Code;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.ui.AvatarMenu;
import com.mitanor.market.ui.me.nereo.multi_image_selector.MultiImageSelectorActivity;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogUtil;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.Phone;
import unnamed.FavoriteApi;
import unnamed.GsonHelper;
import unnamed.IoScheduler;
import unnamed.LevelSpan;
import unnamed.MainScheduler;
import unnamed.MenuItemView;
import unnamed.PageSelectable;
import unnamed.PrefUtil;
import unnamed.ResourceUtil;
import com.mitanor.market.util.glide.RoundTransform;

/**
 * 个人信息界面
 */

public class UserTabFm extends Fragment implements PageSelectable {

    @Bind(R.id.user_layout)
    LinearLayout userLayout;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.tab_user_icon)
    ImageView userIcon;
    @Bind(R.id.txt_login_warn)
    TextView txtLoginWarn;

    /**
     * Created on the first avatar click by a user who is not sent to login, then reused. A
     * successful logout dismisses it if it is showing.
     */
    private AvatarMenu avatarMenu;

    /**
     * Display table for the menu. Array order is row order in userLayout, and each entry carries
     * an icon resource, a label and a click handler bound to this fragment.
     */
    private final MenuItem2[] menuItems = {
            new MenuItem2(R.drawable.vector_drawable_user_update, "更新管理", this::openUpdateManager),
            new MenuItem2(R.drawable.vector_drawable_favorite_border, "我的收藏", this::openFavorites),
            new MenuItem2(R.drawable.vector_drawable_user_gifts, "我的礼包", this::openGiftList),
            new MenuItem2(R.drawable.vector_drawable_user_download, "下载管理", this::openDownloadManager),
            new MenuItem2(R.drawable.vector_drawable_user_delete, "应用卸载", this::openUninstall),
            new MenuItem2(R.drawable.vector_drawable_user_settings, "设置", this::openSettings),
            new MenuItem2(R.drawable.vector_drawable_user_feedback, "反馈", this::openFeedback),
            new MenuItem2(R.drawable.vector_drawable_user_about, "关于－官方群", this::openAbout),
    };

    /**
     * Page selection has no effect on this tab.
     */
    @Override
    public void selectPage(int pos) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_user, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so refUserInfo only runs while the bound
        // view fields are non-null.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShareSDK.initSDK(getActivity());
        // One MenuItemView per table entry is appended, which fills the freshly inflated
        // userLayout on each view creation.
        for (MenuItem2 i : menuItems) {
            MenuItemView m = new MenuItemView(getContext());
            m.setLogo(i.logo);
            m.setName(i.name);
            m.setOnClickListener(i.listener);
            userLayout.addView(m);
        }
        // 48 dp converted to pixels for this device becomes bottom padding below the last row.
        userLayout.setPadding(0,0,0, Phone.dip2px(48f));
        //初始化用户信息
        if (getUser() != null){
            userIcon.setOnClickListener(this::onAvatarClick);
            txtLoginWarn.setOnClickListener(this::onNicknameClick);
            if (Build.VERSION.SDK_INT >= 19){
                llLogin.setPadding(0,Phone.getStatusBarHeight(getActivity()),0,0);
            }
            refreshUserView();
        }

    }

    //头像点击
    private void onAvatarClick(View view) {
        // A user with bindOauth 0 and an empty phone counts as not logged in. getUser reads
        // preferences again on each call here.
        if (getUser().bindOauth ==0 && TextUtils.isEmpty(getUser().phone)){
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            if (avatarMenu == null) {
                avatarMenu = new AvatarMenu(getActivity(), this::onAvatarMenuItemClick);
            }
            avatarMenu.show();
        }

    }

    private void onAvatarMenuItemClick(View view){
        // Only the change and logout buttons act; any other id leaves the menu open.
        if (view.getId() == R.id.btn_change){
            avatarMenu.dismiss();
            getActivity().startActivity(new Intent(getActivity(), MultiImageSelectorActivity.class));
        }else if (view.getId() == R.id.btn_logout){
            avatarMenu.dismiss();
            logout();
        }
    }
    private void onNicknameClick(View view) {
        if (getUser().bindOauth ==0 && TextUtils.isEmpty(getUser().phone)){
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            // The field is pre-filled with the current name, or left empty when the name is null.
            final EditText editText = new EditText(getActivity());
            editText.setHint("昵称");
            editText.setTextColor(getResources().getColor(R.color.feedback_text));
            editText.setText(getUser().name == null ? "" : getUser().name);
            // The confirm callback reads the EditText when it is pressed; the cancel callback does
            // nothing.
            AlertDialogUtil.showEditDialog(getActivity(), "修改昵称", editText,
                    R.color.colorAccent, R.color.text_color, v -> onNicknameConfirm(editText, v), UserTabFm::doNothing);
        }
    }

    private void onNicknameConfirm(EditText editText,View view) {
        String nickname = editText.getText().toString();
        // An empty nickname is rejected with a toast, and no request is sent.
        if(TextUtils.isEmpty(nickname)){
            Toast.makeText(getActivity(), "用户昵称不能为空！", Toast.LENGTH_SHORT).show();
        }else{
            updateNickname(nickname);
        }
    }
    private static void doNothing(View view){

    }

    private void logout(){
        int versionCode = Phone.getVersionCode(Mitanor.context);
        String channel = Service.getChannel(Mitanor.context);
        // Sends device brand, model, serial, channel and version code; the response is passed
        // through FavoriteApi.request with the logout key. Errors go to ignoreError, so a failed
        // call shows no message.
        FavoriteApi.api.logout(Build.BRAND, Build.MODEL, Build.SERIAL, channel, versionCode)
                .map(UserTabFm::buildLogoutRequest)
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(this::onLogoutResponse, UserTabFm::ignoreError);
    }

    private static Data buildLogoutRequest(Data data){
        return FavoriteApi.request("logout", data);
    }

    private void onLogoutResponse(Data response){
        // Only code 1 counts as success. The response data is cast to a user, saved in place of
        // the stored one and redrawn.
        if (response.code != 1){
            Toast.makeText(getActivity(), "退出失败请检查网络！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "退出成功", Toast.LENGTH_SHORT).show();
            if (avatarMenu != null && avatarMenu.isShowing()){
                avatarMenu.dismiss();
            }
            saveUser((InfoJson.User) response.data);
            refreshUserView();
        }
    }

    private static void ignoreError(Throwable t){

    }

    private void updateNickname(String nickname){
        FavoriteApi.api.updateNickname(nickname)
                .map(UserTabFm::buildNicknameRequest)
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(code -> onNicknameUpdated(nickname, code), this::onNicknameUpdateError);
    }

    private static Code buildNicknameRequest(Code code){
        return FavoriteApi.request("user/nickname", code);
    }

    private void onNicknameUpdated(String nickname, Code response){
        // On success the stored user is reloaded, renamed and saved to all three stores, and then
        // the label is redrawn.
        if (response.code == 1) {
            InfoJson.User user = getUser();
            user.name = nickname;
            saveUser(user);
            setNameWithLevel(txtLoginWarn,nickname,getUser().level);
            Toast.makeText(getActivity(),"修改成功！",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "修改失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void onNicknameUpdateError(Throwable t){
        t.printStackTrace();
        Toast.makeText(getActivity(),"修改失败！",Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends a level badge after the name. For name "abc" and level 3: nickname is "abc " (length
     * 4), lv is " Lv3 " (length 5), and LevelSpan covers [4, 9) of "abc  Lv3 ". Because the span
     * is exclusive at both ends, it does not grow with text typed at its edges.
     */
    public void setNameWithLevel(TextView tv,String name,int level){
        String lv = " Lv"+level+" ";
        String nickname = name+" ";
        SpannableString spanned = new SpannableString(nickname+lv);
        LevelSpan span = new LevelSpan();
        spanned.setSpan(span,nickname.length(),nickname.length()+lv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanned);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshUserView() {
        InfoJson.User user = getUser();
        if (user != null) {
            // For a user who is not logged in, the default portrait and a login prompt are shown.
            if (getUser().bindOauth ==0 && TextUtils.isEmpty(getUser().phone)){
                userIcon.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_user_portrait));
                txtLoginWarn.setText("点击登录");
            }else{
                if (user.bindOauth !=0 && user.bindOauth == 1){
                    // Only for bindOauth 1: an icon URL ending in "40" has its last two characters
                    // replaced with "160". For example, "x/40" becomes "x/160". This changes the
                    // local copy only and is not saved.
                    if (user.icon.endsWith("40")){
                        user.icon = user.icon.substring(0, user.icon.length()-2)+"160";
                    }
                }
                setNameWithLevel(txtLoginWarn, user.name,user.level);
                // Network and memory caching are both off, so every refresh fetches the picture
                // again. The default portrait shows until the load finishes, and the result is
                // drawn through RoundTransform with 30.
                Picasso.with(getActivity())
                        .load(user.icon)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(ResourceUtil.getDrawable(R.mipmap.ic_user_portrait))
                        .transform(new RoundTransform(getActivity(),30))
                        .into(userIcon);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; unregistering right after stops refUserInfo from being
        // called on them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * MAIN thread mode delivers the event on the UI thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refUserInfo(EventUser e){
        refreshUserView();
    }

    private void openUpdateManager(View v) {
        // Opens the same screen as openDownloadManager, with argument 2 instead of 1.
        LocalActivity.p(getActivity(), 2);
    }

    private void openFavorites(View v) {
        getActivity().startActivity(new Intent(getActivity(), FavActivity.class));
    }

    private void openGiftList(View v) {
        getActivity().startActivity(new Intent(getActivity(), UserGiftListActivity.class));
    }

    private void openDownloadManager(View v) {
        LocalActivity.p(getActivity(), 1);
    }

    private void openUninstall(View v) {
        getActivity().startActivity(new Intent(getActivity(), UninstallActivity.class));
    }

    private void openSettings(View v) {
        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    private void openFeedback(View v) {
        getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    private void openAbout(View v) {
        getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    /**
     * Returns null when the stored JSON fails to parse, because JsonSyntaxException is swallowed;
     * other exceptions propagate.
     */
    private InfoJson.User getUser(){
        InfoJson.User user = null;
        try {
            user =  new GsonHelper().fromJson(PrefUtil.getString("user", "info"), InfoJson.User.class);
        }catch (JsonSyntaxException e){
        }

        return user;
    }

    private void saveUser(InfoJson.User user){
        //保存用户信息到应用全局
        Mitanor.user = new UserModel(user);
        PrefUtil.putString("user", "info",new GsonHelper().toJson(user));
        FavoriteApi.cacheUser(Mitanor.user);
    }


    //设置菜单菜单项
    static class MenuItem2 {
        /**
         * One menu row: the icon drawable resource, the label text and the click handler given to
         * MenuItemView.
         */
        @DrawableRes
        int logo;
        String name;
        View.OnClickListener listener;

        MenuItem2(@DrawableRes int logo, String name, View.OnClickListener listener) {
            this.logo = logo;
            this.name = name;
            this.listener = listener;
        }
    }
}
