/*
 * Hosts four order lists as child fragments in a ViewPager with tabs. onCreateView fills labList
 * and fragments in the same order, so tab title i and page i describe the same list, and the pager
 * adapter reads both by position. onDestroyView releases the bound views through the stored
 * Unbinder.
 */
package com.norsavia.customer.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    TabLayout tab;
    ViewPager viewpager;
    private List<String> labList;
    private List<Fragment> fragments = new ArrayList<>();
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.order_fragment,null);
        unbinder = ButterKnife.bind(this, v);
        labList = new ArrayList<>();
        labList.add("待确认");
        labList.add("进行中");
        labList.add("已完成");
        labList.add("全部");
        // fragments outlives the view. Without this clear, a second onCreateView would leave eight
        // pages against four titles, and getPageTitle(4) would read past the end of labList.
        fragments.clear();
        fragments.add(new DaiquerenFragment());
        fragments.add(new JingxingzhongFragment());
        fragments.add(new YiwanchengFragment());
        fragments.add(new AllFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewpager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager()));
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(TabLayout.MODE_FIXED);
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it runs twice for the same binding.
        unbinder.unbind();
    }

    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // 重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return labList.get(position);
        }
    }
}
