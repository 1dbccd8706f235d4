// Stand-in for ViewPagerIndicator's ProxyLazyFragment (com.shizhefei.fragment): creates the real fragment only when the page is first shown.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ProxyLazyFragment extends Fragment {
    /** Id of the container that holds the real fragment in this proxy's child FragmentManager. */
    public static final int CONTAINER_ID = 666;
    private static final String KEY_CLASS = "proxy_lazy_fragment_class";
    private static final String KEY_ARGS = "proxy_lazy_fragment_args";

    public static ProxyLazyFragment lazy(Class<? extends Fragment> fragmentClass) {
        return lazy(fragmentClass, null);
    }

    public static ProxyLazyFragment lazy(Class<? extends Fragment> fragmentClass, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASS, fragmentClass.getName());
        bundle.putBundle(KEY_ARGS, args);
        ProxyLazyFragment fragment = new ProxyLazyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(CONTAINER_ID);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        createRealFragment();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) createRealFragment();
    }

    @SuppressWarnings("deprecation")
    private void createRealFragment() {
        // Pagers that still use visibility hints resume neighbour pages too; those wait until shown.
        if (!getUserVisibleHint() || getChildFragmentManager().findFragmentById(CONTAINER_ID) != null) return;
        Bundle bundle = requireArguments();
        Fragment real = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), bundle.getString(KEY_CLASS));
        real.setArguments(bundle.getBundle(KEY_ARGS));
        getChildFragmentManager().beginTransaction().add(CONTAINER_ID, real).commitNow();
    }
}
