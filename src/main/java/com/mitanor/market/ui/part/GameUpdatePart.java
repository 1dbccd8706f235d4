/*
 * Shows a refreshable list of apps with updates, either pending or ignored, and lets each row be
 * updated, ignored, un-ignored or expanded to show its update notes. initView builds an
 * AppUpdateAdapter over the parent view model's items when they exist, else over this part's own
 * data, and passes it the list type. The adapter registers itself on the event bus and keeps a map
 * from app id to the holder now bound to that id. Bus events for an app id use that map to reach
 * the row's download helper, and the update-all event clicks the button of each bound row. Ignore
 * and un-ignore clicks remove the item from the list, change the ignored id set in Update, and
 * post bus events that carry the change in the ignored count.
 */
package com.mitanor.market.ui.part;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvGameUpdateBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.apk.Update;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import viewmodel.BaseVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Call setGameType before initView, because the adapter copies the type once, when initView builds
 * it.
 */
public class GameUpdatePart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<AppJson>> {
    //是否自动刷新
    public boolean autoRefresh5 = true;
    /**
     * Expected to hold a GameUpdateType constant. Any other value makes onBindItemView skip the
     * button setup.
     */
    public int gameType;

    public GameUpdatePart(Context mContext, BaseActivity mActivity, BaseFragment mFragment, PVM viewModel) {
        super(mContext, mActivity, mFragment, viewModel);
    }

    public GameUpdatePart(Context mContext, BaseActivity mActivity, BaseFragment mFragment, ObservableList<AppJson> datas) {
        super(mContext, mActivity, mFragment, datas);
    }

    public GameUpdatePart(Context mContext, ObservableList<AppJson> datas) {
        super(mContext, datas);
    }

    public GameUpdatePart(Context mContext, BaseFragment mFragment, ObservableList<AppJson> datas) {
        super(mContext, mFragment, datas);
    }

    public GameUpdatePart(Context mContext, BaseActivity mActivity, PVM parentViewModel) {
        super(mContext, mActivity, parentViewModel);
    }

    public GameUpdatePart(Context mContext, BaseActivity mActivity, ObservableList<AppJson> datas) {
        super(mContext, mActivity, datas);
    }

    /**
     * Returns this so calls can be chained. A call made after initView does not reach the adapter
     * already built.
     */
    public GameUpdatePart setGameType(int type) {
        this.gameType = type;
        return this;
    }

    @Override
    public void initView() {
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // The cast assumes the refresh layout's footer is a BfClassicsFooter. The null check
        // covers a layout with no footer set.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(layoutManager);
        // Prefers the parent view model's list so the rows share its data. The part's own data is
        // used when there is no parent model or it has no items.
        recyclerAdapter = new AppUpdateAdapter(R.layout.item_rv_game_update, (parentViewModel == null || parentViewModel.getItems() == null) ? data : parentViewModel.getItems(), true, gameType);
        // Each call to initView adds one more divider decoration.
        binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        super.initView();
    }

    public boolean getAutoRefresh() {
        return autoRefresh5;
    }

