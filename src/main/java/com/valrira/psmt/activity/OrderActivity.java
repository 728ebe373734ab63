/*
 * Shows the order list as five OrderFragment pages in a ViewPager tied to a TabLayout, with tab
 * titles from the arrOrder string array. initData builds the fragment list and opens the page
 * given by the "type" extra, or the first page when there are no extras. The fragments call back
 * through OrderRefreshListener to have a set of pages reload. onActivityResult reloads pages for
 * certain result and request codes. All refresh paths index into fragments, so they work only
 * after initData has filled the list.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import adapter.OrderPagerAdapter;

import fragment.PagerFragment;

public class OrderActivity extends BaseActivity implements OrderFragment.OrderRefreshListener {
  @BindView(R.id.tab_my_order) public TabLayout tabMyOrder;
  @BindView(R.id.vp_my_order) public ViewPager vpMyOrder;
  /**
   * Passed with fragments to the adapter; title i labels page i.
   */
  public String[] tabTitles;//标题
  public List<PagerFragment> fragments;//内容

  @Override
  public int getLayoutId() {
    return R.layout.activity_new_my_order;
  }

  @Override
  public void initViews() {

  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData() {
    //添加标题
    tabTitles = getResources().getStringArray(R.array.arrOrder);
    //添加内容
    fragments = new ArrayList<>();
    // List index and newInstance argument match for the first three pages only: index 3 holds
    // newInstance(4) and index 4 holds newInstance(3). The refresh methods below go by list index.
    fragments.add(OrderFragment.newInstance(0));
    fragments.add(OrderFragment.newInstance(1));
    fragments.add(OrderFragment.newInstance(2));
    fragments.add(OrderFragment.newInstance(4));
    fragments.add(OrderFragment.newInstance(3));
    //添加适配器
    OrderPagerAdapter orderPagerAdapter =
        new OrderPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
    //viewpager加载adapter
    vpMyOrder.setAdapter(orderPagerAdapter);
    //tab_title加载viewpager
    tabMyOrder.setupWithViewPager(vpMyOrder);
    // "type" is a page index, defaulting to 0 when the extras lack it.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      int type = bundle.getInt("type", 0);
      vpMyOrder.setCurrentItem(type);
    } else {
      vpMyOrder.setCurrentItem(0);
    }
  }

  /**
   * 刷新下标为 4、2、0 的订单页
   */
  @Override
  public void refreshOrdersGroupA() {
    // Each check tests a list element; get() itself throws IndexOutOfBoundsException if the list
    // has fewer than five pages.
    if (fragments.get(4) != null) {
      ((OrderFragment) fragments.get(4)).refreshOrders();
    }
    if (fragments.get(2) != null) {
      ((OrderFragment) fragments.get(2)).refreshOrders();
    }
    if (fragments.get(0) != null) {
      ((OrderFragment) fragments.get(0)).refreshOrders();
    }
  }

  /**
   * 刷新下标为 3、0、1 的订单页
   */
  @Override
  public void refreshOrdersGroupB() {
    if (fragments.get(3) != null) {
      ((OrderFragment) fragments.get(3)).refreshOrders();
    }
    if (fragments.get(0) != null) {
      ((OrderFragment) fragments.get(0)).refreshOrders();
    }
    if (fragments.get(1) != null) {
      ((OrderFragment) fragments.get(1)).refreshOrders();
    }
  }

  /**
   * 刷新下标为 3、4、0 的订单页
   */
  @Override
  public void refreshOrdersGroupC() {
    if (fragments.get(3) != null) {
      ((OrderFragment) fragments.get(3)).refreshOrders();
    }
    if (fragments.get(4) != null) {
      ((OrderFragment) fragments.get(4)).refreshOrders();
    }
    if (fragments.get(0) != null) {
      ((OrderFragment) fragments.get(0)).refreshOrders();
    }
  }

  /**
   * 刷新下标为 3、1、0 的订单页
   */
  @Override
  public void refreshOrdersGroupD() {
    if (fragments.get(3) != null) {
      ((OrderFragment) fragments.get(3)).refreshOrders();
    }
    if (fragments.get(1) != null) {
      ((OrderFragment) fragments.get(1)).refreshOrders();
    }
    if (fragments.get(0) != null) {
      ((OrderFragment) fragments.get(0)).refreshOrders();
    }
  }

  /**
   * Result codes other than 5019 and 5017 leave every page as it is.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On this result code the pages at indexes 4, 2 and 0 reload.
    if (resultCode == 5019) {
      if (fragments.get(3) != null) {
        ((OrderFragment) fragments.get(4)).refreshOrders();
      }
      if (fragments.get(4) != null) {
        ((OrderFragment) fragments.get(2)).refreshOrders();
      }
      if (fragments.get(0) != null) {
        ((OrderFragment) fragments.get(0)).refreshOrders();
      }
    } else if (resultCode == 5017) {
      // With result 5017, both request codes 5006 and 5005 reload the pages at indexes 2 and 0;
      // other request codes reload nothing.
      if (requestCode == 5006) {
        if (fragments.get(3) != null) {
          ((OrderFragment) fragments.get(2)).refreshOrders();
        }
        if (fragments.get(0) != null) {
          ((OrderFragment) fragments.get(0)).refreshOrders();
        }
      } else if (requestCode == 5005) {
        if (fragments.get(1) != null) {
          ((OrderFragment) fragments.get(2)).refreshOrders();
        }
        if (fragments.get(0) != null) {
          ((OrderFragment) fragments.get(0)).refreshOrders();
        }
      }
    }
  }
}
