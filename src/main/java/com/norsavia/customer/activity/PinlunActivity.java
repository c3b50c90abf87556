/*
 * Lets the user rate an order from one to five stars and toggle six fixed review tags, then posts
 * the order id, stored user id, rating and chosen tags. The star touch handler and the grid click
 * handler only update shared state: mark and each tag's select flag. pinlun() reads both at submit
 * time. A progress dialog covers the request, the screen closes on rescode 200, and other codes or
 * errors show a toast.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.PinlunTypeAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.PinlunTypeBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.Star;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Rate a finished trip (extra "order_id"): stars and review tags, posted to Order/order_appraise.
public class PinlunActivity extends BaseActivity {
    /**
     * Fixed tag texts. Their order sets both the grid order and the order in which chosen tags are
     * joined.
     */
    String[] types = {"车辆干净", "司机准时", "服务热情", "驾驶平稳", "路线熟悉", "性价比高"};
    ArrayList<PinlunTypeBean> list = new ArrayList<>();
    PinlunTypeAdapter adapter;
    Star star;
    /**
     * Starts at 5, so submitting without touching the stars sends a rating of 5.
     */
    int mark = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinlun_layout);
        initTitle(R.string.title_pinlun);
        initBack();
        star = findViewById(R.id.star);
        star.setMark(mark);
        // A touch on the star row picks the mark from where it falls (left fifth = 1 ... right fifth = 5).
        star.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For a width of 500, a touch at x = 230 gives 230 * 5 / 500 = 2.3, which is cast
                // to 2, plus 1 gives 3. The clamp keeps touches dragged past either edge at 1 or
                // 5. Returning true keeps move events coming, so dragging updates the mark.
                mark = Math.max(1, Math.min(5, (int) (event.getX() * 5 / v.getWidth()) + 1));
                star.setMark(mark);
                return true;
            }
        });
        for (String type : types) {
            PinlunTypeBean bean = new PinlunTypeBean();
            bean.setType(type);
            list.add(bean);
        }
        MyGridView gridview = findViewById(R.id.gridview);
        adapter = new PinlunTypeAdapter(this, list);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips one tag, and any number of tags can be selected, including none.
                list.get(position).setSelect(!list.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinlun();
            }
        });
    }

    public void pinlun() {
        StringBuilder content = new StringBuilder();
        for (PinlunTypeBean bean : list) {
            if (bean.isSelect()) {
                // Joins the selected tags with commas and no trailing comma, so picking the first
                // and third tags gives "first,third" in their texts. With none picked, the content
                // is an empty string, which is still sent.
                content.append(content.length() == 0 ? "" : ",").append(bean.getType());
            }
        }
        dialog.setMessage("正在提交").show();
        RequestParams params = new RequestParams(AppUrl.PINLUN);
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        params.addBodyParameter("rating", "" + mark);
        params.addBodyParameter("content", content.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData bean = new Gson().fromJson("" + result, SuccessData.class);
                if (bean.getRescode() == 200) {
                    Toast.makeText(PinlunActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PinlunActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(PinlunActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the dialog never stays up after
                // the request ends.
                dialog.dismiss();
            }
        });
    }
}
