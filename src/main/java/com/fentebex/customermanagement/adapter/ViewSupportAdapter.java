/*
 * Pages through a caller-owned list of views that are already built. It adds a view to the
 * container when the pager asks for that position and removes the same view when the page is
 * dropped.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewSupportAdapter extends PagerAdapter {

    List<View> list;
    String[] titles;
    public ViewSupportAdapter(List<View> list,String[] titles){
        this.list = list;
        this.titles =titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns no title when titles is null or shorter than the view list; for example, with
        // two titles, position 2 gets null.
        if (titles == null || titles.length<position+1){
            return null;
        }
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns the view it added.
        return view == object;
    }
}
