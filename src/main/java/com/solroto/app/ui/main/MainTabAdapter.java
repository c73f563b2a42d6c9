/*
 * Feeds a ViewPager2 with one fragment per tab entry, building each fragment by reflection from
 * the entry's class; getFragment first reuses a fragment that the activity's manager already holds
 * for that page before making a new one.
 */
package com.solroto.app.ui.main;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import java.util.Objects;

public final class MainTabAdapter extends FragmentStateAdapter {

    private final FragmentActivity fragmentActivity;
    private final List<BottomEntity> list;

    public MainTabAdapter(FragmentActivity fragmentActivity, List<BottomEntity> list) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.fragmentActivity = fragmentActivity;
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        BottomEntity bottomEntity = list.get(position);
        Objects.requireNonNull(bottomEntity);
        try {
            // The tab's fragment class needs an accessible no-argument constructor; any reflective
            // failure becomes an IllegalStateException naming the position.
            return bottomEntity.fragment.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of tab " + position, e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final List<BottomEntity> getList() {
        return list;
    }

    public final Fragment getFragment(int position) {
        Fragment fragment = fragmentActivity.getSupportFragmentManager()
            .findFragmentByTag(Intrinsics.stringPlus("f", getItemId(position)));
        // The fallback is a fresh instance that has not been added to any fragment manager.
        return fragment == null ? createFragment(position) : fragment;
    }
}
