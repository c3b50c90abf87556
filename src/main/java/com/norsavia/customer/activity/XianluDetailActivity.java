/*
 * Detail screen for one route, which arrives in the intent as a serialised XianluBean.DataBean. It
 * shows the route's name, mileage, description and image, offers a single-choice vehicle-type
 * picker with five fixed entries, and lists the fleets that quoted for the route. onCreate fills
 * the static parts and the click handlers. onResume calls xianlulist, which posts the route id. On
 * rescode 200 it rebuilds the included-fee grid, the excluded-fee grid and the fleet list, and
 * stores the route's line data. Tapping a fleet opens CarTeamDetailActivity with that fleet, the
 * route and the stored line data.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaFeeAdapter;
import com.norsavia.customer.adapter.CarTypeAdapter;
import com.norsavia.customer.adapter.XianluCarAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CarTypeBean;
import com.norsavia.customer.entity.XianluBean;
import com.norsavia.customer.entity.XianluCarBean;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.MyListView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XianluDetailActivity extends BaseActivity {

    @BindView(R.id.viewpager1)
    Banner viewpager1;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.iv_img)
    ImageView iv_img;


    @BindView(R.id.tv_miliege)
    TextView tv_miliege;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.gridview)
    MyGridView gridview;


    @BindView(R.id.gridview1)
    MyGridView gridview1;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.listview)
    MyListView listview;

    @BindView(R.id.gridview2)
    MyGridView gridview2;

    /**
     * Backing list for the vehicle-type grid; the select flag on each entry drives which one the
     * adapter shows as chosen.
     */
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;
    XianluBean.DataBean xianluBean;
    /**
     * Fleet entries shown by listview; the same list is indexed by the fleet click handler.
     */
    private ArrayList<XianluCarBean.DataBean> list = new ArrayList<>();
    XianluCarBean.LineBean lineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xianlu_detail);
        ButterKnife.bind(this);
        initTitle(R.string.xianlu_detail);
        initBack();
        // The extra is required. Launching without it leaves xianluBean null, and the very next
        // line throws.
        xianluBean = (XianluBean.DataBean) getIntent().getSerializableExtra("xianluBean");
        tv_title1.setText(xianluBean.getLine_name());
        tv_miliege.setText(xianluBean.getMileage() + "公里");
        tv_content.setText("行程介绍：" + xianluBean.getLine_text());

        // A null or empty image path falls back to the bundled default logo. Otherwise the
        // relative path is appended to the server base and loaded by ImageLoader.
        if (TextUtils.isEmpty(xianluBean.getImage())) {
            iv_img.setBackgroundResource(R.mipmap.default_logo);
        } else {
            ImageLoader.getInstance().displayImage("https://service.example/" + xianluBean.getImage(), iv_img);
        }
        // Five fixed entries, of which only the first, covering all types, starts selected.
        CarTypeBean carTypeBean1 = new CarTypeBean();
        carTypeBean1.setType("全部车型");
        carTypeBean1.setSelect(true);
        CarTypeBean carTypeBean2 = new CarTypeBean();
        carTypeBean2.setType("5-7座小型商务车");
        carTypeBean2.setSelect(false);
        CarTypeBean carTypeBean3 = new CarTypeBean();
        carTypeBean3.setType("9-19座大型商务车");
        carTypeBean3.setSelect(false);
        CarTypeBean carTypeBean4 = new CarTypeBean();
        carTypeBean4.setType("23-33座中巴车");
        carTypeBean4.setSelect(false);
        CarTypeBean carTypeBean5 = new CarTypeBean();
        carTypeBean5.setType("37-57座大巴车");
        carTypeBean5.setSelect(false);
        carTypeBeans.add(carTypeBean1);
        carTypeBeans.add(carTypeBean2);
        carTypeBeans.add(carTypeBean3);
        carTypeBeans.add(carTypeBean4);
        carTypeBeans.add(carTypeBean5);
        adapter = new CarTypeAdapter(this, carTypeBeans);
        // Three columns lay the five entries out in two rows.
        gridview.setNumColumns(3);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped index is selected and every other entry is cleared.
                // For example, tapping position 2 leaves only the third entry selected.
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    if (i == position) {
                        carTypeBeans.get(i).setSelect(true);
                    } else {
                        carTypeBeans.get(i).setSelect(false);
                    }
                }
                // Redraws the grid from the updated select flags.
                adapter.notifyDataSetChanged();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XianluDetailActivity.this, CarTeamDetailActivity.class);
                Bundle bundle = new Bundle();
                // lineBean stays null until a reply with rescode 200 has arrived, and it is sent
                // as it is.
                bundle.putSerializable("detail", list.get(position));
                bundle.putSerializable("xianluBean", xianluBean);
                bundle.putSerializable("lineBean", lineBean);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from CarTeamDetailActivity. Each successful
        // reply replaces the list contents and all three adapters.
        xianlulist();
    }

    BaojiaFeeAdapter includeFeeAdapter;
    BaojiaFeeAdapter exclusiveFeeAdapter;
    XianluCarAdapter xianluCarAdapter;

    public void xianlulist() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/Line/client_line_car_list");
        // Only the route id is sent.
        params.addBodyParameter("id", xianluBean.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson maps the raw reply. A code other than 200 leaves the previous content on
                // screen.
                XianluCarBean carBean = new Gson().fromJson(result + "", XianluCarBean.class);
                if (carBean.getRescode() == 200) {
                    // Cleared before the refill so that repeated resumes do not pile up duplicate
                    // fleets.
                    list.clear();
                    includeFeeAdapter = new BaojiaFeeAdapter(XianluDetailActivity.this, carBean.getLine().getInclude());
                    gridview1.setNumColumns(2);
                    gridview1.setAdapter(includeFeeAdapter);
                    exclusiveFeeAdapter = new BaojiaFeeAdapter(XianluDetailActivity.this, carBean.getLine().getExclusive());
                    gridview2.setNumColumns(2);
                    gridview2.setAdapter(exclusiveFeeAdapter);
                    // Stored for the fleet click handler, which passes it on to the detail screen.
                    lineBean = carBean.getLine();
                    // With zero fleets the list stays empty, and the count line shows zero.
                    if (carBean.getData().size() != 0) {
                        for (int i = 0; i < carBean.getData().size(); i++) {
                            list.add(carBean.getData().get(i));
                        }
                    }
                    // The count comes from the reply. For example, three quoting fleets shows 3 in
                    // the sentence.
                    tv_num.setText("一共有" + carBean.getData().size() + "个车队参与报价");
                    // A new adapter is built over the same list on each successful reply.
                    xianluCarAdapter = new XianluCarAdapter(XianluDetailActivity.this, list);
                    listview.setAdapter(xianluCarAdapter);
                    xianluCarAdapter.notifyDataSetChanged();
                }
            }

            // Errors and cancellation leave the screen as it was and show no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
