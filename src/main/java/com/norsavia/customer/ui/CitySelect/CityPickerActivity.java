/*
 * Shows a pinyin-sorted city list from the "city.json" asset, with a letter side bar and a
 * located-city entry. A one-shot AMap location starts on create and again on each tap of the
 * locate entry. A tapped city is saved through SpUtils under a key chosen by the "flag" extra: 0
 * for "city", 1 for "yongche_city", anything else for "end_city". A successful fix with flag 0
 * also writes "city". initView must run before initData and getLocation, because both use
 * mCityAdapter.
 */
package com.norsavia.customer.ui.CitySelect;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.ui.CitySelect.adapter.CityListAdapter;
import com.norsavia.customer.ui.CitySelect.bean.AreasBean;
import com.norsavia.customer.ui.CitySelect.bean.City;
import com.norsavia.customer.ui.CitySelect.bean.CityPickerBean;
import com.norsavia.customer.ui.CitySelect.util.GsonUtil;
import com.norsavia.customer.ui.CitySelect.util.PinyinUtils;
import com.norsavia.customer.ui.CitySelect.util.ReadAssetsFileUtil;
import com.norsavia.customer.ui.CitySelect.widget.SideLetterBar;
import com.norsavia.customer.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class CityPickerActivity extends FragmentActivity {

    private CityListAdapter mCityAdapter;
    private ListView mListView;
    private SideLetterBar mLetterBar;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Read from the "flag" intent extra, defaulting to 0; the listeners read it when they fire.
     */
    int flag = 0;
    LinearLayout img_back;

    /**
     * AMap error code 0 means success. A null or empty city still counts as failed. "市" is removed
     * everywhere in the name, so "X市" is shown and saved as "X".
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation.getCity() == null || aMapLocation.getCity().equals("")) {
                        // 666: locate failed
                        mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
                    } else {
                        // 888: locate succeeded
                        mCityAdapter.updateLocateState(CityListAdapter.SUCCESS, aMapLocation.getCity().replace("市", ""));
                        if (flag == 0) {
                            SpUtils.getInstance(CityPickerActivity.this).putString("city", aMapLocation.getCity().replace("市", ""));
                        }
                    }
                    // Runs on any code-0 answer, with or without a city, and ends further updates.
                    mLocationClient.stopLocation();
                } else {
                    mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
                    Log.e("高德地图", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        flag = getIntent().getIntExtra("flag", 0);
        initView();
        initData();

        getLocation();
    }

    protected void initView() {
        mListView = findViewById(R.id.listview_all_city);
        img_back = findViewById(R.id.img_back);
        TextView tvLetter = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tvLetter);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Scrolls the list to the position the adapter returns for the touched letter.
                mListView.setSelection(mCityAdapter.getLetterPosition(letter));
            }
        });
        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
    }


    /**
     * Parses the asset JSON and flattens each top-level area and its children into City objects.
     * The HashSet drops duplicates by City's own equality. Top-level names lose every ideographic
     * space (U+3000) first; child names are used as given.
     */
    public void getCityData() {
        String json = ReadAssetsFileUtil.getJson(CityPickerActivity.this, "city.json");
        CityPickerBean cityPickerBean = GsonUtil.getBean(json, CityPickerBean.class);

        HashSet hashSet = new HashSet();
        for (AreasBean area : cityPickerBean.data.areas) {
            String name = area.name.replace("\u3000", "");
            // Only is_hot == 1 marks a city hot; any other value gives false.
            hashSet.add(new City(area.id, name, PinyinUtils.getPinYin(name), area.is_hot == 1));
            // Every area needs a non-null children list, or this loop throws.
            for (AreasBean.ChildrenBeanX children : area.children) {
                hashSet.add(new City(children.id, children.name, PinyinUtils.getPinYin(children.name), children.is_hot == 1));
            }
        }
        // The set has no order, so the sort is needed. String.compareTo orders by char codes, so
        // "anqing" comes before "beijing", and an uppercase letter sorts before any lowercase one.
        ArrayList list = new ArrayList(hashSet);
        Collections.sort(list, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                return lhs.getPinyin().compareTo(rhs.getPinyin());
            }
        });

        mCityAdapter.setData(list);
    }

    protected void initData() {

        getCityData();


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                Toast.makeText(CityPickerActivity.this, name, Toast.LENGTH_SHORT).show();
                // The save key depends on flag: 0 gives "city", 1 gives "yongche_city", and any
                // other value gives "end_city".
                if (flag == 0) {
                    SpUtils.getInstance(CityPickerActivity.this).putString("city", name);
                } else if (flag == 1) {
                    SpUtils.getInstance(CityPickerActivity.this).putString("yongche_city", name);
                } else {
                    SpUtils.getInstance(CityPickerActivity.this).putString("end_city", name);
                }

                // Nothing is returned through an activity result; the choice is available only
                // through SpUtils.
                finish();
            }

            @Override
            public void onLocateClick() {
                // 111: locating
                mCityAdapter.updateLocateState(CityListAdapter.LOCATING, null);
                getLocation();
            }
        });

    }

    private void getLocation() {
        // Each call stores a new client in the field; onDestroy releases the one held there.
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // Asks for a single fix instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
}
