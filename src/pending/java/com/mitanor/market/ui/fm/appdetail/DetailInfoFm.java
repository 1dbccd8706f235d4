/*
 * Shows the basic information on an app's detail page, built from an AppDetailJson passed in
 * through the fragment arguments. On the first onViewCreated the detail is read back and initView
 * binds each section in turn: rebate button, servers, gallery, labels, content and warning, update
 * notes, VIP table, then the company and similar app lists. Sections with empty data are hidden,
 * and most click handlers pass through ClickGuard2.isFastClick before opening another screen. The
 * three expand flags hold toggle state between clicks, and setExpanded switches a text between
 * clamped and full. Rebate logs come in from outside through setRebateLogs and are read only when
 * the rebate dialog opens.
 */
package com.mitanor.market.ui.fm.appdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.AppServerJson;
import com.mitanor.market.data.json.RebateLogJson;
import com.mitanor.market.data.json.VipTableJson;
import com.mitanor.market.ui.aty.AppImageActivity;

import java.util.ArrayList;
import java.util.List;

import tac.android.base.fm.BaseFragment;

import unnamed.LabelAdapter;
import unnamed.BindingAdapter;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import com.mitanor.market.databinding.FragmentAppDetailBinding;
import com.mitanor.market.databinding.ItemDetailServerInfoBinding;
import unnamed.ItemSimpleBinding;
import unnamed.LayoutGalleryItemBinding;
import unnamed.LoginNavigator;
import unnamed.RebateDialog;
import app.util.BitmapUtils;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;

/**
 * 应用详情页的一些基本信息
 */
public class DetailInfoFm extends BaseFragment<ActivityViewModel, FragmentAppDetailBinding> {
    /**
     * Makes the binding in onViewCreated run once per fragment instance. VIP rows are appended and
     * item decorations added rather than replaced, so binding twice would duplicate them.
     */
    private boolean firstLoad = true;
    private AppDetailJson appDetail;
    /**
     * Each flag starts false (collapsed) and is flipped on every accepted tap. expandTags is the
     * one flipped by the VIP table toggle.
     */
    private boolean expandContent, expandTags, expandDesc;
    /**
     * The first item gets 12dp on both sides and every later item only 12dp on the right. Each gap
     * is then 12dp, with a 12dp margin at both ends of the row: with three images, the spacing
     * reads 12, image, 12, image, 12, image, 12.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (itemPosition == 0) {
                outRect.set(DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12), 0);
            } else {
                outRect.set(0, 0, DensityUtils.dpToPx(12), 0);
            }
        }
    };
    /**
     * Stays null until setRebateLogs is called, and is handed to the dialog as it is at the moment
     * of the tap.
     */
    private List<RebateLogJson> rebateLogs;
    private RebateDialog rebateDialog;

    /**
     * The detail is stored under the key "APP_DETAIL", the same key onViewCreated reads back.
     */
    public static DetailInfoFm newInstance(AppDetailJson appDetail) {
        Bundle args = new Bundle();
        args.putParcelable("APP_DETAIL", appDetail);
        DetailInfoFm fragment = new DetailInfoFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_app_detail);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            // firstLoad is already false here, so a fragment without arguments stays unbound for
            // good.
            if (getArguments() == null) return;
            appDetail = getArguments().getParcelable("APP_DETAIL");

