/*
 * Builds the store's recommendation home screen: a horizontal category strip with a scroll
 * indicator, many RecyclerView sections, a top image carousel, an ad image and static entry
 * buttons that open other screens. onViewCreated wires all views and adapters once, then initData
 * starts the view model's load. Each load result returns through one callback into onDataChanged.
 * That method either fills every section from the shared recommendInfo field or swaps in a random
 * subset of the shuffle list. Pull-to-refresh reruns the same load, and lifecycle hooks start and
 * stop banner autoplay and release inline video players.
 */
package com.mitanor.market.ui.fm;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.market.R;
import com.mitanor.market.data.json.RecommendInfo;
import com.mitanor.market.ui.aty.AppDetailActivity;
import com.mitanor.market.ui.aty.CooperationActivity;
import com.mitanor.market.ui.aty.EveryDayRecommendActivity;
import com.mitanor.market.ui.aty.GoogleGameActivity;
import com.mitanor.market.ui.aty.OficialServiceActivity;
import com.vallavan.lib.leto.Leto;
import com.stx.xhb.xbanner.XBanner;

import java.util.Collections;
import java.util.List;

import tac.android.base.fm.BaseFragment;

import unnamed.AnliAdapter;
import unnamed.ClickGuard2;
import unnamed.CategoryAdapter;
import unnamed.DaxingAdapter;
import unnamed.FufieAdapter;
import unnamed.GuanfuAdapter;
import unnamed.HejiAdapter;
import unnamed.HezuoAdapter;
import unnamed.JingpinAdapter;
import unnamed.LoginNavigator;
import unnamed.OnedayAdapter;
import unnamed.RecommendBinding;
import unnamed.RecommendViewModel;
import unnamed.ScreenUtils;
import unnamed.ShuffleAdapter;
import unnamed.YouxuanAdapter;
import unnamed.YuyueAdapter;

/**
 * The generic parameters give the base class the view model and binding types; the binding and
 * viewModel fields used throughout are inherited from it. The class implements the refresh
 * listener so the swipe layout calls onRefresh directly.
 */
