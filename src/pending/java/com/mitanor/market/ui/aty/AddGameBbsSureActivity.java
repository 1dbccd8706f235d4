/*
 * Creates a new game collection topic or edits an existing one: a header holds the title,
 * description, cover picker and add-game button, and the chosen apps are listed below it. The
 * chosen app list is passed through the shared Cache under ADD_BBS: the list is stored there
 * before the add-game screen opens, and load() reads it back on every onResume. When a THREAD_ID
 * extra is present, the topic is fetched from the server and submitting updates it; without one, a
 * draft saved in prefs under THREAD_GSON is restored and submitting creates a new topic. submit()
 * checks the input, builds multipart fields and sends the request; on success it posts a refresh
 * event and finishes.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.http.data.Response;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.ThreadDetailJson;
import com.mitanor.market.data.json.ThreadJson;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityListBinding;
import unnamed.ActivityViewModel;
import unnamed.ApiCall;
import unnamed.ClickGuard2;
import unnamed.DialogUtils;
import unnamed.DingDialogHelper;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.HeaderAdapter;
import unnamed.ListAdapter2;
import unnamed.PhotosHelper;
import unnamed.PrefsHelper;
import com.mitanor.common.http.RxSchedulers;

/**
 * 游戏合集专题的新建与编辑界面
 */
public class AddGameBbsSureActivity extends BaseActivity<ActivityViewModel, ActivityListBinding> {

    private ListAdapter2 adapter;
    /**
     * The list shown on screen. load() and submit() replace it with the cached list, and delBbs
     * removes entries from it directly.
     */
    public List<Item<AppJson>> items = new ArrayList<>();
    private EditText titleEdit;
    private EditText descEdit;
    private ImageView coverView;
    private ImageView addGameView;
    private PhotosHelper photosHelper;
    /**
     * Server URL of an existing cover, set only in fillDetail; either it or coverFile passes the
     * cover check in submit().
     */
    private String cover;
    /**
     * Locally cropped cover image, sent as the image part of the request.
     */
    private File coverFile;
    /**
     * Stays 0 for a new topic; it is sent as the "id" field and chooses between addBbs and
     * updateBbs and between the two back-press dialogs.
     */
    private int threadId;//修改专题的ID

    /**
     * Starts in create mode; without the extra, threadId stays 0 and onCreate tries to restore a
     * saved draft.
     */
    public static void launch(Context activity){
        activity.startActivity(new Intent(activity, AddGameBbsSureActivity.class));
    }
    /**
     * Starts in edit mode for the given topic id.
     */
    public static void launchForThread(Context activity,int threadId){
        Intent intent = new Intent(activity,AddGameBbsSureActivity.class);
        intent.putExtra("THREAD_ID",threadId);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // init() must run first because both branches below fill titleEdit, descEdit and adapter,
        // which setupRecycler() creates.
        init();

        if(getIntent().hasExtra("THREAD_ID")){
            threadId = getIntent().getIntExtra("THREAD_ID",0);
            loadBbsDetail();
        }else{
            // 恢复上次保存的草稿
            String gson = PrefsHelper.get("THREAD_GSON", "");
            if (TextUtils.isEmpty(gson)) {
                return;
            }
            // An empty pref string or JSON that parses to null leaves the screen blank.
            ThreadDetailJson detail = GsonUtils.getGson().fromJson(gson, ThreadDetailJson.class);
            if (detail==null){
                return;
            }
            if(adapter != null){
                adapter.clean();
            }
            // Putting the draft apps in the cache lets load() show them now and again in onResume.
            Cache.getInstance().store(Cache.Key.ADD_BBS, detail.apps.list);
            titleEdit.setText(detail.thread.title);
            descEdit.setText(detail.thread.des);
            load();
        }
    }

