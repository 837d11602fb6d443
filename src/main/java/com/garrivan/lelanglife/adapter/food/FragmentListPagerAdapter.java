/*
 * Pages a fixed list of fragments in a pager. When a page is created it is shown in a transaction
 * of its own, and when it leaves it is hidden rather than handed back to the base adapter.
 */
package com.garrivan.lelanglife.adapter.food;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter{
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	
	@Override
	public Object instantiateItem(ViewGroup container,int position){
		return attachFragment(container,position);
	}
	public FragmentListPagerAdapter(FragmentManager fm,List<Fragment> fragments){
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	public Fragment attachFragment(ViewGroup container,int position){
		Fragment fragment = (Fragment)super.instantiateItem(container, position);
		// Each call commits its own transaction on the manager given to the constructor.
		fragmentManager.beginTransaction().show(fragment).commit();
		return fragment;
	};
	
	@Override
	public void destroyItem(ViewGroup container,int position,Object object){
		Fragment fragment = fragments.get(position);
		fragmentManager.beginTransaction().hide(fragment).commit();
	}

}
