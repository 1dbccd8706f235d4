/*
 * Shows a list of recommended uploaders above a container that holds either the followed-resources
 * list or the followed-uploaders list. onViewReady binds the recommendation adapter to
 * viewModel.getItems(), loads the experts, puts a resource list in the container and routes three
 * text views to onTabClick. Tapping an expert opens that user's personal space unless the view
 * model's requireLogin returns true. A bus event with the tag "recommendUploaderRefreshTag"
 * reloads the experts.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpAttentionBinding;
import com.mitanor.market.databinding.ItemRvUpResRecommendTopBinding;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.upShare.UpAttentionVM;

import viewmodel.BaseVM;
public class UpAttentionFragment extends BaseFragment<FragmentUpAttentionBinding, UpAttentionVM> {

    /**
     * Static accessor that gives the anonymous adapter the fragment's view model. It returns the
     * raw BaseVM type, so the caller casts it.
     */
    public static BaseVM viewModelOf(UpAttentionFragment fragment) {
        return fragment.viewModel;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        BaseRecylerViewBindingAdapter<ItemRvUpResRecommendTopBinding, BaseVM<?>, UpExpertInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvUpResRecommendTopBinding, BaseVM<?>, UpExpertInfo>(R.layout.item_rv_up_res_recommend_top, viewModel.getItems(), true) {

            private void onExpertClick(UpExpertInfo item, View view) {
                // When requireLogin returns true, the click stops here and nothing is opened.
                if (((UpAttentionVM) viewModelOf(UpAttentionFragment.this)).requireLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the expert's id and a fixed tab index of 2 to the personal space screen.
                bundle.putInt("personal_space_user", item.getId());
                bundle.putInt("personal_tab_index", 2);
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResRecommendTopBinding> holder, UpExpertInfo upExpertInfo, int position) {
                super.onBindItemView(holder, upExpertInfo, position);
                // Row clicks use global debouncing, so they share a debounce window with the tab
                // views below.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> onExpertClick(upExpertInfo, view));
            }
        };
        binding.recommendList.setAdapter(adapter);
        viewModel.loadExperts();
        // Uses the activity's fragment manager, not a child manager, and starts the container on
        // the resource list.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, new UpAttentionResListFragment())
                .commitAllowingStateLoss();

        // The "more" text and the two tab texts all go through onTabClick.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.recommendMoreText, binding.resText, binding.uploaderText}, view -> onTabClick(view));
    }

    @Override
    public void initView() {
        super.initView();
    }

    private void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.idTvRes:
                // The destroyed/finishing guard exists only in the two tab branches. The "more"
                // branch posts regardless.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                binding.followedDescText.setText("已收藏的UP资源");
                binding.resText.setChecked(true);
                binding.uploaderText.setChecked(false);

                // Each click replaces the container with a new fragment instance, so the previous
                // list's state is not kept, and re-tapping the current tab replaces it again.
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                        .replace(R.id.idFcvContent, new UpAttentionResListFragment())
                        .commitAllowingStateLoss();
                break;
            case R.id.idTvUploader:
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                binding.followedDescText.setText("已关注的UP主");
                binding.resText.setChecked(false);
                binding.uploaderText.setChecked(true);

                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                        .replace(R.id.idFcvContent, new UpAttentionUploaderListFragment())
                        .commitAllowingStateLoss();
                break;
            case R.id.idTvRecommendMore:
                // A sticky post stays stored, so a subscriber that registers after this call still
                // receives the value 3.
                BusUtils.postSticky("uploader_recommend_more_tag", 3);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread each time the tag is posted and reloads only the recommendation
     * list.
     */
    @BusUtils.Bus(tag = "recommendUploaderRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshUploader() {
        viewModel.loadExperts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_attention;
    }

    @Override
    public int getTitleId() {
        return 199;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true, marking this fragment as one that uses the event bus that refreshUploader
        // listens on.
        return true;
    }
}
