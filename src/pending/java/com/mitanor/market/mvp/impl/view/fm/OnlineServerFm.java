/*
 * Hosts three date-tabbed server lists as child fragments in one container and swaps between them
 * with a radio group. onCreateView inflates and binds the layout. onViewCreated then finds or
 * creates one list per tag, wires the tab listener, and shows the current tab. A switch hides the
 * previous child and adds or shows the next, so each child keeps its state once added.
 * currentTabIndex is shared between the listener and switchFragment, which reads it to pick the
 * tag for a newly added child.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;

import androidx.fragment.app.FragmentTransaction;

public class OnlineServerFm extends Fragment {
    @Bind(R.id.ll_tab)
    RadioGroup llTab;
    @Bind(R.id.app_list_pager)
    FrameLayout appListPager;
    /**
     * Index into FRAGMENT_TAGS and the children array; 1 selects "today" as the tab shown first.
     */
    private int currentTabIndex = 1;
    /** Child fragment tags, in the same order as the fragments array. */
    private static final String[] FRAGMENT_TAGS = { "tomorrow", "today", "yesterday" };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_server_game, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looking children up by tag first reuses ones the child fragment manager still holds, for
        // example after the view is recreated, instead of adding duplicates.
        final Fragment[] fragments = new Fragment[] { findOrCreate(FRAGMENT_TAGS[0]), findOrCreate(FRAGMENT_TAGS[1]), findOrCreate(FRAGMENT_TAGS[2]) };
        llTab.setOnCheckedChangeListener((radioGroup, i) -> {
            // The old index is captured before currentTabIndex changes so the previously shown
            // child can be hidden. An unrecognised button id leaves the index unchanged, and the
            // same child is hidden and shown again in one transaction.
            int oldTabIndex = currentTabIndex;
            if (i == R.id.btn_tomorrow) {
                currentTabIndex = 0;
            } else if (i == R.id.btn_today) {
                currentTabIndex = 1;
            } else if (i == R.id.btn_yesterday) {
                currentTabIndex = 2;
            }
            switchFragment(R.id.app_list_pager, fragments[oldTabIndex], fragments[currentTabIndex]);
        });
        // Passing null as the outgoing child skips the hide step on first display.
        switchFragment(R.id.app_list_pager, null, fragments[currentTabIndex]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A new child receives the tag as its date argument, so the tag doubles as the date key the
     * list requests.
     */
    private Fragment findOrCreate(String tag) {
        Fragment existing = getChildFragmentManager().findFragmentByTag(tag);
        return existing != null ? existing : ServerListFm.newInstance(tag);
    }

    /**
     * The tag for an added child comes from currentTabIndex, so the caller must set that index to
     * match 'to' before calling; the returned fragment is the one now shown.
     */
    private Fragment switchFragment(int containerViewId, Fragment from, Fragment to) {
        FragmentTransaction tran = getChildFragmentManager().beginTransaction();
        if (from != null) {
            tran.hide(from);
        }
        if (!to.isAdded()) {    // 先判断是否被add过
            tran.add(containerViewId, to, FRAGMENT_TAGS[currentTabIndex]);
        }
        tran.show(to); // 隐藏当前的fragment，显示下一个
        tran.commit();
        return to;
    }
}
