/*
 * Shows the shop's goods in a two-column grid inside a pull-to-refresh layout, and opens a detail
 * screen when an item is tapped. After the view is inflated and bound, swip sets up the refresh
 * header and listener. Each refresh asks ShopPData to fetch, handing this fragment over as its
 * ShopShowData view. When ShopShowData receives a ShopEntity, it ends the refresh animation,
 * builds a fresh adapter over that data and sends item clicks to ShopXiangqing, with the item's
 * fields as intent extras.
 */
package com.norsavia.customer.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.ShopEntity;
import com.norsavia.customer.ui.shop.adapter.ShoppingAdapter;
import com.norsavia.customer.ui.shop.presenter.ShopPData;
import com.norsavia.customer.ui.shop.view.ShopShowData;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

/**
 * 哪如吧商城下的用品
 */

public class NrShopShoppingFragment extends BaseFragment implements ShopShowData{
    RecyclerView recyclerView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;

    ShoppingAdapter shoppingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_layout,null);
        // Binding must come before swip, which uses swipeToLoadLayout and refreshHeaderView;
        // unbound, both would still be null.
        ButterKnife.bind(this,view);
        swip();
        return view;
    }

    private void swip(){

      swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
      // Waits 1000 ms after a refresh is marked complete before the header finishes collapsing.
      swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
      swipeToLoadLayout.setRefreshing(true);
      swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
          @Override
          public void onRefresh() {
              // Each pull creates a new presenter instead of reusing one, so no presenter state
              // carries over between refreshes.
              new ShopPData(NrShopShoppingFragment.this,"").fetchData();
          }
      });
    }
//显示数据
    @Override
    public void ShopShowData(ShopEntity myData) {
        // Ends the refresh started in swip; with the 1000 ms delay set there, the header retracts
        // about a second later.
        swipeToLoadLayout.setRefreshing(false);
        recyclerView.setHasFixedSize(true);

        // The layout manager and adapter are replaced on every delivery, so a refresh rebuilds the
        // grid from the new entity rather than merging into the old one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        shoppingAdapter = new ShoppingAdapter(getActivity(),myData);
        recyclerView.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnDataClickListener(new ShoppingAdapter.OnDataClickListener() {
            @Override
            public void OnDataClick(int position, View view) {
                // The position indexes the entity's 用品 list, so the adapter's item order must
                // match that list. The extra keys must match the ones ShopXiangqing reads,
                // including the spelling cotent.
                Intent intent = new Intent(getActivity(),ShopXiangqing.class);
                //传自己的值过去
                intent.putStringArrayListExtra("topimg",
                        (ArrayList<String>) myData.getList().get用品().get(position).getTop_images());
                intent.putExtra("title",myData.getList().get用品().get(position).getTitle());
                intent.putExtra("cotent",myData.getList().get用品().get(position).getContent());
                intent.putExtra("nrb",myData.getList().get用品().get(position).getNrb());
                // The cast needs the getter to return an actual ArrayList, because
                // putStringArrayListExtra accepts only that type. Any other List type throws
                // ClassCastException here and for topimg above.
                intent.putStringArrayListExtra("img",
                        (ArrayList<String>) myData.getList().get用品().get(position).getBtm_images());
                // This becomes the id that ShopXiangqing sends when redeeming.
                intent.putExtra("shangpin_id",myData.getList().get用品().get(position).getId());
                startActivity(intent);

            }
        });
    }
}
