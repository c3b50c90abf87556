/*
 * Shows one vehicle and its driver, taken from the launching intent's "cardriver" serializable
 * extra, with the fleet name from the "motorcade" extra. onCreate binds the views and applies an
 * icon font from assets to three text views. It turns the relative image paths into absolute URLs
 * for a banner carousel, fills the text fields and makes the back control finish the screen.
 * Banner autoplay is started in onStart and stopped in onStop, so the carousel runs only while the
 * screen is visible.
 */
package com.norsavia.customer.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CarDriverBean;
import com.norsavia.customer.utils.ImageLoader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;

public class CarInfoActivity extends BaseActivity {
      @BindView(R.id.viewpager1)
      Banner viewpager1;
      @BindView(R.id.tv_name)
      TextView tv_name;
      @BindView(R.id.tv_img)
      TextView tv_img;
      @BindView(R.id.tv_phone)
      TextView tv_phone;
      @BindView(R.id.tv_chepai)
      TextView tv_chepai;
      @BindView(R.id.tv_seat)
      TextView tv_seat;
      @BindView(R.id.tv_cheliang)
      TextView tv_cheliang;
      @BindView(R.id.tv_serve)
      TextView tv_serve;
      @BindView(R.id.tv_team)
      TextView tv_team;
      @BindView(R.id.tv_zs)
      TextView tv_zs;
      @BindView(R.id.tv_zs1)
      TextView tv_zs1;
      @BindView(R.id.img_back)
      LinearLayout img_back;
      /**
       * Set once in onCreate from the intent and read by every field setter that follows.
       */
      CarDriverBean.DataBean carDriverBean;
      private String motorcade;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.car_info);
            ButterKnife.bind(this);
            // Loaded from "iconfont.ttf" in the app's assets; the three views given this font
            // display icon glyphs rather than plain text.
            Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
            tv_img.setTypeface(iconfont);
            tv_zs.setTypeface(iconfont);
            tv_zs1.setTypeface(iconfont);
            // The caller must put a CarDriverBean.DataBean under "cardriver", because it is read
            // without a null check below.
            carDriverBean = (CarDriverBean.DataBean) getIntent().getSerializableExtra("cardriver");
            motorcade = getIntent().getStringExtra("motorcade");
            // A null image list leaves this list empty, so the banner is given no pages.
            ArrayList images = new ArrayList<>();
            if (carDriverBean.getImg() != null) {
                  for (int i = 0; i < carDriverBean.getImg().size(); i++) {
                        images.add("https://coach-service.example/" + carDriverBean.getImg().get(i));
                  }
            }
            //轮播图
             viewpager1.setImageLoader(new GlideImageLoader());
             // The loader and images are set before start(), which builds the pages from them.
             viewpager1.setImages(images);
             viewpager1.setBannerAnimation(Transformer.DepthPage);
             // Each slide stays for 3000 ms, which is three seconds.
             viewpager1.setDelayTime(3000);
             viewpager1.setIndicatorGravity(BannerConfig.CENTER);
             viewpager1.start();

            tv_name.setText(carDriverBean.getDriver_name());
            tv_phone.setText(carDriverBean.getDriver_phone());
            tv_chepai.setText(carDriverBean.getLicence());
            // tv_seat shows only the count, such as "45座", while tv_cheliang adds the brand after
            // it.
            tv_seat.setText(carDriverBean.getSeat_num() + "座");
            tv_cheliang.setText(carDriverBean.getSeat_num() + "座" + carDriverBean.getBrand());
            // Checking for null keeps the word "null" out of the text, since string concatenation
            // would print it.
            if (carDriverBean.getFeatures() != null) {
                  tv_serve.setText("本车特点：" + carDriverBean.getFeatures());
            } else {
                  tv_serve.setText("本车特点：");
            }
            tv_team.setText(motorcade);
            img_back.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        finish();
                  }
            });


      }

      @Override
      protected void onStart() {
            super.onStart();
            // Restarted on each onStart, because onStop halts the timer whenever the screen leaves
            // view.
            viewpager1.startAutoPlay();
      }

      @Override
      protected void onStop() {
            super.onStop();
            viewpager1.stopAutoPlay();
      }
}
