/*
 * Shows readable descriptions for the permission strings passed in the intent. onCreate2 gives the
 * view model an empty list, reads the toolbar title, then parses a permissions.json asset into a
 * key-to-info map on an IO thread. Back on the main thread, each requested permission found in
 * that map is added once, in intent order, and the filled list is handed to the view model again.
 * initView points the RecyclerView adapter at viewModel.getPermissions() and uses viewTitle for
 * the toolbar.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import annotation.NotNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppPermissionsBinding;
import com.mitanor.market.databinding.ItemRvPermissionsBinding;
import com.mitanor.market.repository.entry.AppPermissionsInfo;
import com.mitanor.market.viewmodel.activity.appDetail.AppPermissionsVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
/**
 * @des: 应用权限
 */
public class AppPermissionsActivity extends BaseActivity<ActivityAppPermissionsBinding, AppPermissionsVM> {

    /**
     * Toolbar title taken from the VIEW_TITLE extra; it stays null when the intent has no extras.
     */
    public String viewTitle;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The same list instance is passed here while empty, and again from onSuccess after it has
        // been filled.
        List<AppPermissionsInfo> permissions = new ArrayList<>();
        viewModel.addPermissions(permissions);
        if (extras != null) {

            viewTitle = extras.getString("VIEW_TITLE");
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<HashMap<String, AppPermissionsInfo>>() {

                @Override
                public HashMap<String, AppPermissionsInfo> doInBackground() {
                    // This runs on an IO thread. The TypeToken keeps the generic HashMap type that
                    // Gson needs, which a plain class literal would lose to erasure.
                    String data = ResourceUtils.readAssets2String("permissions.json", "UTF-8");
                    HashMap<String, AppPermissionsInfo> dataList = GsonUtils.fromJson(data, new TypeToken<HashMap<String, AppPermissionsInfo>>() {
                    }.getType());
                    return dataList;
                }

                @Override
                public void onSuccess(HashMap<String, AppPermissionsInfo> permissionsMap) {
                    List<String> list = new ArrayList<>();
                    ArrayList<String> appPermissions = extras.getStringArrayList("app_permissions");
                    for (String s : appPermissions) {
                        AppPermissionsInfo permissionsInfo = permissionsMap.get(s);
                        // Keys missing from the asset map are dropped, and repeats are skipped
                        // through list. For example, [CAMERA, CAMERA, X] with X unknown yields a
                        // single entry for CAMERA.
                        if (permissionsInfo != null && !list.contains(s)) {
                            list.add(s);
                            permissions.add(permissionsInfo);
                        }
                    }
                    viewModel.addPermissions(permissions);
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeAppToolbarCommon.toolbar, binding.includeAppToolbarCommon.tvTitle, viewTitle, R.drawable.ic_title_back);
        binding.permissionRv.setLayoutManager(new LinearLayoutManager(appContext));
        // The divider is 0.5dp tall, converted to pixels.
        binding.permissionRv.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(appContext, R.color.white_dd)));
        binding.permissionRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvPermissionsBinding, BaseVM, AppPermissionsInfo>(R.layout.item_rv_permissions, viewModel.getPermissions(), true) {
            @Override
            public void onBindViewHolder(@NonNull @NotNull BaseBindingViewHolder<ItemRvPermissionsBinding> holder, int position) {
                AppPermissionsInfo appPermissionsInfo = items.get(position);
                holder.getBinding().setItemData(appPermissionsInfo);
                // Forces the binding to apply now, so a recycled row does not show the previous
                // item's data for a frame.
                holder.getBinding().executePendingBindings();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_permissions;
    }

    // data-binding variable id of the view model
    @Override
    public int getTitleId() {
        return 128;
    }

}
