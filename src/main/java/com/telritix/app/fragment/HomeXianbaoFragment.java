/*
 * Builds one InformListFragment and one tab title for each entry of FirstActivity.gong, and pairs
 * them through a ViewPager2 and a TabLayoutMediator. lazyLoad, onShow and onHidden do nothing, so
 * all setup happens in onInitView.
 */
package com.telritix.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import com.telritix.app.activity.FirstActivity;
import com.telritix.app.adapter.LanzouPagerAdapter;
import com.telritix.app.base.BaseFragment;
import com.telritix.app.databinding.FragmentHomeXianbaoBinding;

import java.util.ArrayList;

import app.listener.ClickDispatcher;

/** The news tab: one tab per config 通知分类 entry, each the news list of its type. */
public class HomeXianbaoFragment extends BaseFragment<FragmentHomeXianbaoBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeXianbaoBinding binding, FragmentActivity activity) {
        ArrayList<Fragment> list = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        // Entries are read in order, so page i and tab i come from the same entry: its 类别 value
        // goes to the list fragment and its 标题 value becomes the tab text.
        for (int i = 0; i < FirstActivity.gong.size(); i++) {
            list.add(new InformListFragment(String.valueOf(FirstActivity.gong.get(i).get("类别"))));
            title.add(String.valueOf(FirstActivity.gong.get(i).get("标题")));
        }
        // Keeps all pages attached once created; the max with 1 avoids passing 0, which ViewPager2
        // rejects, when gong is empty.
        binding.viewpager.setOffscreenPageLimit(Math.max(1, list.size()));
        binding.viewpager.setAdapter(new LanzouPagerAdapter(this, list));
        new TabLayoutMediator(binding.tabs, binding.viewpager, new ClickDispatcher(title, 11)).attach();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHidden() {
    }
}
