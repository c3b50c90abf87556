/*
 * Shows one product's detail page from the intent extras set by NrShopShoppingFragment: title,
 * content and nrb text, a banner carousel and a vertical list of detail images. Image paths arrive
 * relative and become full addresses by prefixing a fixed base, then go to the banner and to
 * ShopimgAdapter. Tapping nrbdh sends the stored username and the product id through BuyPData,
 * whose result comes back to BuyShowData as a toast. Banner auto-play starts and stops in step
 * with the activity lifecycle.
 */
package com.norsavia.customer.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.Phoneyzm;
import com.norsavia.customer.ui.shop.buyaddress.presenter.BuyPData;
import com.norsavia.customer.ui.shop.buyaddress.view.BuyShowData;
import com.norsavia.customer.utils.ImageLoader.GlideImageLoader;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.FullyLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 写商品的详情
 */

public class ShopXiangqing extends BaseActivity implements BuyShowData {
   static public int TYPE = 0;
    ShopimgAdapter shopimgAdapter;
    //轮播里面的
    List<String> list = new ArrayList<>();
    /**
     * Full addresses built from list; the banner shows these, not the raw paths.
     */
    List<String> lisimg = new ArrayList<>();
    //详情的
    List<String> img = new ArrayList<>();
    /**
     * Full addresses built from img; this is the list that ShopimgAdapter holds.
     */
    List<String> getimg = new ArrayList<>();
    int nrb1 = 0;
    int nrb2 = 0;
    /**
     * Replaced in onCreate by the shangpin_id extra, which is null when the extra is absent.
     */
    String id = "";

    Banner banner;
    TextView title;
    TextView content_shop;
    TextView nrb;
    RecyclerView recyclerView;
    TextView nrbdh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopxiangqing_layout);
        // Views are bound right after setContentView, and every view access below depends on that.
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initTitle(R.string.shopname);
        initBack();

        Intent intent = getIntent();
        // Both topimg here and img below must be present. getStringArrayListExtra returns null
        // when an extra is absent, and the loops call size() on these lists.
        list = intent.getStringArrayListExtra("topimg");

        title.setText(intent.getStringExtra("title"));
        content_shop.setText(intent.getStringExtra("cotent"));
        nrb.setText(intent.getStringExtra("nrb"));
        id =intent.getStringExtra("shangpin_id");
        img =intent.getStringArrayListExtra("img");

        // For example, a path p.jpg becomes the base address followed by p.jpg. Order is kept, so
        // the detail images appear in the order sent.
        for (int j = 0; j <img.size() ; j++) {
            getimg.add("https://shop.example/index.php/app/" + img.get(j));
            Log.d("img",""+getimg.toString());
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // On a fresh activity the adapter is still null, so this branch runs, and the adapter is
        // built over getimg after getimg has been filled.
        if (shopimgAdapter == null) {
            recyclerView.setHasFixedSize(true);
            // Turned off so this list does not take part in nested scrolling with its surrounding
            // container.
            recyclerView.setNestedScrollingEnabled(false);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            shopimgAdapter = new ShopimgAdapter(this,getimg);
        }
        recyclerView.setAdapter(shopimgAdapter);
        shopimgAdapter.notifyDataSetChanged();
//轮播
        for (int i = 0; i <list.size() ; i++) {
            lisimg.add("https://shop.example/index.php/app/"+list.get(i));
            Log.d("我的list",""+lisimg.toString());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(lisimg);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        nrbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request. The username comes from SpUtils, with an empty
                // default when none is stored.
                new BuyPData(ShopXiangqing.this, SpUtils.getInstance(ShopXiangqing.this).getString("username", ""), id).fetchData();
            }
        });

    }

    /** Redeem result: the server's message, taken off or refused. */
    @Override
    public void BuyShowData(Phoneyzm phoneyzm) {
        Toast.makeText(this, phoneyzm.getResmsg(), Toast.LENGTH_SHORT).show();
    }
//轮播配置
    @Override
    protected void onRestart() {
        super.onRestart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        // Stopping on pause keeps the carousel from cycling while the activity is in the
        // background; onResume starts it again.
        super.onPause();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        banner.startAutoPlay();
    }
}
