/*
 * Shows a user's uploaded UP resources in a refreshable, paged list, using the user id passed in
 * the fragment arguments. onViewReady builds the empty-state link, the list footer and a binding
 * adapter over the view model's items. Each row gets its own download helper, plus click handling
 * for collecting, replies, sharing and opening details. Rows bound with a download helper are
 * indexed by app id in viewHolders, so the download bus handlers can refresh the matching row. The
 * favUpdating flag connects toggleCollect to favUpResTag, so a collect change posted by this
 * fragment is not applied to its list a second time.
 */
package com.mitanor.market.ui.fragment.personalspace;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvUpResDownloadBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.AssetsUploadMainActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.UpResShareBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceUpResVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

/**
 * 个人空间-UP资源
 */
public class PersonalSpaceUpResFragment extends BaseFragment<FragmentUpRecommendBinding, PersonalSpaceUpResVM> {
    /**
     * Created in onViewReady and attached to the refresh layout once the adapter exists, so it is
     * null before the view is ready.
     */
    public SrlCommonPart srlPart;
    public BaseRecylerViewBindingAdapter adapter;
    /**
     * Maps app id to the holder most recently bound for it. Entries are added in onBindItemView
     * and read by appDownloadRegisterSticky and appExtractRegister.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();
    /**
     * Set by toggleCollect just before it posts up_res_fav_tag. favUpResTag then skips that one
     * event and clears the flag, because the row has already been updated in place.
     */
    public boolean favUpdating;

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    /**
     * Copies the personal_space_user_id argument into the view model before any load. If the key
     * is absent, the view model's user id is left as it was.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("personal_space_user_id")) {
            int userId = bundle.getInt("personal_space_user_id", 0);
            viewModel.getUserId().set(userId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();

        // Paging is reset after showLoadingPage so the retried load starts from the first page.
        viewModel.resetPaging();
    }

    /**
     * The order matters here: the empty-state view and footer are configured first, then the
     * adapter is built and handed to srlPart, and only then is the first load started.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        srlPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        binding.srlCommon.rvList.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        binding.srlCommon.rvList.setClipToPadding(false);
        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_no_up_res);
        // The empty-state text is plain lead-in text followed by a clickable phrase. The span
        // covers the whole second string, so the entire phrase opens the upload screen.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("点击前往-[资源列表]");
        SpannableString spannableString = new SpannableString("上传我的UP资源");
        ClickableSpan what = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // When no user is logged in, isNotLoggedIn has already opened the login page, so
                // the click stops here.
                if (isNotLoggedIn()) {
                    return;
                }
                ActivityNavigator.startActivity(AssetsUploadMainActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(what, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        binding.srlCommon.tvNoData.setText(spannableStringBuilder);
        // A link movement method is required for ClickableSpan to receive taps in a TextView. The
        // transparent highlight color hides the selection tint shown while the phrase is pressed.
        binding.srlCommon.tvNoData.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
        binding.srlCommon.tvNoData.setHighlightColor(Color.TRANSPARENT);

        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        // The footer is styled only when the refresh layout reports one.
        if (footer != null) {
            footer.setTextNothing("暂无其它资源~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }
        adapter = new BaseRecylerViewBindingAdapter<ItemRvUpResDownloadBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_up_res_download, viewModel.getItems(), true) {

            // Dispatches on the clicked view's id. The follow id toggles collection, the reply id
            // opens the detail screen on tab 1, the share id opens the share sheet, and any other
            // view opens the detail screen.
            private void handleClick(UpResInfo upResInfo, int position, View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.idVFollowNum: {
                        // 已登录检查
                        if (isNotLoggedIn()) {
                            return;
                        }
                        User user = upResInfo.getUser();
                        // isNotLoggedIn returned false just above, so getUser().get() is non-null
                        // here. Comparing the viewer's id with the owner's id blocks collecting
                        // one's own resource.
                        if (PersonalSpaceUpResFragment.this.viewModel.getUser().get().getUserId() == user.getUserId()) {
                            ToastHelper.showIfNotEmpty("自己不能收藏自己的资源！");
                        } else {
                            // Uncollecting asks for confirmation first, while collecting is sent
                            // at once. Both paths end in toggleCollect through their callbacks.
                            if (upResInfo.isCollect()) {
                                CommonDialogs.showWarning(PersonalSpaceUpResFragment.this.context, "是否取消收藏该UP资源", "暂不取消", "确定取消", () -> unfollow(upResInfo, position));
                            } else {
                                PersonalSpaceUpResFragment.this.viewModel.follow(upResInfo.getId(), data -> onFollowDone(upResInfo, position, data));
                            }
                        }
                        break;
                    }
                    case R.id.idVReplyNum:
                        UpResDetailActivity.startWithTab(upResInfo.getId(), 1);
                        break;
                    case R.id.idVShare:
                        // Showing a dialog fragment on a missing or finishing activity would fail,
                        // so the share click is ignored in that case.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The dialog is looked up by tag so that one instance is reused. It
                        // receives fresh arguments for the clicked resource, and if it is already
                        // visible it is dismissed before being shown again.
                        UpResShareBottomDialogFragment dialogFragment = (UpResShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_share");
                        if (dialogFragment == null) {
                            dialogFragment = new UpResShareBottomDialogFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("up_info", upResInfo);
                        dialogFragment.setArguments(bundle);
                        if (dialogFragment.isVisible()) {
                            dialogFragment.dismiss();
                        }
                        dialogFragment.show(getChildFragmentManager(), "up_res_share");
                        // Running the pending transaction right away creates the dialog, so
                        // getDialog() returns it for the outside-touch setting on the next line.
                        getChildFragmentManager().executePendingTransactions();
                        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                        break;
                    default:
                        UpResDetailActivity.start(upResInfo.getId());
                        break;
                }
            }

            private void onFollowDone(UpResInfo upResInfo, int pos, Object o) {
                toggleCollect(upResInfo, pos);
            }

            private void unfollow(UpResInfo upResInfo, int pos) {
                PersonalSpaceUpResFragment.this.viewModel.unfollow(upResInfo.getId(), data -> onUnfollowDone(upResInfo, pos, data));
            }

            private void onUnfollowDone(UpResInfo upResInfo, int pos, Object o) {
                toggleCollect(upResInfo, pos);
            }

            // Flips the collected state and moves the count one step in the matching direction,
            // never below zero. For example, collected with favNum 5 becomes 4 and uncollected,
            // while uncollected with 5 becomes 6. Collected with 0 gives -1, which is clamped to
            // 0. Only the row at pos is redrawn.
            public final void toggleCollect(UpResInfo upResInfo, int pos) {
                favUpdating = true;
                boolean isCollect = upResInfo.isCollect();
                int favNum = upResInfo.getFavNum();
                favNum = isCollect ? favNum - 1 : favNum + 1;
                favNum = Math.max(favNum, 0);

                upResInfo.setCollect(!isCollect);
                upResInfo.setFavNum(favNum);
                PersonalSpaceUpResFragment.this.viewModel.getItems().set(pos, upResInfo);
                notifyItemRangeChanged(pos, 1);

                // Other screens learn of the change through this post. This fragment's own handler
                // ignores it because favUpdating was set above.
                BusUtils.post("up_res_fav_tag", upResInfo);
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder, UpResInfo upResInfo, int pos) {
                super.onBindItemView(holder, upResInfo, pos);
                ItemRvUpResDownloadBinding itemRvUpResDownloadBinding = holder.getBinding();
                AppJson item = DownloadUtils.toAppJson(upResInfo);
                // A reused row may still hold the helper from its previous item. That helper is
                // unbound first so it stops updating this button.
                if (itemRvUpResDownloadBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) itemRvUpResDownloadBinding.getRoot().getTag()).unBind();
                }
                ItemCommonDownloadHelper itemCommonDownloadHelper = new ItemCommonDownloadHelper();
                itemCommonDownloadHelper.bind(itemRvUpResDownloadBinding.downloadButton, item);
                itemRvUpResDownloadBinding.getRoot().setTag(itemCommonDownloadHelper);
                itemRvUpResDownloadBinding.appVersion.post(() -> setRowWidth(itemRvUpResDownloadBinding));

                // Debouncing drops rapid repeat taps. The lambda captures this bind's item and
                // position, which handleClick and toggleCollect then use.
                ClickUtils.applySingleDebouncing(new View[]{itemRvUpResDownloadBinding.rootLayout,
                                itemRvUpResDownloadBinding.followNumView,
                                itemRvUpResDownloadBinding.shareView,
                                itemRvUpResDownloadBinding.replyNumView},
                        v -> handleClick(upResInfo, pos, v));

                // Keyed by app id so the bus handlers can find the row to refresh. The latest
                // holder bound for an id is kept; a rebound holder's previous entry is removed.
                BaseBindingViewHolder.putLatest(viewHolders, item.getId(), holder);
            }

            // Unbinds the row's download helper when the view leaves the screen. Rows with no
            // binding or no helper in their tag are skipped.
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvUpResDownloadBinding itemRvUpResDownloadBinding = holder.getBinding();
                if (itemRvUpResDownloadBinding == null || itemRvUpResDownloadBinding.getRoot().getTag() == null
                        || !(itemRvUpResDownloadBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper))
                    return;
                ItemCommonDownloadHelper itemCommonDownloadHelper = (ItemCommonDownloadHelper) itemRvUpResDownloadBinding.getRoot().getTag();
                itemCommonDownloadHelper.unBind();
            }

            private void setRowWidth(ItemRvUpResDownloadBinding binding) {
                // Posted from bind so that the measured widths exist. Example: name 300px and size
                // 80px leave 220px minus the SizeUtils.dp2px(11) margin for the version text.
                binding.appVersion.setMaxWidth(binding.appName.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F));
            }
        };

        // The adapter is attached here, after its construction, so srlPart drives paging and
        // refresh for the list built above.
        srlPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);

        // The loading page is shown before the first request so that the empty or error state does
        // not flash while data arrives.
        showLoadingPage();
        viewModel.loadData();
    }

    /**
     * This handler is sticky, so an event posted before this fragment registered is still
     * delivered. Ids with no bound row are ignored, and otherwise the row's helper refreshes its
     * download registration.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appDownloadRegisterSticky(Integer appId) {
        if (viewHolders.indexOfKey(appId) < 0)
            return;
        BaseBindingViewHolder<? extends ViewDataBinding> baseBindingViewHolder = viewHolders.get(appId);
        if (baseBindingViewHolder == null)
            return;
        ViewDataBinding binding = baseBindingViewHolder.getBinding();
        if (binding != null
                && binding.getRoot().getTag() != null
                && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
            ItemCommonDownloadHelper itemDownloadHelper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            itemDownloadHelper.refreshDownloadRegister();
        }
    }

    /**
     * Uses the same lookup as the sticky handler, but refreshes the helper's bus registration
     * instead. Ids with no bound row are ignored.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (viewHolders.indexOfKey(appId) < 0)
            return;
        BaseBindingViewHolder<? extends ViewDataBinding> baseBindingViewHolder = viewHolders.get(appId);
        if (baseBindingViewHolder == null)
            return;
        ViewDataBinding binding = baseBindingViewHolder.getBinding();
        if (binding != null
                && binding.getRoot().getTag() != null
                && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
            ItemCommonDownloadHelper itemDownloadHelper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            itemDownloadHelper.refreshBusRegister();
        }
    }

    /**
     * Builds an UpResInfo that carries only the deleted id and removes it from the items. The
     * match depends on how UpResInfo.equals compares items.
     */
    @BusUtils.Bus(tag = "upResDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpRes(int id) {
        UpResInfo upResInfo = new UpResInfo();
        upResInfo.setId(id);
        viewModel.getItems().remove(upResInfo);
    }

    /**
     * For changes posted elsewhere, the matching item is replaced with the posted object and its
     * row redrawn; items not in this list are ignored. For this fragment's own post, the update is
     * skipped and the flag is cleared.
     */
    @BusUtils.Bus(tag = "up_res_fav_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void favUpResTag(UpResInfo upResInfo) {
        // 收藏UP资源
        if (upResInfo != null && !favUpdating) {
            int indexOf = viewModel.getItems().indexOf(upResInfo);
            if (indexOf >= 0) {
                viewModel.getItems().set(indexOf, upResInfo);
                adapter.notifyItemRangeChanged(indexOf, 1);
            }
        }
        if (favUpdating) {
            favUpdating = false;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 是否未登录，未登录，直接跳到登录，无需再鉴定
     */
    public final boolean isNotLoggedIn() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }
}
