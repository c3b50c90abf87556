/*
 * Builds a two-page ViewPager from MyKehuFragment and KehuOrderFragment, titled in the same order,
 * and links a TabLayout to it. The intent's int extra "page" picks the starting page. It defaults
 * to 0, the customer list, and 1 opens the orders page.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.norsavia.customer.R;
import com.norsavia.customer.adapter.MyFragmentPagerAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.fragment.KehuOrderFragment;
import com.norsavia.customer.fragment.MyKehuFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Partner screen: my customers and their orders' commission, as two tabs (extra "page" picks one). */
public class HehuorenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hehuoren);
        initTitle(R.string.title_hehuoren);
        initBack();
        // The fragments and titles are passed to MyFragmentPagerAdapter as parallel lists, so
        // their order must stay matched.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyKehuFragment());
        fragments.add(new KehuOrderFragment());
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("我的客户", "客户订单")));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(viewpager);
        viewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