    /**
     * Returns this for chaining. getAutoRefresh reads the same flag.
     */
    public GameUpdatePart setAutoRefresh5(boolean autoRefresh) {
        autoRefresh5 = autoRefresh;
        return this;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Binds one update row per AppJson and routes bus events by app id to the holder bound to that
     * id. The fields below are shared by all rows.
     */
    public static class AppUpdateAdapter extends BaseRecylerViewBindingAdapter<ItemRvGameUpdateBinding, BaseVM, AppJson> {
        /**
         * Keyed by app id and holding only holders that are currently bound. Entries are dropped
         * on recycle and when a row is ignored.
         */
        public SparseArrayCompat<BaseBindingViewHolder<ItemRvGameUpdateBinding>> holders;
        /**
         * Height change applied by the running expand or collapse animation. It is positive when
         * expanding and negative when collapsing, and it is overwritten by each click on any row.
         */
        public int expandedHeight;
        public int gameType;
        /**
         * Height of a one-line description, taken at the most recent expand click. It stays 0
         * until the first expand.
         */
        public int collapsedHeight;
        /**
         * App ids whose notes are expanded. Keying by id rather than position keeps the state
         * right when holders are reused for other rows.
         */
        public List<Integer> expandedIds;

        public AppUpdateAdapter(int layoutId, ObservableList<AppJson> items, boolean isAutoRefresh, int gameType) {
            super(layoutId, items, isAutoRefresh);
            this.gameType = gameType;
            holders = new SparseArrayCompat<>();
            expandedIds = new ArrayList<>();
            // Registers the bus-annotated handlers of this adapter.
            BusUtils.register(this);
        }

        @Override
        public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvGameUpdateBinding> holder) {
            super.onViewRecycled(holder);
            ItemRvGameUpdateBinding binding = holder.getBinding();
            // The root tag holds the ItemDownloadHelper set in onBindItemView. Unbinding it stops
            // a reused holder from getting progress for its old app.
            if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
            }
            // bindItem puts this adapter in clRoot's tag; the adapter itself stays registered with
            // the bus.
            if (binding != null && binding.clRoot.getTag() != null && binding.clRoot.getTag() != this) {
                BusUtils.unregister(binding.clRoot.getTag());
            }
            // Removal is by holder identity, so a recycled view no longer receives events meant
            // for the app it used to show.
            int recycledIndex = holders.indexOfValue(holder);
            if (recycledIndex >= 0) {
                holders.removeAt(recycledIndex);
            }
        }

