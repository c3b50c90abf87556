/*
 * Fetches and lists TeamBean entries for a vehicle type taken from the launching intent and for a
 * city kept in preferences, sorted by price in the order chosen in spinner3. The list reloads on
 * every resume and on every sort selection. Tapping a row opens CarTeamDetailActivity with that
 * row's bean and the same type. A web view on the same screen loads a prompt page one second after
 * creation, and CustomWebViewClient keeps all navigation inside it.
 */
package com.norsavia.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.TeamAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.TeamBean;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.MyListView;
import com.shuyu.action.web.CustomActionWebView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AnriDetailActivity extends BaseActivity {

    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.spinner1)
    MaterialSpinner spinner1;
    @BindView(R.id.spinner2)
    MaterialSpinner spinner2;
    @BindView(R.id.spinner3)
    MaterialSpinner spinner3;
    @BindView(R.id.ll_nocar)
    LinearLayout ll_nocar;
    @BindView(R.id.customview)
    CustomActionWebView customview;


    /**
     * Taken from the intent extra "flag" (default 0). It is sent as car_type and passed on to the
     * detail screen.
     */
    int flag = 0;
    /**
     * Backing data for the adapter and the source for row taps, so positions in the list view
     * index into it.
     */
    ArrayList<TeamBean.DataBean> list = new ArrayList<>();
    List<String> cartype = new ArrayList<>();
    List<String> price = new ArrayList<>();
    TeamAdapter teamAdapter;

    String city;
    String sort;
    String content;
    String mileage;
    String money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anri_detail);
        ButterKnife.bind(this);
        initTitle(R.string.baojia_carteam);
        cartype.add("选择座位数");
        price.add("从低到高");
        price.add("从高到底");
        sort = "1";//默认价格从低到高
        // The order of price matters: team() maps its first entry to sort "1" and any other text
        // to "2".
        spinner3.setItems(price);
        flag = getIntent().getIntExtra("flag", 0);
        content = getIntent().getStringExtra("content");
        mileage = getIntent().getStringExtra("mileage");
        money = getIntent().getStringExtra("money");
        initBack();
        customview.setWebViewClient(new CustomWebViewClient());
        customview.setWebChromeClient(new WebChromeClient());
        customview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        customview.linkJSInterface();
        customview.getSettings().setBuiltInZoomControls(true);//支持缩放，是下面那个的前提。
        customview.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        customview.getSettings().setJavaScriptEnabled(true);
        customview.getSettings().setDomStorageEnabled(true);
        customview.getSettings().setUseWideViewPort(true);
        customview.getSettings().setLoadWithOverviewMode(true);
        // The page load is posted one second after creation instead of starting at once.
        customview.postDelayed(new Runnable() {
            @Override
            public void run() {
                customview.loadUrl("https://transit-app.example/index.php/Home/Prompt/prompt");
            }
        }, 1000);

        // A click on spinner1 opens the city picker with flag 1 instead of a dropdown. onResume
        // re-reads yongche_city when the activity comes back to the front.
        spinner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(AnriDetailActivity.this, CityPickerActivity.class);
                intent1.putExtra("flag", 1);
                startActivity(intent1);
            }
        });

        // Every selection, even picking the current order again, sends a new request.
        spinner3.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                team();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AnriDetailActivity.this, CarTeamDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes through a Bundle as a Serializable, so TeamBean.DataBean must stay
                // serializable.
                bundle.putSerializable("teambean", list.get(position));
                bundle.putInt("flag", flag);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no city is stored the spinner keeps its current text, and the request is still sent
        // with the empty city.
        city = SpUtils.getInstance(this).getString("yongche_city", "");
        if (!TextUtils.isEmpty(city)) {
            spinner1.setText(city);
        }
        // Clearing the list and notifying the old adapter before the request removes stale rows
        // while the new data loads.
        list.clear();
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }
        team();
    }

    public void team() {
        // The sort is taken from the spinner's text. For example, choosing the second price entry
        // gives sort "2", and that value is sent under the "money" key.
        if (spinner3.getText().equals("从低到高")) {
            sort = "1";
        } else {
            sort = "2";
        }
        RequestParams params = new RequestParams("https://transit-app.example/index.php/app/EmptyCar/client_empty_car_list");
        // flag + "" turns the int into a string, for example 2 becomes "2".
        params.addBodyParameter("car_type", flag + "");
        params.addBodyParameter("city", city);
        params.addBodyParameter("money", sort);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TeamBean teamBean = new Gson().fromJson(result + "", TeamBean.class);
                if (teamBean.getRescode() == 200) {
                    // An empty result only swaps visibility and leaves list unchanged. After a
                    // sort change the previous rows stay in the hidden list, while after onResume
                    // they were already cleared.
                    if (teamBean.getData().size() != 0) {
                        ll_nocar.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        list.clear();
                        list.addAll(teamBean.getData());
                    } else {
                        ll_nocar.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is attached on each success, empty or not, over the same list
                    // instance.
                    teamAdapter = new TeamAdapter(AnriDetailActivity.this, list);
                    listview.setAdapter(teamAdapter);
                    teamAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AnriDetailActivity.this, teamBean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AnriDetailActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (customview != null) {
            // Closes any open text-selection action menu of the web view when the screen leaves
            // the foreground.
            customview.dismissAction();
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        private boolean mLastLoadFailed = false;

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!mLastLoadFailed) {
                ((CustomActionWebView) webView).linkJSInterface();
                // The cast requires the web view to sit directly in a LinearLayout; its width is
                // then set to the full screen width in pixels.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.width = AnriDetailActivity.getWidthInPx(AnriDetailActivity.this);
                webView.setLayoutParams(linearParams);
            }
        }

        /**
         * Every link is loaded in the same web view, and returning true tells the WebView that the
         * host has handled the navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            customview.loadUrl(url);
            return true;
        }

    }

    public static final int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