     private void loadBbsDetail(){
         // Fetches the topic, unwraps the response with Http::getData, and hands the result to
         // fillDetail or the error to handleLoadError.
         Http.app.bbsDetail(threadId)
                .map(Http::getData)
                .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
                 .subscribe(this::fillDetail,this::handleLoadError);
     }
     private void fillDetail(ThreadDetailJson detail){
         if(adapter != null){
             adapter.clean();
         }
         // Each fetched item is given style 333 before it goes into the cache the adapter reads
         // from.
         for(Item<AppJson> json:detail.apps.list){
             json.style= 333;
         }
         Cache.getInstance().store(Cache.Key.ADD_BBS, detail.apps.list);
         titleEdit.setText(detail.thread.title);
         descEdit.setText(detail.thread.des);
         // Keeping the URL lets submit() accept an unchanged cover. Clearing the padding lets the
         // loaded image fill the view.
         if(!TextUtils.isEmpty(detail.thread.cover)){
             cover = detail.thread.cover;
             coverView.setImageBitmap(null);
             Http.getPicasso(this).load(detail.thread.cover).into(coverView);
             coverView.setPadding(0,0,0,0);
         }

         load();
     }
     private void handleLoadError(Throwable e){
         DingDialogHelper.dismiss();
         // Connection and DNS failures, and timeouts, get fixed messages; any other error shows
         // its own message.
         if (e instanceof ConnectException || e instanceof UnknownHostException) {
             toast("你的网络异常，请稍后再试");
         } else if (e instanceof SocketTimeoutException) {
             toast("网络不给力，请稍后再试");
         } else {
             toast(e.getMessage());
         }
     }

    private void load(){
        // A null result means nothing is cached, so the adapter is left as it is. Because onResume
        // also calls this, returning from the add-game screen refreshes the list.
        items = ((List<Item<AppJson>>)Cache.getInstance().get(Cache.Key.ADD_BBS));
        if(items != null){
            adapter.clean();
            adapter.addAll(items);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }


    private void hideLoading(){
        binding.refreshLayout.setRefreshing(false);
        binding.loadingLayout.findViewById(R.id.loadingView).setVisibility(View.GONE);
    }
    @SuppressLint("RestrictedApi")
    private void init(){
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("添加游戏合集");
        binding.backButton.setOnClickListener(v->onBackClick(v));
        binding.actionButton.setText("发表");
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(v->onPublishClick(v));
        setupRecycler();
        hideLoading();
    }

    private void onBackClick(View v){
        onBackPressed();
    }
    private void onPublishClick(View v){
        submit();
    }

    private void setupRecycler(){
        binding.refreshLayout.setEnabled(false);
        // Every position spans all 12 columns, so the grid shows one full-width item per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position){
                return 12;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ListAdapter2();
        HeaderAdapter headerAdapter = new HeaderAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);
        // The inflated edit form is added as the header view, so it scrolls above the app list.
        View headView = getLayoutInflater().inflate(R.layout.layout_bbs_edit_name, (ViewGroup) findViewById(R.id.root),false);
        //输入的专题名称
        titleEdit = headView.findViewById(R.id.btn_go_search);
        //输入的专题描述
        descEdit = headView.findViewById(R.id.edt_info);
        coverView = headView.findViewById(R.id.btn_add_cover);
        addGameView = headView.findViewById(R.id.btn_add_game);
        headerAdapter.addHeaderView(headView);
        coverView.setOnClickListener(v->onAddCoverClick(v));
        addGameView.setOnClickListener(v->onAddGameClick(v));

    }

    private void onAddCoverClick(View v){
        // Created lazily on first use; its pick and crop results come back through
        // onActivityResult.
        if (photosHelper == null) {
            photosHelper = new PhotosHelper(this);
        }
        photosHelper.pickPhoto(this);
    }
    private void onAddGameClick(View v){
        // Stores the current selection so the add-game screen starts from it, and so that onResume
        // picks up any changes.
        Cache.getInstance().store(Cache.Key.ADD_BBS, items);
        AddGameBbsActivity.start(this);
    }