        /**
         * Finds the bound row for appId and has its download helper refresh its registration. An
         * id with no bound row is ignored.
         */
        @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
        public void appDownloadRegisterSticky(Integer appId) {
            int index = holders.indexOfKey(appId);
            if (index < 0) {
                return;
            }
            BaseBindingViewHolder<ItemRvGameUpdateBinding> holder = holders.get(appId);
            if (holder == null) {
                return;
            }
            ItemRvGameUpdateBinding binding = holder.getBinding();
            if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvGameUpdateBinding> holder, AppJson gameApk, int position) {
            super.onBindItemView(holder, gameApk, position);
            // A new helper for each bind. The previous one was unbound when the holder was
            // recycled.
            ItemDownloadHelper helper = new ItemDownloadHelper();
            ItemRvGameUpdateBinding binding = holder.getBinding();
            // onViewRecycled reads this tag.
            binding.clRoot.setTag(this);
            // Each holder is kept only under the id it currently shows.
            BaseBindingViewHolder.putLatest(holders, gameApk.getId(), holder);
            // Posted so it runs after layout, when the widths that adjustMaxWidth reads have been
            // measured.
            binding.llName.post(() -> adjustMaxWidth(binding, gameApk));
            // 签名校验
            String infoSign = Md5Utils.getSign(context, gameApk.getPackge());
            if (infoSign != null && infoSign.equals(gameApk.getSignature().getSignature())) {
                // 签名一致
                binding.mtvGameSign.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                binding.mtvGameSign.setText("注：签名一致，请首选更新");
            } else {
                // 签名不一致
                binding.mtvGameSign.setTextColor(ContextCompat.getColor(context, R.color.red_ff666a));
                binding.mtvGameSign.setText("注：签名不一致，请卸载更新");
            }
            // 根据列表类型设置按钮状态
            switch (gameType) {
                case GameUpdateType.TYPE_UPDATE:
                    binding.dpbGame.setCurrentText("更新");
                    binding.dpbGame.setVisibility(View.VISIBLE);
                    binding.tvIgnored.setVisibility(View.GONE);
                    binding.mtvGameUpdate.setText("忽略更新");
                    break;
                case GameUpdateType.TYPE_IGNORED:
                    binding.dpbGame.setCurrentText("取消忽略");
                    binding.mtvGameUpdate.setText("");
                    binding.dpbGame.setVisibility(View.INVISIBLE);
                    binding.tvIgnored.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // 设置标题
            ViewUtils.setLabel(binding.tvGameTitle, gameApk.getTitle(), gameApk.getTitleColor());
            //设置对应ID游戏更新描述展开状态
            if (expandedIds.size() > 0) {
                if (expandedIds.contains(gameApk.getId())) {
                    // Removes both height limits so the expanded description shows every line.
                    binding.mtvGameDesc.setMinHeight(0);
                    binding.mtvGameDesc.setMaxHeight(Integer.MAX_VALUE);
                    binding.ivGameUpdate.setRotation(180f);
                } else {
                    // Forces the one-line height so a reused holder does not keep another row's
                    // expanded height.
                    binding.mtvGameDesc.setHeight(collapsedHeight);
                    binding.ivGameUpdate.setRotation(0f);
                }
            }
            helper.bind(binding.dpbGame, gameApk);
            // Stored on the root so onViewRecycled and the bus handlers can find the helper.
            binding.getRoot().setTag(helper);

            // Debounced so a quick double tap does not toggle twice or ignore the same app twice.
            ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.sivGameIcon, binding.tvIgnored, binding.mtvGameUpdate, binding.ivGameUpdate, binding.mtvGameDesc},
                    view -> {
                        switch (view.getId()) {
                            case R.id.idSivGameIcon:
                                // 跳转详情
                                NewAppDetailActivity.launch(gameApk.getId(), gameApk.getType());
                                break;
                            case R.id.idIvGameUpdate:
                            case R.id.idMtvGameDesc:
                            case R.id.idClRoot:
                                //详情更新描述栏状态改变
                                binding.mtvGameDesc.clearAnimation();
                                int h = binding.mtvGameDesc.getHeight();
                                if (!expandedIds.contains(gameApk.getId())) {
                                    // Expanding from h = 40 px with 4 lines gives expandedHeight =
                                    // 3 × 40 = 120, so the animation grows the view from 40 to
                                    // 160.
                                    expandedHeight = (binding.mtvGameDesc.getLineCount() - 1) * h;
                                    collapsedHeight = h;
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivGameUpdate, "rotation", 0f, 180f);
                                    objectAnimator.setDuration(300);
                                    objectAnimator.start();
                                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.mtvGameUpdate, "alpha", 0f, 1f);
                                    alphaAnimator.setDuration(300);
                                    alphaAnimator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // Fades in the ignore text. It stays hidden in the
                                            // ignored list, where un-ignoring goes through
                                            // tvIgnored instead.
                                            binding.mtvGameUpdate.setVisibility(gameType == GameUpdateType.TYPE_IGNORED ? View.GONE : View.VISIBLE);
                                        }
                                    });
                                    alphaAnimator.start();
                                    expandedIds.add(gameApk.getId());
                                } else {
                                    // Collapsing from h = 160 with collapsedHeight = 40 gives
                                    // -120, so the height falls from 160 to 40.
                                    expandedHeight = collapsedHeight - h;
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivGameUpdate, "rotation", 180f, 360f);
                                    objectAnimator.setDuration(300);
                                    objectAnimator.start();
                                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.mtvGameUpdate, "alpha", 1f, 0f);
                                    alphaAnimator.setDuration(300);
                                    alphaAnimator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            binding.mtvGameUpdate.setVisibility(View.GONE);
                                        }
                                    });
                                    alphaAnimator.start();
                                    // Integer.valueOf makes this remove by value, not by index.
                                    expandedIds.remove(Integer.valueOf(gameApk.getId()));
                                }
                                // On each frame it reads h as captured here and reads the shared
                                // height fields. Math.max keeps the height from dropping below one
                                // line.
                                Animation animation = new Animation() {
                                    @Override
                                    public void applyTransformation(float interpolatedTime, Transformation t) {
                                        int realHeight = (int) (h + expandedHeight * interpolatedTime);
                                        int mH = Math.max(realHeight, collapsedHeight);
                                        binding.mtvGameDesc.setHeight(mH);
                                    }
                                };
                                animation.setDuration(300);
                                binding.mtvGameDesc.startAnimation(animation);
                                break;
                            case R.id.idMtvGameUpdate:
                                //忽略更新
                                if (binding.mtvGameUpdate.getVisibility() == View.VISIBLE) {
                                    // Drops the item and its holder entry, adds the id to the
                                    // ignored set, posts an ignored count of +1 and an update-list
                                    // event, then reloads the cached updates.
                                    items.remove(gameApk);
                                    holders.remove(gameApk.getId());
                                    Update.getInstance().addMissAppId(gameApk.getId());
                                    BusUtils.post("appUpdateIgnoredNumTag", new Pair<>("single_ignore", 1));
                                    BusUtils.post("appUpdateTag", new Pair<>("", null));
                                    Update.getInstance().loadCachedUpdates(view.getContext());
                                }
                                break;
                            case R.id.idTvIgnored:
                                //忽略状态下取消忽略
                                if (gameType == GameUpdateType.TYPE_IGNORED && binding.tvIgnored.getVisibility() == View.VISIBLE) {
                                    items.remove(gameApk);
                                    Update.getInstance().removeMissAppId(gameApk.getId());
                                    BusUtils.post("appUpdateIgnoredNumTag", new Pair<>("single_ignore", -1));
                                    Update.getInstance().loadCachedUpdates(view.getContext());
                                    BusUtils.post("appUpdateTag", new Pair<>("", gameApk));
                                    BusUtils.post("appUpdateIgnoredTag");
                                }
                                break;
                            default:
                                break;
                        }
                    });
        }

        /**
         * Clicks the download button of every holder in holders, which covers only rows currently
         * bound and not the whole item list.
         */
        @BusUtils.Bus(tag = "appAllUpdateTag", threadMode = BusUtils.ThreadMode.MAIN)
        public void appAllUpdate() {
            // Walks by index and fetches by key. A null holder is skipped, but a non-null holder
            // is assumed to have a binding.
            for (int i = 0; i < holders.size(); i++) {
                int key = holders.keyAt(i);
                BaseBindingViewHolder<ItemRvGameUpdateBinding> holder = holders.get(key);
                if (holder == null) continue;
                ItemRvGameUpdateBinding binding = holder.getBinding();
                binding.dpbGame.performClick();
            }
        }

        @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
        public void appExtractRegister(Integer appId) {
            // Same lookup as the sticky handler, but it refreshes the helper's bus registration
            // instead of its download registration.
            int index = holders.indexOfKey(appId);
            if (index < 0) {
                return;
            }
            BaseBindingViewHolder<ItemRvGameUpdateBinding> holder = holders.get(appId);
            if (holder == null) {
                return;
            }
            ItemRvGameUpdateBinding binding = holder.getBinding();
            if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
            }
        }

        //调整名称控件的最大宽度
        public static void adjustMaxWidth(ItemRvGameUpdateBinding binding, AppJson appInfo) {
            int labelWidth = binding.tvGameTitle.getMeasuredWidth();
            if (labelWidth > 0 && TextUtils.isEmpty(appInfo.getTitle())) {
                labelWidth = 0;
            }
            binding.mtvGameName.setMaxWidth(binding.llName.getWidth() - labelWidth - binding.sNameLeft.getMeasuredWidth());
        }
    }

    /**
     * Kept only in source, so these are plain int constants. The values 100 and 101 are what the
     * gameType switch compares against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GameUpdateType {
        //更新
        int TYPE_UPDATE = 100;
        //忽略
        int TYPE_IGNORED = 101;
    }
}
