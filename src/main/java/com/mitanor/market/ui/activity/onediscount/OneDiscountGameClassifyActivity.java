/*
 * Shows a category page whose tabs are one category list followed by one ranking list per entry
 * that the view model loads. onCreate2 reads the title, type id and label from the intent extras
 * and then from the data URI. initView asks the view model to load the category data, and its
 * callback builds three parallel lists: fragments, tab titles and type keys. The saved label then
 * selects the starting tab. The callback reads typeId and label, so onCreate2 must fill them
 * first.
 */
package com.mitanor.market.ui.activity.onediscount;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;
import app.simulator.ResultCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOneDiscountGameClassifyBinding;
import com.mitanor.market.repository.entry.OneDoscountGameClassifyInfo;
import com.mitanor.market.ui.fragment.onediscount.OneDiscountGameClassifyFragment;
import com.mitanor.market.ui.fragment.onediscount.OneDiscountGameRankListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.onediscount.OneDiscountGameVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

public class OneDiscountGameClassifyActivity extends BaseActivity<ActivityOneDiscountGameClassifyBinding, OneDiscountGameVM> {
    /**
     * Stays 0 unless an extra or a typeId query parameter sets it, and is passed on to the
     * category fragment.
     */
    public int typeId;
    /**
     * Type key of the tab to open first; when it is null or empty, the callback never calls
     * setCurrentItem.
     */
    public String label;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title"))
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            if (intent.hasExtra("online_app_list_type_id"))
                typeId = intent.getIntExtra("online_app_list_type_id", 0);
            if (intent.hasExtra("one_doscount_game_classify_label"))
                label = intent.getStringExtra("one_doscount_game_classify_label");
        }
        // The URI is read after the extras, so a non-empty query value replaces the extra, e.g. an
        // extra type id of 3 with ?typeId=7 leaves typeId at 7.
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("title")))
                viewModel.getTitle().set(uri.getQueryParameter("title"));
            if (!TextUtils.isEmpty(uri.getQueryParameter("typeId")))
                this.typeId = Integer.parseInt(uri.getQueryParameter("typeId"));
            if (!TextUtils.isEmpty(uri.getQueryParameter("label")))
                this.label = uri.getQueryParameter("label");
        }
    }

    @NotNull
    public final ProxyLazyFragment newRankListFragment(String label) {
        Bundle args = new Bundle();
        args.putString("one_doscount_game_classify_label", label);
        return ProxyLazyFragment.lazy(OneDiscountGameRankListFragment.class, args);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.idTl, "分类", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The Boolean passed to the callback is not read, so the tabs are built whenever the
        // callback runs.
        viewModel.loadClassifyInfo(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean connect) {
                constrainBottomTo(binding.clRoot, R.id.idSivTitle, R.id.idTl);
                List<Fragment> fragments = new ArrayList<>();
                OneDoscountGameClassifyInfo infos = viewModel.getClassifyInfo().get();
                // 分类模块
                Fragment classifyFragment = new OneDiscountGameClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", typeId);
                // The raw cast needs getTypes() to hand back an ArrayList at runtime.
                bundle.putParcelableArrayList("one_doscount_game_classify", (ArrayList) infos.getTypes());
                classifyFragment.setArguments(bundle);
                fragments.add(classifyFragment);
                // 榜单模块
                List<String> titles = new ArrayList<>();
                List<String> types = new ArrayList<>();
                // Index 0 of titles and types describes the category fragment already at index 0
                // of fragments.
                titles.add("分类");
                types.add("classify");
                // Each top entry adds one item to all three lists, keeping their indexes aligned;
                // two entries give three tabs.
                for (OneDoscountGameClassifyInfo.Tops tops : infos.getTops()) {
                    titles.add(tops.getName());
                    fragments.add(newRankListFragment(tops.getType()));
                    types.add(tops.getType());
                }
                // The titles are stored on the same view model that is handed to the tab part
                // below.
                viewModel.setTitles(titles);
                TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                        // 设置动画监听
                        .setTransitionListener(new TransitionTabListener()
                                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                        ContextCompat.getColor(appContext, R.color.black_6))
                                .setSizes(16, 14))
                        .setScrollBar(new TextWidthDrawableBar(appContext,
                                binding.iTab.scrollIndicator, R.drawable.shape_bg_green_ps
                                , ScrollBar.Gravity.BOTTOM,
                                SizeUtils.sp2px(2.0f), 0.4f))
                        .setFragments(fragments);
                tablayoutViewpagerPart.attachBinding(binding.iTab);
                // Example: with types ["classify", "hot", "new"] and label "new", indexOf gives 2
                // and the third tab is selected; a label missing from the list gives -1.
                if(!TextUtils.isEmpty(label))
                    tablayoutViewpagerPart.setCurrentItem(types.indexOf(label));
            }
        });
    }

    @Override
    public int getTitleId() {
        return 126;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_discount_game_classify;
    }
}
