/*
 * Row for an app with a pending update: it shows the installed version struck through next to the
 * offered one, wires a download button through ItemDownloadHelper, and expands or collapses a
 * detail area that holds an ignore button. The expanded state lives on data.detail.isUpdateOpen,
 * so it survives rebinding of the same model. setVisibility resets to collapsed and bindItem then
 * reapplies the open state. The helper is kept in the view tag so onRecycle can unbind it.
 */
package com.mitanor.market.ui.style.other;

import android.content.pm.PackageInfo;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.UpdateAppDetailJson;
import com.mitanor.market.ui.style.ItemDownloadHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApkInstaller;
import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.ItemUpdateUpdateBinding;
import unnamed.LoginNavigator;

public class ItemUpdateUpdate extends BaseItem<UpdateAppDetailJson> {

    ItemUpdateUpdateBinding binding;

    public ItemUpdateUpdate(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
        binding = (ItemUpdateUpdateBinding) viewDataBinding;
    }

    @Override
    public void bindItem(UpdateAppDetailJson data) {
        super.bindItem(data);
        binding.setDetail(data.detail);

        // The installed version comes from the package lookup; a missing package or an empty
        // versionName leaves old as the empty string.
        PackageInfo info = ApkInstaller.getInstance().getPackageInfo(data.detail.packge);
        String old = "";
        if (info != null && !TextUtils.isEmpty(info.versionName)) {
            old = info.versionName;
        }
        String version = data.detail.version;
        // Each version is cut to its first 9 characters plus "..." once it is longer than 10, so
        // the 12-character 1.2.3-beta.4 becomes 1.2.3-bet...
        if (old.length() > 10) {
            old = old.substring(0, 9) + "...";
        }
        if (version.length() > 10) {
            version = version.substring(0, 9) + "...";
        }
        // The strikethrough spans only the old part: with old 1.2.3 and version 1.3.0 the text is
        // "1.2.3 -> 1.3.0" and characters 0 to 5 are struck, while an empty old gives an empty
        // span.
        int length = old.length();
        SpannableString ss = new SpannableString(old + " -> " + version);
        StrikethroughSpan span = new StrikethroughSpan();
        ss.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.versionText.setText(ss);

        // A new helper is bound on every bind and stored in the tag; onRecycle reads it back from
        // there to unbind it.
        ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(binding.downloadButton, AppManage.getInstance().setApp(data.detail));
        itemView.setTag(helper);


        binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(data.detail.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
        // Tapping the whole row or the expand button flips the same flag and updates the arrow,
        // the ignore button and the detail area in the same way.
        this.itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            data.detail.isUpdateOpen = !data.detail.isUpdateOpen;
            binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(data.detail.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
            binding.ignoreButton.setVisibility(data.detail.isUpdateOpen ? View.VISIBLE : View.GONE);
            binding.expandLayout.setVisibility(data.detail.isUpdateOpen ? View.VISIBLE : View.GONE);
        });

        binding.expandButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            data.detail.isUpdateOpen = !data.detail.isUpdateOpen;
            binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(data.detail.isUpdateOpen ? R.mipmap.ic_detail_close : R.mipmap.ic_detail_open, R.color.text_gray), null);
            binding.ignoreButton.setVisibility(data.detail.isUpdateOpen ? View.VISIBLE : View.GONE);
            binding.expandLayout.setVisibility(data.detail.isUpdateOpen ? View.VISIBLE : View.GONE);
        });

        binding.appLayout.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            LoginNavigator.openAppDetail(v.getContext(), data.detail);
        });

        // Ignore stores the package in the set-aside list, announces the move to the set-aside
        // list, asks for a refresh, and then recomputes updates from local state.
        binding.ignoreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            Sp.addMiss(data.detail.packge);
            EventBus.getDefault().post(new EventAty.UpdateMissEvent(data));
            EventBus.getDefault().post(new EventApp.RefreshUpdate());
            Update.getInstance().filterUpdateFromLocal(v.getContext());
        });

        setVisibility(data.isVisibility);
        // setVisibility has just collapsed everything, so a visible row that is open is reopened
        // here.
        if (data.isVisibility && data.detail.isUpdateOpen) {
            binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(R.mipmap.ic_detail_close, R.color.text_gray), null);
            binding.ignoreButton.setVisibility(View.VISIBLE);
            binding.expandLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // The instanceof check is also false for a null tag, and it skips rows whose tag holds
        // something else.
        if (itemView.getTag() != null && itemView.getTag() instanceof ItemDownloadHelper) {
            ((ItemDownloadHelper) itemView.getTag()).unBind();
        }
    }

    /**
     * Both branches reset to the collapsed look. Hidden rows also get zero size so the
     * RecyclerView reserves no space, while visible rows wrap their content at full width.
     */
    public void setVisibility(boolean visibility) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility) {
            binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(R.mipmap.ic_detail_open, R.color.text_gray), null);
            binding.ignoreButton.setVisibility(View.GONE);
            binding.expandLayout.setVisibility(View.GONE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewTintUtils.getTintedDrawable(R.mipmap.ic_detail_open, R.color.text_gray), null);
            binding.ignoreButton.setVisibility(View.GONE);
            binding.expandLayout.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
