/*
 * Hosts the game picker for a new game collection: after a login check it adds TabFm to the
 * container and tracks which games are selected. The selection lives in Cache under ADD_BBS.
 * addBbs and delBbs are EventBus subscribers run on the main thread; each reloads the list from
 * the cache, changes it, stores it back and updates the count on confirmButton. Confirming closes
 * the screen only when 5 to 30 games are selected, and the list stays in the cache.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.fm.TabFm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import fragment.FragmentUtils;
import unnamed.ClickGuard2;
import unnamed.AddBbsBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;

public class AddGameBbsActivity extends BaseActivity<ActivityViewModel, AddBbsBinding> {
   /**
    * Working copy of the selection, reloaded from Cache before each read-modify-write so it
    * matches what other screens stored.
    */
   public List<Item<AppJson>> items = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, AddGameBbsActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm);
        initTop();
        // Without a login, a toast is shown and the login screen is opened, and this onCreate does
        // not add the tab fragment.
        if (UserManager.getInstance().isLoggedIn()) {
            showTabFragment();
        } else {
            toast("请先登录!");
            LoginNavigator.navigateToLogin(this, 2);
        }
    }

    @SuppressLint("RestrictedApi")
    private void initTop() {
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("添加游戏合集");
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Runs in initTop, before the login check, so the button shows the cached count even when
        // the user is not logged in.
        updateSelectedCount();
    }

    private void showTabFragment() {
        FragmentUtils.add(this,R.id.container,TabFm.newInstance());
    }

    public void updateSelectedCount() {
        binding.confirmButton.setVisibility(View.VISIBLE);
        items = (List<Item<AppJson>>) Cache.getInstance().get(Cache.Key.ADD_BBS);
        if (items == null) {
            binding.confirmButton.setText("已选择(0)");
        } else {
            binding.confirmButton.setText("已选择(" + items.size() + ")");
        }
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        // Empty and out-of-range selections get different toasts: 0 asks the user to add games, 3
        // or 31 asks for 5 to 30, and 12 closes the screen.
        if (items == null || items.size() == 0) {
            ClickGuard2.showToast(this, "请先添加游戏");
            return;
        }
        if (items == null || items.size() < 5 || items.size() > 30) {
            ClickGuard2.showToast(this, "请选择5-30个游戏");
            return;
        }
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBbs(EventAty.AddBbs event) {
        if (event != null && event.item != null) {
            items = (List<Item<AppJson>>) Cache.getInstance().get(Cache.Key.ADD_BBS);
            if(items == null){
                items = new ArrayList<Item<AppJson>>();
            }
            // Returns early when an item with the same data.id, compared with ==, is already
            // selected, so a duplicate is neither added nor stored.
            for (Item<AppJson> temp : items) {
                if (temp.data.id == event.item.data.id) {
                    return;
                }
            }
            items.add(event.item);
            Cache.getInstance().store(Cache.Key.ADD_BBS, items);
        }
        // Also reached when the event or its item is null, and then shows the size of the list
        // loaded last.
        binding.confirmButton.setText("已选择(" + items.size() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delBbs(EventAty.DelBbs event) {
        if (event != null && event.item != null) {
            items = (List<Item<AppJson>>) Cache.getInstance().get(Cache.Key.ADD_BBS);
            if(items == null){
                items = new ArrayList<Item<AppJson>>();
            }
            for(Item<AppJson> item: items){
                if(item.data.id == event.item.data.id){
                    // The loop breaks right after remove, since going on with a for-each over a
                    // just-modified list can throw ConcurrentModificationException; only the first
                    // match is removed.
                    items.remove(item);
                    Cache.getInstance().store(Cache.Key.ADD_BBS, items);
                    break;
                }
            }
        }
        binding.confirmButton.setText("已选择(" + items.size() + ")");
    }
}
