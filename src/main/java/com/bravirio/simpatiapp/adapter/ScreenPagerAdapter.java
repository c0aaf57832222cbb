/*
 * Feeds a ViewPager from a list of fragments supplied by the caller, one page per entry, with the
 * list's size as the page count.
 */
package com.bravirio.simpatiapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bravirio.simpatiapp.screen.base.BaseFragment;

import java.util.List;

public class ScreenPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read on every getItem and getCount call, so changes made to this same list show up once the
     * adapter is notified.
     */
    private List<BaseFragment> pages;

    public ScreenPagerAdapter(FragmentManager fm, List<BaseFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated on every data set change
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

}
