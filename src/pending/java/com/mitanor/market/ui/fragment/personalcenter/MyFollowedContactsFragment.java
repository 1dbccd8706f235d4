/*
 * Lists the user's followed contacts under group headers, with a letter side bar that jumps to a
 * group. initView creates the SrlCommonPart, and onViewReady must follow it. onViewReady wires a
 * linear layout manager, a binding adapter over the view model's items, a ContactDecoration fed
 * group names from that adapter and a scroll listener, then attaches the part with auto-load,
 * refresh and load-more all off. The side bar takes the view model's letter table and scrolls
 * through its group index, and loadContacts is called last, so it is the only load.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyFollowedContactsBinding;
import com.mitanor.market.databinding.ItemRvMyFollowedContactsBinding;
import com.mitanor.market.repository.entry.ContactBean;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyFollowedContactsVM;
import com.mitanor.market.widget.recyclerview.ContactDecoration;

import d.f.a.c.d1;
import d.f.a.c.o;
import viewmodel.BaseVM;
import lib.app.ui.widget.recycler.decoration.callback.GroupCallback;
import com.mitanor.common.widget.sidebar.OnStrSelectCallBack;

public class MyFollowedContactsFragment extends BaseFragment<FragmentMyFollowedContactsBinding, MyFollowedContactsVM> {
    private SrlCommonPart listPart;

    @Override
    public void initView() {
        super.initView();
        listPart = new SrlCommonPart(context, activity, viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        BaseRecylerViewBindingAdapter<ItemRvMyFollowedContactsBinding, BaseVM, ContactBean> adapter = new BaseRecylerViewBindingAdapter<ItemRvMyFollowedContactsBinding, BaseVM, ContactBean>(R.layout.item_rv_my_followed_contacts, viewModel.getItems(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvMyFollowedContactsBinding> holder, ContactBean itemData, int position) {
                super.onBindItem(holder, itemData, position);
                o.t(new View[]{holder.getBinding().rootLayout},v->{
                    // Only the root layout click is handled, and it just shows a toast; no detail
                    // screen is opened.
                    if (v.getId()==R.id.idClRoot){
                        // 进入个人详情
                        ToastUtils.showShort("进入个人详情");
                    }
                });
            }
        };
        binding.includeSrlCommon.rvList.addItemDecoration(
                ContactDecoration.Builder
                        .init(new GroupCallback() {
                            @Override
                            public String getGroupName(int pos) {
                                // Positions past the adapter's end get null instead of an index
                                // error; with three items, pos 3 returns null.
                                return adapter.getItemCount()>pos?adapter.getItems().get(pos).getGroupName():null;
                            }

                            @Override
                            public View getGroupView(int pos) {
                                // A fresh header view is inflated on each call, without a parent,
                                // for any position inside the list.
                                if (adapter.getItemCount()>pos)
                                    return getLayoutInflater().inflate(R.layout.item_rv_my_followed_contacts_header,null,false);
                                else
                                    return null;
                            }
                        })
                        .setDividerHeight(d1.b(1f))
                        .setPaddingLeft(0)
                        .setPaddingRight(0)
                        .setDividerColor(ContextCompat.getColor(context,R.color.white_dd))
                        .build());
        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event resets the side bar selection to -1, so a picked letter stays
                // marked only until the list moves.
                binding.sideBar.setSelectedIndex(-1);
            }
        });
        // With auto-load, refresh and load-more off, the list fills only from the loadContacts
        // call below.
        listPart.setAutoLoad(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setAdapter(adapter)
                .attach(binding.includeSrlCommon);



        binding.sideBar.setDataResource(viewModel.getLetterTable());
        binding.sideBar
                .setOnStrSelectCallBack(new OnStrSelectCallBack() {
                    @Override
                    public void onSelect(int i, String s) {
                        // The group index maps adapter positions to group names. If letter B first
                        // appears at position 7, the value match gives its index, keyAt returns 7
                        // and the list scrolls that row flush to the top; a letter with no group
                        // gives -1 and nothing moves.
                        int index = viewModel.getGroupIndex().indexOfValue(s);
                        if (index != -1) {
                            int pos = viewModel.getGroupIndex().keyAt(index);
                            // The cast holds because onViewReady installed a LinearLayoutManager
                            // on this list.
                            if (pos != -1) {
                                ((LinearLayoutManager) binding.includeSrlCommon
                                        .rvList.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                            }
                        }
                    }
                });
         viewModel.loadContacts();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_followed_contacts;
    }

    @Override
    public int getTitleId() {
        // This is the same title code as MyFollowsFragment.
        return 117;
    }

    @Override
    public boolean hasLoadingLayout() {
        return true;
    }
}