    public void submit() {
        // Checks run in this order: title, description, apps, at least five apps, then cover; the
        // first failure shows a toast and stops.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title.trim())) {
            ClickGuard2.showToast(this, "请输入专题名称");
            return;
        }
        // Length is checked before trimming, so surrounding spaces count: 22 letters plus 3 spaces
        // is 25 and is rejected.
        if(title.length()>24){
            ClickGuard2.showToast(this,"专题名称应少于25个字");
            return;
        }
        title = title.trim();
        String des = "";
        des = descEdit.getText().toString();
        // The description is optional and is trimmed before its length check, so 80 letters with
        // trailing spaces still pass.
        if(!TextUtils.isEmpty(des)){
            des = des.trim();
            if(des.length()>80){
                ClickGuard2.showToast(this,"专题描述应少于81个字");
                return;
            }
        }
        // Re-read from the cache because the add-game screen may have changed the selection.
        items = (List<Item<AppJson>>)Cache.getInstance().get(Cache.Key.ADD_BBS);
        if (items == null || items.size() == 0) {
            ClickGuard2.showToast(this, "请先添加游戏");
            return;
        }
        final List<String> appIds = new ArrayList<>();
        for (Item<AppJson> itemTemp : items) {
            AppJson appJson = itemTemp.data;

            appIds.add(String.valueOf(appJson.id));
        }
        // Counts entries, not distinct ids, so duplicates count toward the minimum of five.
        if(appIds.size()<5){
            ClickGuard2.showToast(this,"专题需要添加至少5个游戏");
            return;
        }
        if (cover==null&&coverFile == null) {
            ClickGuard2.showToast(this, "请设置专题封面");
            return;
        }

        Map<String,RequestBody> map = new HashMap<>();
        // For a new topic the id field is "0". The app ids are joined with commas, e.g. "12,7,30".
        map.put("id",RequestBody.create(null,String.valueOf(threadId)));
        map.put("name",RequestBody.create(null,title));
        map.put("desc",RequestBody.create(null,des));
        map.put("app",RequestBody.create(null, TextUtils.join(",", appIds)));

