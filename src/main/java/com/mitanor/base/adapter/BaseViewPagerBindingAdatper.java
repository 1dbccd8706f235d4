/*
 * Builds ViewPager pages from an ObservableList of items with one data-binding layout, reusing
 * page views through a small pool. instantiateItem takes a pooled view or inflates a new one, sets
 * the item, position, optional view model and optional extra handler as binding variables, runs
 * the bindings and adds the view to the container. destroyItem removes the view and returns it to
 * the pool. Because the page view itself is the key object, isViewFromObject is an identity check.
 */
package com.mitanor.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.mitanor.common.adapter.RecycleViewAdapterChangeListener;

import presenter2.Marker;

import viewmodel.BaseVM;

import binding.BR;

import reflect.GenericTypeResolver;

public class BaseViewPagerBindingAdatper<B extends ViewDataBinding, VM extends BaseVM, T> extends PagerAdapter {
    public final String tag = getClass().getSimpleName();
    public final Pools.SynchronizedPool<View> viewPool;   // 可增加回收复用能力
    public int layoutId;
    public Context context;
    public ObservableList<T> items;
    public ObservableList<CharSequence> titles;
    public RecycleViewAdapterChangeListener<T> listener;

    public BaseViewPagerBindingAdatper(int layoutId, ObservableList<T> items, ObservableList<CharSequence> titles) {
        this(layoutId, items, titles, null);
    }

    public BaseViewPagerBindingAdatper(int layoutId, ObservableList<T> items, ObservableList<CharSequence> titles, RecycleViewAdapterChangeListener<T> listener) {
        // Holds at most four spare views; when the pool is full, release returns false and the
        // removed view is not kept.
        viewPool = new Pools.SynchronizedPool<>(4);
        this.layoutId = layoutId;
        this.items = items;
        this.titles = titles;
        if (listener != null) {
            this.listener = listener;
        }
    }

    /** --------------------------- 供子类实现函数 ---------------------------- **/
    public Marker getExtraHandler() {
        return null;
    }
    /** --------------------------- end 供子类实现函数 ---------------------------- **/

    /** --------------------------- 重写必须函数 ---------------------------- **/
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view returns to the pool only after it is removed from the container, so a reused
        // view has no parent when it is added again.
        viewPool.release(view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every page gets a null title and an error is logged; a non-empty list
        // shorter than items makes titles.get throw.
        if (titles == null || titles.size() == 0) {
            LogUtils.eTag(tag, "确认是否绑定TabLayout, 如果绑定了，选项卡的标题不能为空...");
            return null;
        }
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = viewPool.acquire();
        if (view == null) {
            B b = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, false);
            view = b.getRoot();
        }

        // Works for both new and pooled views, because DataBindingUtil.bind returns the binding
        // already attached to the layout root.
        B binding = DataBindingUtil.bind(view);
        T item = items.get(position);

        // data variable
        if (item != null) {
            if (BR.item != -1)
                binding.setVariable(BR.item, item);
        }

        // position variable
        if (BR.position != -1) {
            binding.setVariable(BR.position, position);
        }

        // 获取viewModel
        VM viewModel = (VM) GenericTypeResolver.resolveTypeArgument(getClass(), 2);
        if (viewModel != null) {
            if (BR.vm != -1) {
                // 开发者开放一个方法，可以传更多的vm中的属性到xml
                onPrepareBinding(binding, item, position);
                binding.setVariable(BR.vm, viewModel);
            }
        }

        // extra manager.
        Marker extraHandler = getExtraHandler();
        if (extraHandler != null) {
            if (BR.k != -1) {
                binding.setVariable(BR.k, extraHandler);
            }
        }

        // Bindings run now, so the page shows its data as soon as it is added.
        binding.executePendingBindings();
        container.addView(view);
        return view;
    }
    /** --------------------------- end 重写必须函数 ---------------------------- **/

    /** --------------------------- 子类回调函数 ------------------------- **/
    public void onPrepareBinding(B binding, T item, int position) {
    }
    /** --------------------------- end 子类回调函数 ------------------------- **/
}
