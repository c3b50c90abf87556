/*
 * Supplies a ViewPager with fragments taken by position from a caller's list, with optional tab
 * titles read from a second list at the same positions.
 */
package com.norsavia.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private List<?> mFragment;
	private List<String> mTitleList;
	
	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment, List<String> mTitleList) {
		super(fm);
		this.mFragment = mFragment;
		this.mTitleList = mTitleList;
	}
	
	public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment) {
		super(fm);
		this.mFragment = mFragment;
	}
	
	
	@Override
	public Fragment getItem(int position) {
		// The list is typed List<?>, so each element must be a Fragment or this cast fails;
		// getCount and getItem also need the list set, which only the two longer constructors do.
		return (Fragment) mFragment.get(position);
	}

	@Override
	public int getCount() {
		return mFragment.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Without a title list every page gets an empty title.
		if (mTitleList != null) {
			return mTitleList.get(position);
		}
		return "";
	}
}