            // A null detail leaves the layout unbound and shows a toast asking the user to reopen
            // the screen.
            if (appDetail == null) {
                ClickGuard2.showToast(getContext(), "获取数据异常，请退出界面重进...");
                return;
            }
            initView();
        }
    }

    private void initView() {
        if (appDetail == null) {
            return;
        }

        // The button is made visible and wired only when the server sent rebate data. Otherwise it
        // keeps its layout default, which is why showRebateDialog can read rebateButton.url
        // without a null check.
        if (appDetail.rebateButton != null) {
            binding.rebateButton.setVisibility(View.VISIBLE);
            binding.rebateButton.setText(appDetail.rebateButton.text);
            binding.rebateButton.setOnClickListener(this::showRebateDialog);
        }

        // Hands the whole detail to the layout's data binding, which fills the fields not set by
        // the bind methods below.
        binding.setApp(appDetail);

        binding.qqButton.setOnClickListener(this::onQqClick);

        binding.companyButton.setOnClickListener(this::onCompanyClick);

        // 设置服务器
        bindServers(appDetail.servers);

        // 设置预览图
        bindGallery(appDetail.gallery);

        // 设置标签
        bindLabels(appDetail.label);

        // 设置内容
        bindContent(appDetail.content, appDetail.warn);

        // 设置更新说明
        bindUpdateDesc(appDetail.updateDes);

        // 设置VIP表
        bindVipTable(appDetail.btVipTip, appDetail.btVipTable);

        // The varargs views, the title and the "more" link, are shown or hidden together with each
        // list.
        bindAppList(binding.companyAppsList, appDetail.companyApps, binding.companyAppsTitle, binding.companyMore);
        bindAppList(binding.similarAppsList, appDetail.similarApps, binding.similarTitle, binding.similarMore);
    }

    /**
     * The dialog is created on the first tap and reused after that. setData runs on every tap, so
     * logs set after an earlier tap are still passed in.
     */
    private void showRebateDialog(View v) {
        if (rebateDialog == null)
            rebateDialog = new RebateDialog(getContext());

        rebateDialog.setData(appDetail.id, appDetail.name, appDetail.rebateButton.url, rebateLogs, appDetail.rebateFormTip, appDetail.rebateFormPlaceHolder);
        rebateDialog.show();
    }

    private void onQqClick(View v) {
        // 点击QQ交流
        if (ClickGuard2.isFastClick()) return;

        // Without qqInfo the click does nothing. A failed start shows a toast.
        if (appDetail.qqInfo != null && !openQqChat(getActivity(), appDetail.qqInfo.key))
            ClickGuard2.showToast(getContext(), "未安装手Q或安装的版本不支持");
    }

    /**
     * The company value from the detail is passed to the navigator as is.
     */
    private void onCompanyClick(View v) {
        // 点击厂商
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openCompany(v.getContext(), appDetail.company);
    }

    /**
     * Whether the section and its title line show depends only on tip. Whether the header and
     * divider show depends only on vipTables, so a tip with no table shows just the text.
     */
    private void bindVipTable(String tip, List<VipTableJson> vipTables) {
        // 设置VIP表
        binding.vipTableLayout.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        binding.vipTableTitleLine.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        binding.vipTip.setText(tip);
        binding.vipTableLayout.setOnClickListener(this::onVipTableToggle);
        if (vipTables == null || vipTables.size() == 0) {
            binding.vipTableHeader.setVisibility(View.GONE);
            binding.vipTableDivider.setVisibility(View.GONE);
        } else {
            binding.vipTableHeader.setVisibility(View.VISIBLE);
            binding.vipTableDivider.setVisibility(View.VISIBLE);
            // 添加VIP内容
            for (int i = 0; i < vipTables.size(); i++) {
                View view = View.inflate(getContext(), R.layout.layout_table_item, null);
                TextView tv_key = (TextView) view.findViewById(R.id.tv_key);
                tv_key.setText(vipTables.get(i).key);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                tv_value.setText(vipTables.get(i).val);
                // 颜色交替
                if (i % 2 != 0) {
                    view.findViewById(R.id.tv_key).setBackgroundColor(getResources().getColor(R.color.window_bg));
                    view.findViewById(R.id.tv_value).setBackgroundColor(getResources().getColor(R.color.window_bg));
                } else {
                    view.findViewById(R.id.tv_key).setBackgroundColor(getResources().getColor(R.color.day_white));
                    view.findViewById(R.id.tv_value).setBackgroundColor(getResources().getColor(R.color.day_white));
                }

                binding.vipTableContainer.addView(view);
            }
        }
    }

    /**
     * Collapsing clamps the VIP tip to 10 lines, while toggleExpand clamps other texts to 2.
     */
    private void onVipTableToggle(View v) {
        if (ClickGuard2.isFastClick()) return;
        expandTags = !expandTags;
        setExpanded(10, binding.vipTip, binding.vipTableToggle, expandTags);
    }

    /**
     * The layout and its divider line are hidden together when desc is null or empty, and the same
     * layout is the tap target for expanding.
     */
    private void bindUpdateDesc(String desc) {
        // 更新说明
        binding.updateDescLayout.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        binding.updateDescLine.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        binding.updateDescText.setText(desc);
        binding.updateDescLayout.setOnClickListener(this::onUpdateDescToggle);
    }

    private void onUpdateDescToggle(View v) {
        if (ClickGuard2.isFastClick()) return;
        expandDesc = !expandDesc;
        toggleExpand(binding.updateDescText, binding.updateDescToggle, expandDesc);
    }

    /**
     * Unlike the other sections, the content layout is never hidden, even when content is empty.
     * Only the warning block depends on its text.
     */
    private void bindContent(String content, String warn) {
        // 内容
        binding.contentText.setText(content);
        binding.contentLayout.setOnClickListener(this::onContentToggle);

        // 警告
        if (!TextUtils.isEmpty(warn)) {
            binding.warnLayout.setVisibility(View.VISIBLE);
            binding.warnText.setText(warn);
        } else {
            binding.warnLayout.setVisibility(View.GONE);
        }
    }

    private void onContentToggle(View v) {
        if (ClickGuard2.isFastClick()) return;
        expandContent = !expandContent;
        toggleExpand(binding.contentText, binding.contentToggle, expandContent);
    }

    /**
     * Up to three servers share one row of a 12-span grid. More than three scroll horizontally in
     * a linear list.
     */
    private void bindServers(List<AppServerJson> servers) {
        if (servers == null || servers.size() == 0) {
            binding.serverList.setVisibility(View.GONE);
        } else {
            binding.serverList.setVisibility(View.VISIBLE);
            if (servers.size() <= 3) {

                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
                binding.serverList.setLayoutManager(layoutManager);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 12 divided by the count fills the row exactly: 1 server takes 12 spans,
                        // 2 take 6 each, and 3 take 4 each.
                        return 12 / servers.size();
                    }
                });
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.serverList.setLayoutManager(layoutManager);
            }

            // Position 0 is drawn in colorPrimary and all others in text_gray. Both branches set
            // every color because a recycled holder would otherwise keep the highlight of the
            // first item.
            binding.serverList.setAdapter(new BindingAdapter<AppServerJson>(servers, R.layout.item_detail_server_info) {
                @Override
                public void bindItem(ViewHolder holder, int position) {
                    if (holder.binding instanceof ItemDetailServerInfoBinding) {
                        ((ItemDetailServerInfoBinding) holder.binding).setServer(getData(position));
                        // 第一个服务器高亮显示
                        if (position == 0) {
                            ((ItemDetailServerInfoBinding) holder.binding).nameText.setTextColor(getResources().getColor(R.color.colorPrimary));
                            ((ItemDetailServerInfoBinding) holder.binding).tagText.setTextColor(getResources().getColor(R.color.colorPrimary));
                            ((ItemDetailServerInfoBinding) holder.binding).tagText.setBackground(ViewTintUtils.getTintedDrawable(R.drawable.dialog_green, R.color.colorPrimary));
                            ((ItemDetailServerInfoBinding) holder.binding).dotImage.setImageDrawable(ViewTintUtils.getTintedDrawable(R.drawable.shape_oval, R.color.colorPrimary));
                        } else {
                            ((ItemDetailServerInfoBinding) holder.binding).nameText.setTextColor(getResources().getColor(R.color.text_gray));
                            ((ItemDetailServerInfoBinding) holder.binding).tagText.setTextColor(getResources().getColor(R.color.text_gray));
                            ((ItemDetailServerInfoBinding) holder.binding).tagText.setBackground(ViewTintUtils.getTintedDrawable(R.drawable.dialog_green, R.color.text_gray));
                            ((ItemDetailServerInfoBinding) holder.binding).dotImage.setImageDrawable(ViewTintUtils.getTintedDrawable(R.drawable.shape_oval, R.color.text_gray));
                        }
                    }
                }
            });
        }
    }

    /**
     * Clamps to 2 lines when collapsed. It is used for the content and update-note sections.
     */
    public static void toggleExpand(TextView view, TextView expand, boolean expanded) {
        setExpanded(2, view, expand, expanded);
    }

    /**
     * When expanded, the ellipsis is dropped and single-line mode is cleared, and the close icon
     * is shown. When collapsed, the text is held to maxLines with an end ellipsis and the open
     * icon is shown. The solid theme shape is kept as the left drawable in both states.
     */
    public static void setExpanded(int maxLines, TextView view, TextView expand, boolean expanded) {
        if (expanded) {
            view.setEllipsize(null);
            view.setSingleLine(false);
            expand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_theme_solid, 0, R.mipmap.ic_detail_close, 0);
        } else {
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setLines(maxLines);
            expand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_theme_solid, 0, R.mipmap.ic_detail_open, 0);
            // When the text already takes fewer lines than the limit, the background is removed.
            // The background is not put back by the expanded branch.
            if (view.getLineCount() < maxLines)
                view.setBackground(null);
        }
    }

    /**
     * The list is placed in a 12-span grid for up to four apps: 1 app takes 12 spans, 2 take 6, 3
     * take 4, and 4 take 3. Five or more scroll horizontally.
     */
    private void bindAppList(RecyclerView listView, List<AppJson> apps, View... texts) {
        if (apps == null || apps.size() == 0) {
            // In the empty case only the given title and "more" views are hidden.
            for (View text : texts)
                text.setVisibility(View.GONE);
        } else {
            for (View text : texts) {
                text.setVisibility(View.VISIBLE);
            }
            listView.setVisibility(View.VISIBLE);
            if (apps.size() <= 4) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
                listView.setLayoutManager(layoutManager);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 12 / apps.size();
                    }
                });
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listView.setLayoutManager(layoutManager);
            }
            // The adapter starts with an empty list and receives the apps through update once it
            // is attached.
            BindingAdapter<AppJson> adapter = new BindingAdapter<AppJson>(new ArrayList<>(), R.layout.item_simple) {
                @Override
                public void bindItem(ViewHolder holder, int position) {
                    if (holder.binding instanceof ItemSimpleBinding) {
                        ((ItemSimpleBinding) holder.binding).setApp(getData(position));
                        // The position captured at bind time is the one looked up in getData when
                        // the tap fires.
                        holder.itemView.setOnClickListener((v) -> onAppClick(position, v));
                    }
                }

                private void onAppClick(int position, View view) {
                    if (ClickGuard2.isFastClick())
                        return;

                    AppJson app = getData(position);
                    LoginNavigator.openAppDetail(view.getContext(), app);
                }
            };
            listView.setAdapter(adapter);
            adapter.update(apps);
        }
    }

    private void bindGallery(List<String> imgs) {
        // 预览图
        if (imgs == null || imgs.size() == 0) {
            binding.galleryList.setVisibility(View.GONE);
        } else {
            binding.galleryList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.galleryList.setLayoutManager(layoutManager);
            binding.galleryList.setNestedScrollingEnabled(false);
            binding.galleryList.setAdapter(new BindingAdapter<String>(imgs, R.layout.layout_gallery_item) {
                // Recorded once from the first bound image's layout params. It restores the layout
                // width for portrait images after a recycled view was widened for a landscape one.
                private Integer layoutWidth;

                @Override
                public void bindItem(ViewHolder holder, int position) {
                    if (holder.binding instanceof LayoutGalleryItemBinding) {
                        ImageView view = ((LayoutGalleryItemBinding) holder.binding).galleryImage;

                        String url = (String) getDatas().get(position);
                        if (layoutWidth == null) layoutWidth = view.getLayoutParams().width;
                        // The URL is stored as the tag before the async load. When the bitmap
                        // arrives, the tag is compared by reference to that same String, so a view
                        // rebound to another URL ignores the late result.
                        view.setTag(url);
                        RxSchedulers.loadBitmap(Http.getPicasso(getContext()), url)
                                .compose(DetailInfoFm.this.bindToLifecycle())
                                .subscribe(bitmap -> {
                                    if (view.getTag() == url) showImage(view, bitmap);
                                }, Throwable::printStackTrace, this::onLoadComplete);

                        view.setOnClickListener((v) -> onItemClick(position, v));
                    }
                }

                // 横图加宽显示，并按 3/5 缩放
                private void showImage(ImageView view, Bitmap bitmap) {
                    // Landscape images get a 320dp-wide view and all others the recorded layout
                    // width. The bitmap is then scaled to 3/5 of its size with integer division:
                    // 1920x1080 becomes 1152x648, and 1001 wide becomes 600.
                    int bitmapHeight = bitmap.getHeight();
                    int bitmapWidth = bitmap.getWidth();
                    if (bitmapHeight < bitmapWidth) {
                        view.getLayoutParams().width = DensityUtils.dpToPx(320);
                    } else {
                        view.getLayoutParams().width = layoutWidth;
                    }
                    // A recycled bitmap is skipped, though the view's width has already been
                    // changed above.
                    if (!bitmap.isRecycled()) {
                        view.setImageBitmap(BitmapUtils.scale(bitmap, bitmapWidth * 3 / 5, bitmapHeight * 3 / 5, false));
                    }
                }

                private void onLoadComplete() {
                }

                private void onItemClick(int position, View view) {
                    if (ClickGuard2.isFastClick()) return;
                    // Opens the viewer on the full gallery at the tapped index. The list must be
                    // an ArrayList at runtime for the cast to hold.
                    AppImageActivity.start(view.getContext(), (ArrayList<String>) appDetail.gallery, position);
                }
            });
            binding.galleryList.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Each label becomes a clickable item. A tap opens an app list with the type "label" and the
     * label text passed as both of the remaining arguments.
     */
    private void bindLabels(List<String> labels) {
        // append labels
        binding.labelList.setAdapter(new LabelAdapter<String>(labels, R.layout.item_label) {
            @Override
            public void bindItem(Holder holder, int position) {
                ((TextView) holder.findView(R.id.property)).setText(getData(position));
                holder.findView(R.id.property).setOnClickListener((v) -> onLabelClick(position, v));
            }

            private void onLabelClick(int position, View view) {
                if (ClickGuard2.isFastClick()) return;
                LoginNavigator.openAppList(view.getContext(), "label", getData(position), getData(position));
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the runtime for a garbage collection when the system reports low memory. The
        // runtime may ignore the request.
        System.gc();
    }

    /**
     * 跳转到QQ加群页面
     * true: 启动QQ成功
     * false: 启动QQ失败，未安装QQ
     */
    public static boolean openQqChat(Activity activity, String key) {
        // The key is appended as is after the already percent-encoded group URL inside the
        // mqqopensdkapi link.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        // Any exception from startActivity, such as no app handling the scheme, is turned into
        // false, which onQqClick reports with a toast.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Must be called before the rebate button is tapped for the logs to reach the dialog. A later
     * call only affects later taps.
     */
    public void setRebateLogs(List<RebateLogJson> rebateLogs) {
        this.rebateLogs = rebateLogs;
    }
}