public class RecommendFragment extends BaseFragment<RecommendViewModel, RecommendBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the last payload read by bindRecommendData and is shared with the ad-image click
     * handler. It stays null until a load with code 1 yields data, and taps on the ad are ignored
     * while it is null.
     */
    private RecommendInfo recommendInfo;
    // adapter
    private JingpinAdapter jingpinAdapter;
    private YouxuanAdapter youxuanAdapter;
    private OnedayAdapter onedayAdapter;
    private YuyueAdapter yuyueAdapter;
    private HejiAdapter hejiAdapter;
    private AnliAdapter anliAdapter;
    private HezuoAdapter hezuoAdapter;
    private DaxingAdapter daxingAdapter;
    private GuanfuAdapter guanfuAdapter;
    private FufieAdapter fufieAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Fed only by the shuffle branch of onDataChanged, never by bindRecommendData.
     */
    private ShuffleAdapter shuffleAdapter;

    /**
     * Limits setup in onViewCreated to the first call; later calls for the same instance keep the
     * existing adapters, listeners and view model.
     */
    private boolean firstCreate = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is registered with the base class in onCreate, so it is set before any view
        // callback runs.
        setContentView(R.layout.fragment_recommend);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The view model is bound before initData calls viewModel.loadData and
        // setCallback, and initView creates the adapters that onDataChanged writes into.
        if(firstCreate){
            bindViewModel(2, new RecommendViewModel());
            initView();
            initData();
            firstCreate = false;
        }
    }

    /**
     * Labels for the category strip. Index i here pairs with gameIconIds[i] and with case i in the
     * category click switch, so both arrays must keep the same length and order.
     */
    private int[] gameNameIds = {
            R.string.new_game,
            R.string.online_game,
            R.string.little_game,
            R.string.bt_game,
            R.string.modify_game,
            R.string.console_game
    };
    private int[] gameIconIds = {
            R.drawable.icon_new_game,
            R.drawable.icon_online_game,
            R.drawable.icon_little_game,
            R.drawable.icon_bt_game,
            R.drawable.icon_modify_game,
            R.drawable.icon_console_game
    };

    /**
     * Gives every RecyclerView its layout manager and adapter, attaches the static entry click
     * handlers, and hooks the category scroll indicator. It only wires views; no data arrives
     * until onDataChanged.
     */
    private void initView() {
        // 分类模块
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.categoryRecycler.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(getContext(), gameNameIds, gameIconIds);
        binding.categoryRecycler.setAdapter(categoryAdapter);

        // The click position indexes gameNameIds. Positions 0, 1, 3, 4 and 5 open a listing page
        // through LoginNavigator with a fixed key and the tapped name as title, while position 2
        // starts the Leto game center instead. Any other position does nothing.
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String name) {
                switch (position) {
                    case 0: // 最新最热
                        LoginNavigator.openPage(getContext(), "page","new" , name);
                        break;
                    case 1: // 网络游戏
                        LoginNavigator.openPage(getContext(),"page", "netgame",name);
                        break;
                    case 2: // 乐动卓越
                        Leto.getInstance().startGameCenter(getContext()); // 进入乐跑
                        break;
                    case 3: // BT游戏
                        LoginNavigator.openPage(getContext(),"page", "bt",name);
                        break;
                    case 4: // 破解游戏
                        LoginNavigator.openPage(getContext(),"page", "crack",name);
                        break;
                    case 5: // 单机游戏
                        LoginNavigator.openPage(getContext(),"page", "signal",name);
                        break;
                }
            }
        });


        // 注册刷新监听器
        binding.swipeRefresh.setOnRefreshListener(this);
        // 设置下拉进度的主题颜色
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        // 精品游戏
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
        // A spanCount of 2 with HORIZONTAL orientation lays items out in two rows that scroll
        // sideways. The grids below use 3 rows for youxuan and 1 row for the single-row sections.
        binding.jingpinRecycler.setLayoutManager(mGridLayoutManager);
        jingpinAdapter = new JingpinAdapter(getContext());
        binding.jingpinRecycler.setAdapter(jingpinAdapter);

        // 游戏精选
        GridLayoutManager mGridLayoutManager3 = new GridLayoutManager(getContext(), 3, LinearLayoutManager.HORIZONTAL, false);
        binding.youxuanRecycler.setLayoutManager(mGridLayoutManager3);
        youxuanAdapter = new YouxuanAdapter(getContext());
        binding.youxuanRecycler.setAdapter(youxuanAdapter);

        // 轮播
        GridLayoutManager layoutManager4 = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        binding.shuffleRecycler.setLayoutManager(layoutManager4);
        shuffleAdapter = new ShuffleAdapter(getContext());
        binding.shuffleRecycler.setAdapter(shuffleAdapter);

        // 每日推荐
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.onedayRecycler.setLayoutManager(layoutManager2);
        onedayAdapter = new OnedayAdapter(getContext());
        // Load-more is turned off here, as for hezuo, guanfu and fufie; these sections only
        // receive a whole list from bindRecommendData.
        onedayAdapter.setLoadMoreEnabled(false);
        binding.onedayRecycler.setAdapter(onedayAdapter);
        // When a daily-pick item scrolls away, the shared Jzvd player is released only if that
        // item's video view holds the URL currently playing and the current player's screen value
        // is not 1. Detaching any other item leaves playback running.
        binding.onedayRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {}


            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // findViewById returns null for items without a game_video view, and the null
                // check below skips them.
                JzvdStd jzvdStd = (JzvdStd) view.findViewById(R.id.game_video);
                if(jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null){
                    // 释放播放器（视图中仍然保留有播放器就释放），全屏时不释放
                    if(jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // 预约游戏
        GridLayoutManager mGridLayoutManager4 = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        binding.yuyueRecycler.setLayoutManager(mGridLayoutManager4);
        yuyueAdapter = new YuyueAdapter(getContext());
        binding.yuyueRecycler.setAdapter(yuyueAdapter);


        // 合集
        GridLayoutManager mGridLayoutManager5 = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        binding.hejiRecycler.setLayoutManager(mGridLayoutManager5);
        hejiAdapter = new HejiAdapter(getContext());
        binding.hejiRecycler.setAdapter(hejiAdapter);

        // 案例
        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getContext());
        layoutManager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.anliRecycler.setLayoutManager(layoutManager6);
        anliAdapter = new AnliAdapter(getContext());
        binding.anliRecycler.setAdapter(anliAdapter);

        // 商务合作
        LinearLayoutManager mLinearLayoutManager7 = new LinearLayoutManager(getContext());
        // Uses the default vertical LinearLayoutManager, unlike the horizontal sections around it;
        // guanfuRecycler and fufieRecycler are set up the same way.
        binding.hezuoRecycler.setLayoutManager(mLinearLayoutManager7);
        hezuoAdapter = new HezuoAdapter(getContext());
        hezuoAdapter.setLoadMoreEnabled(false);
        binding.hezuoRecycler.setAdapter(hezuoAdapter);

        // 大型游戏
        GridLayoutManager mGridLayoutManager8 = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        binding.daxingRecycler.setLayoutManager(mGridLayoutManager8);
        daxingAdapter = new DaxingAdapter(getContext());
        binding.daxingRecycler.setAdapter(daxingAdapter);
        // Applies the same release rule as the daily-pick list. Detaching a large-game item stops
        // all videos only when that item owns the playing URL and the player's screen value is not
        // 1.
        binding.daxingRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JzvdStd jzVideo = (JzvdStd) view.findViewById(R.id.game_video);
                if (jzVideo != null && Jzvd.CURRENT_JZVD != null && jzVideo.jzDataSource != null) {
                    if (jzVideo.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                            Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1)
                        Jzvd.releaseAllVideos();
                }
            }
        });

        // 官服游戏
        LinearLayoutManager mLinearLayoutManager9 = new LinearLayoutManager(getContext());
        binding.guanfuRecycler.setLayoutManager(mLinearLayoutManager9);
        guanfuAdapter = new GuanfuAdapter(getContext());
        guanfuAdapter.setLoadMoreEnabled(false);
        binding.guanfuRecycler.setAdapter(guanfuAdapter);

        // 福利游戏
        LinearLayoutManager layoutManager10 = new LinearLayoutManager(getContext());
        binding.fufieRecycler.setLayoutManager(layoutManager10);
        fufieAdapter = new FufieAdapter(getContext());
        fufieAdapter.setLoadMoreEnabled(false);
        binding.fufieRecycler.setAdapter(fufieAdapter);

        // ↓↓↓ 静态页面部分 ↓↓↓
        // 乐跑卓越
        binding.lepaoEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each static entry handler returns without acting whenever
                // ClickGuard2.isFastClick() is true; the same guard opens every handler below.
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                Leto.getInstance().startGameCenter(getContext()); // 进入乐跑
            }
        });

        // 挑战破解游戏
        binding.crackEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                LoginNavigator.openPage(getContext(),"page", "crack","热门游戏");
            }
        });

        // 精彩合集
        binding.specialEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                // openSpecialPage serves the collection, large-game and player-recommend entries,
                // while the crack entry and the category strip use openPage.
                LoginNavigator.openSpecialPage(getContext(),"page", "special","精彩合集");
            }
        });

        // 大型游戏
        binding.bigGameEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                LoginNavigator.openSpecialPage(getContext(),"page", "signal_big","大型游戏");
            }
        });

        // 玩家推荐
        binding.playerRecommendEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                LoginNavigator.openSpecialPage(getContext(),"page", "recommend_list","玩家推荐");
            }
        });

        // 官方服务器
        binding.officialServiceEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                // The official-server, Google and cooperation entries start their activities
                // directly through getActivity() rather than through LoginNavigator.
                Intent intent = new Intent(getActivity(), OficialServiceActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // 谷歌服务框架
        binding.googleGameEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GoogleGameActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // 商务合作
        binding.cooperationEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CooperationActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // 广告
        binding.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                // recommendInfo is null before the first successful bind, so ad taps do nothing
                // until then.
                if (recommendInfo == null) {
                    return;
                }
                AppDetailActivity.startWithAppId(getActivity(),
                                                 recommendInfo.getBanner().id,
                                                 false);
            }
        });

        // 每日推荐
        binding.everyDayEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EveryDayRecommendActivity.class);
                getActivity().startActivity(intent);
            }
        });

        //滚动监听：分类列表滚动时同步移动指示条
        binding.categoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Progress is the running offset divided by an adjusted content width. For
                // example, with a range of 1000 and 250 px scrolled, progress is 0.25.
                float scrollRange = binding.categoryRecycler.computeHorizontalScrollRange() + ScreenUtils.getDensity() * 10.0F - 18.0F - ScreenUtils.getNavBarHeight(); //这是基本长度

                // dx is signed, so scrolling back subtracts. The total lives in a field, persists
                // across callbacks and is not reset by refreshes.
                scrollOffset += dx;
                float progress = scrollOffset  / scrollRange;



                ViewGroup mParent_ =  (ViewGroup) binding.scrollIndicator.getParent();
                int parentWidth_ = mParent_.getWidth();
                // The indicator can travel the parent's width minus its own. For example, a 300 px
                // parent, a 60 px indicator and progress 0.5 give a translation of 240 × 0.5 = 120
                // px.
                int allWitdh_ = parentWidth_ - binding.scrollIndicator.getWidth();

                binding.scrollIndicator.setTranslationX(allWitdh_*progress);

            }
        });
    }

    /**
     * Running horizontal scroll total of the category strip, changed only in onScrolled.
     */
    float scrollOffset = 0;
    /**
     * 初始化
     */
    private void initData() {
        // 默认显示加载动画
        binding.loadingView.setVisibility(View.VISIBLE);

        // Starts the first load. Its result, like every later refresh, reaches onDataChanged
        // through the callback registered next.
        viewModel.loadData();

        viewModel.setCallback((code, msg) -> onDataChanged(code, msg));
    }

    /**
     * Dispatches on msg: "Recommend" marks the main payload, and any other message means the
     * shuffle list is ready. msg must be non-null, because equals is called on it.
     */
    private void onDataChanged(int code, String msg) {
        if (msg.equals("Recommend")) {
            // 刷新完成(或者已经刷新过了)

            // 取消加载动画
            binding.loadingView.setVisibility(View.GONE);
            // The loading view is hidden and the swipe spinner stopped on both success and
            // failure, so a failed refresh does not leave the spinner running.
            if (binding.swipeRefresh != null) {
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setRefreshing(false);
            }

            // Only code 1 binds data. Any other code keeps whatever sections were bound before and
            // shows the error view.
            if (code == 1) {
                binding.errorView.setVisibility(View.GONE);
                bindRecommendData();
            } else {
                binding.errorView.setVisibility(View.VISIBLE);
            }
        } else {
            // onCallbackData Shuffle
            List shuffleList = viewModel.getShuffleList();

            // 超过5个时随机取5个
            if (shuffleList.size() > 5) {
                // Collections.shuffle permutes the returned list in place, and subList keeps a
                // view of its first five. With 8 entries the adapter gets 5 random ones; with 5 or
                // fewer, all are kept in their original order.
                Collections.shuffle(shuffleList);
                shuffleList = shuffleList.subList(0, 5);
            }
            shuffleAdapter.setData(shuffleList);
            shuffleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定首页推荐数据到View
     */
    private void bindRecommendData() {
        // Copies the view model's latest payload into the field shared with the ad click handler.
        // A null payload leaves every section as it was.
        recommendInfo = viewModel.getRecommendInfo();

        if (recommendInfo == null) {
            return;
        }

        // 轮播广告
        binding.banner.setBannerData(R.layout.item_recommend_banner, recommendInfo.getImages());
        // The loader looks up the image by position in recommendInfo.getImages() instead of using
        // model, so it reads the payload currently held in the field.
        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView item_img = (ImageView) view.findViewById(R.id.item_banner_view);
                RequestOptions options = new RequestOptions();
                options.fallback(R.drawable.icon_default_third);
                options.error(R.drawable.icon_default_third);
                options.placeholder(R.drawable.icon_default_third);
                // The same drawable serves as placeholder, error image and fallback for a null
                // URL; AUTOMATIC lets Glide choose what to cache on disk.
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                Glide.with(getContext())
                        .load(((RecommendInfo.TopBanner) recommendInfo.getImages().get(position)).getImage())
                        .apply(options)
                        .into(item_img);

            }
        });
        binding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Banner ids are strings. Integer.parseInt throws NumberFormatException for an id
                // that is not a plain integer.
                AppDetailActivity.startWithAppId(getActivity(),
                                                 Integer.parseInt(((RecommendInfo.TopBanner) recommendInfo.getImages().get(position)).getId()),
                                                 false);


            }
        }); // /END: 轮播广告

        //获取精品游戏
        jingpinAdapter.setData(recommendInfo.getJingpin());
        // Every section follows the same pattern: replace the adapter data, then call
        // notifyDataSetChanged so the list redraws in full.
        jingpinAdapter.notifyDataSetChanged();


        //获取游戏精选
        youxuanAdapter.setData(recommendInfo.getYouxuan());
        youxuanAdapter.notifyDataSetChanged();

        //获取每日推荐
        onedayAdapter.setData(recommendInfo.getOneday());
        onedayAdapter.notifyDataSetChanged();

        //获取预约游戏
        yuyueAdapter.setData(recommendInfo.getYuyue());
        yuyueAdapter.notifyDataSetChanged();

        //获取专题合辑
        hejiAdapter.setData(recommendInfo.getHeji());
        hejiAdapter.notifyDataSetChanged();

        //获取案例
        anliAdapter.setData(recommendInfo.getAnli());
        anliAdapter.notifyDataSetChanged();

        //商务合作
        hezuoAdapter.setData(recommendInfo.getHezuo());
        hezuoAdapter.notifyDataSetChanged();

        //大型游戏
        daxingAdapter.setData(recommendInfo.getDaxing());
        daxingAdapter.notifyDataSetChanged();

        //官服游戏
        guanfuAdapter.setData(recommendInfo.getGuanfu());
        guanfuAdapter.notifyDataSetChanged();

        //广告
        RequestOptions options2 = new RequestOptions();
        options2.fallback(R.drawable.icon_default_third);
        options2.error(R.drawable.icon_default_third);
        options2.placeholder(R.drawable.icon_default_third);
        options2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Loads the banner's cover into the ad image with the same fallback drawable; the banner
        // id is what the adImage click handler opens.
        Glide.with(getContext())
                .load(recommendInfo.getBanner().cover).apply(options2).into(binding.adImage);


        //福利游戏
        fufieAdapter.setData(recommendInfo.getFufie());
        fufieAdapter.notifyDataSetChanged();
    }

    /**
     * 列表刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is not stopped here; onDataChanged stops it when this load reports back.
        viewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts on each resume and stops in onStop, so it runs only while the fragment
        // is started.
        binding.banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Inline players in the daily-pick and large-game lists are released on every pause,
        // independent of the detach listeners.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }
}
