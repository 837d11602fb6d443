package com.garrivan.lelanglife.adapter.food;

import android.support.v4.app.m;
import android.support.v4.app.r;
import android.support.v4.app.w;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages are the given fragment list, indexed by position.
 */
public class FragmentListPagerAdapter extends w{
	private List<m> fragments;
	private r fragmentManager;
	
	@Override
	public Object a(ViewGroup container,int position){
		return attachFragment(container,position);
	}
	public FragmentListPagerAdapter(r fm,List<m> fragments){
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}
	
	@Override
	public m a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}
	
	/**
	 * The fragment comes from the superclass, then goes through a transaction on the manager
	 * before being returned.
	 */
	public m attachFragment(ViewGroup container,int position){
		m localfragment = (m)super.a(container, position);
		fragmentManager.a().c(localfragment).a();
		return localfragment;
	};
	
	/**
	 * Acts on the list's fragment at this position and ignores the object passed in.
	 */
	@Override
	public void a(ViewGroup container,int position,Object object){
		m localfragment = fragments.get(position);
		fragmentManager.a().b(localfragment).a();
	}

}