        ApiCall<Response<Object>> apiCall;
        // cover is set only in fillDetail, which runs only in edit mode, so with threadId 0 the
        // cover check above has ensured coverFile is set.
        if(threadId==0){
            apiCall = Http.app.addBbs(map,
                    RequestBody.create(MediaType.parse("image/*"),coverFile));
        }else{
            if(coverFile == null){
                // No new cover was picked, so no image part is sent.
                apiCall = Http.app.updateBbs(map,null);
            }else{
                apiCall = Http.app.updateBbs(map,
                        RequestBody.create(MediaType.parse("image/*"),coverFile));
            }
        }
      submitRequest(apiCall);

    }

    private void submitRequest(ApiCall<Response<Object>> apiCall){
        // The blocking dialog is dismissed in both the success and error handlers.
        DingDialogHelper.show(this, true);
        apiCall.map(Http::getData)
                .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
                .subscribe(this::onSubmitSuccess,this::onSubmitError);
    }
    private void onSubmitSuccess(Object o){
        DingDialogHelper.dismiss();
        ClickGuard2.showToast(this, "提交成功,需要审核后才发布");
        // Clears the saved draft so the next create-mode launch starts empty, then reports
        // RESULT_OK and posts RefreshBbsInfo.
        PrefsHelper.set("THREAD_GSON", "");
        setResult(RESULT_OK);
        EventBus.getDefault().post(new EventAty.RefreshBbsInfo());
        finish();
    }
    private void onSubmitError(Throwable e){
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode only offers to discard changes. Create mode offers to save a draft, but only
        // when something has been entered.
        if(threadId!=0){
            DialogUtils.showConfirmDialog(this, "修改专题：退出后当前编辑的内容将不被保存，确定要退出吗？", "退出编辑", "取消", true,
                    this::exitEditMode, AddGameBbsSureActivity::noOp);
        }else{
            String title = titleEdit.getText().toString();
            String des = descEdit.getText().toString();
            // True when the title, description or item list is non-empty; for example, empty text
            // with two chosen apps still counts as edited.
            boolean hasEditContent = !(TextUtils.isEmpty(title)&&TextUtils.isEmpty(des)&&!(items!=null&&items.size()>0));
            if (hasEditContent) {
                DialogUtils.showChoiceDialog(this, "新增专题：退出后当前编辑的内容（除图片外）可以保存，是否保存当前编辑内容？",
                        "保存后退出", "", "暂不退出", true,
                        ()->{saveDraftAndExit(des, title);}, this::discardDraftAndExit,AddGameBbsSureActivity::ignoreClick);
            } else {
                // Nothing was entered: the cache is cleared and the screen exits without a dialog,
                // leaving any earlier draft in prefs untouched.
                Cache.getInstance().store(Cache.Key.ADD_BBS, null);
                super.onBackPressed();
            }
        }


    }

    private void exitEditMode() {
        Cache.getInstance().store(Cache.Key.ADD_BBS, null);
        // Calls super directly so the overridden onBackPressed does not show its dialog again.
        super.onBackPressed();
    }

    private static void noOp() {
    }
    private static void ignoreClick(View view) {
    }

    /**
     * Title and description are the untrimmed values read when the dialog opened. The cover is not
     * saved, matching the dialog text.
     */
    private void saveDraftAndExit(String des, String title) {
        // 确定按钮 直接保存草稿再退出
        ThreadDetailJson detail = new ThreadDetailJson();
        detail.thread = new ThreadJson();
        detail.thread.id = 0;
        detail.thread.des = des;
        detail.thread.title = title;

        detail.apps = new ThreadDetailJson.AppList();
        detail.apps.list = items;
        // onCreate parses this JSON on the next launch in create mode.
        PrefsHelper.set("THREAD_GSON", new Gson().toJson(detail));
        Cache.getInstance().store(Cache.Key.ADD_BBS, null);

        super.onBackPressed();
    }

    private void discardDraftAndExit() {
        // 取消按钮 不保存草稿直接退出
        PrefsHelper.set("THREAD_GSON", "");
        Cache.getInstance().store(Cache.Key.ADD_BBS, null);
        super.onBackPressed();
    }

    @Override
    public boolean canBeSlideBack() {
        return true;
    }

    @Override
    public boolean supportSlideBack() {
        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so a later launch does not pick up this screen's apps.
        Cache.getInstance().store(Cache.Key.ADD_BBS, null);
        adapter = null;
        titleEdit = null;
        descEdit = null;
        coverView = null;
        addGameView = null;
        photosHelper =  null;
        coverFile = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delBbs(EventAty.DelBbs bbs){
         if(bbs==null||bbs.item==null){
             return;
         }
         if(items == null)return;
         for(Item<AppJson> item:items){
             if(item.data.id==bbs.item.data.id){
                 items.remove(item);
                 break;
             }
         }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored entirely, including the call to super.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(photosHelper != null) {
            photosHelper.onActivityResult(this, requestCode, resultCode, data);
        }
        // 裁剪完成后读取封面图片
        if (requestCode == 3) {
            try {
                // The crop step writes to a fixed cropTemp.jpg under Sp.getPhotoPath; if the file
                // is missing, the cover stays as it was.
                File croppedFile = new File(Sp.getPhotoPath(this) + "/cropTemp.jpg");
                if (croppedFile.exists()) {
                    // coverFile is set before decoding, so if decoding throws, the file is still
                    // submitted while the preview stays unchanged.
                    coverFile = croppedFile;
                    Uri uri = Uri.fromFile(croppedFile);
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        coverView.setPadding(0,0,0,0);
                        coverView.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception e) {
                // ignore exception
            }
        }
        // super runs only after the cover has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
