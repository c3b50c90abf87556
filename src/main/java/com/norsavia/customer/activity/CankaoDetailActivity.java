/*
 * Shows the details of one order, named by the "id" intent extra, and lets the user submit a phone
 * number. onCreate binds the views and sets up a horizontal image strip. It then starts two
 * independent asynchronous POSTs: one loads the order and fills the text views, the image adapter
 * and the visibility of one block, and the other loads customer-service contact details. The
 * parsed order is kept in cankaoDetailBean, which the nested adapter reads for both its item count
 * and its image URLs, so the adapter is attached only after that field is set. The confirm button
 * checks the phone entry, shows the shared progress dialog and calls confirmPhone, which posts the
 * number and dismisses the dialog on success or error.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CankaoDetailBean;
import com.norsavia.customer.entity.KefuPhone;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CankaoDetailActivity extends BaseActivity {

    /**
     * Order id from the launching intent's "id" extra, sent as the "id" body parameter of the
     * detail request.
     */
    private String id;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_chufadate)
    TextView tv_chufadate;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cartype)
    TextView tv_cartype;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_feature)
    TextView tv_feature;
    @BindView(R.id.tv_plname)
    TextView tv_plname;
    @BindView(R.id.tv_plphone)
    TextView tv_plphone;
    @BindView(R.id.tv_pltime)
    TextView tv_pltime;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_pl)
    LinearLayout ll_pl;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.plrl2)
    PullLeftToRefreshLayout plrl2;
    /**
     * Last parsed detail response. It is written in cankaodetail's onSuccess and read by
     * PullAdapter2 on every bind and count, so it must hold data before an adapter is attached.
     */
    CankaoDetailBean cankaoDetailBean;
    @BindView(R.id.tv_kfphone)
    TextView tv_kfphone;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
 @BindView(R.id.et_phone)
    EditText et_phone;
 @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * wx_number and call are filled only by a successful contact response in kefuphone; wx_number
     * is also shown in tv_wx after a label.
     */
    String wx_number;
    String call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cankao_detail);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; every @BindView field is null until then.
        ButterKnife.bind(this);
        initTitle(R.string.order);
        initBack();
        id = getIntent().getStringExtra("id");
        // Horizontal and not reversed, so images run sideways in list index order.
        rv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//水平
        // The pull-left listener only shows a toast; it does not call cankaodetail again.
        plrl2.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(CankaoDetailActivity.this, "刷新数据成功", Toast.LENGTH_SHORT).show();
            }
        });
        // Both requests run asynchronously and independently, so either may finish first and
        // neither waits for the other.
        cankaodetail();
        kefuphone();
         tv_confirm.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                              // The text is trimmed first, so input made only of whitespace counts
                              // as empty and returns before any request.
                              if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                        Toast.makeText(CankaoDetailActivity.this, "手机号为空！", Toast.LENGTH_LONG).show();
                                        return;
                              } else {

                                        // Validity is decided by isChinaPhoneLegal on the same
                                        // trimmed text; a false result stops before the dialog is
                                        // shown.
                                        if (isChinaPhoneLegal(et_phone.getText().toString().trim()) == false) {
                                                  Toast.makeText(CankaoDetailActivity.this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                                                  return;
                                        } else {
                                                  // The dialog shown here is dismissed in
                                                  // confirmPhone's onSuccess or onError.
                                                  dialog.setMessage("正在提交").show();
                                                  confirmPhone();

                                        }


                              }

                   }
         });
    }

    /**
     * Adapter with one item per image path in the current cankaoDetailBean; a new instance is
     * attached on each successful load.
     */
    public class PullAdapter2 extends RecyclerView.Adapter<PullAdapter2.PullrHolder> {

        @Override
        public PullAdapter2.PullrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_img, parent, false);
            return new CankaoDetailActivity.PullAdapter2.PullrHolder(view);
        }

        @Override
        public void onBindViewHolder(CankaoDetailActivity.PullAdapter2.PullrHolder holder, int position) {
            ImageLoader.getInstance().displayImage("https://coach-service.example/"+cankaoDetailBean.getData().getImage().get(position), holder.iv_img);
        }

        @Override
        public int getItemCount() {
            // The count is read from the field on each call, so replacing cankaoDetailBean changes
            // what an attached adapter reports.
            return cankaoDetailBean.getData().getImage().size();
        }

        public class PullrHolder extends RecyclerView.ViewHolder {
            ImageView iv_img;

            public PullrHolder(View view) {
                super(view);
                // The image view is looked up once per holder and reused on every rebind.
                iv_img = view.findViewById(R.id.iv_img);

            }
        }
    }

    /**
     * Posts the order id and fills the page from the response. If rescode is not 200, only the
     * server's resmsg is shown. Network errors (shown as a toast) and cancellation leave the page
     * unchanged.
     */
    public void cankaodetail() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/VirtualOrder/order_details");
        params.addBodyParameter("id", id);//参考订单id
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {


                // Assigned before the rescode check, because the adapter created just below reads
                // this field.
                cankaoDetailBean = new Gson().fromJson(result + "", CankaoDetailBean.class);
                if (cankaoDetailBean.getRescode() == 200) {
                    // Attaching a fresh adapter makes the strip show the images of the order just
                    // parsed.
                    rv2.setAdapter(new CankaoDetailActivity.PullAdapter2());
                    tv_type.setText(cankaoDetailBean.getData().getSource());
                    tv_type1.setText(cankaoDetailBean.getData().getSource());
                    // Cities are joined with a hyphen and the route is appended with no separator,
                    // as in "A-B" followed by the route text.
                    tv_title1.setText(cankaoDetailBean.getData().getFrom_city() + "-" + cankaoDetailBean.getData().getTo_city() + cankaoDetailBean.getData().getRoute());
                    tv_address.setText(cankaoDetailBean.getData().getFrom_city());
                    // For example, people_num 30, seat_num 33 and car_num 2 give "30人，33座×2辆".
                    tv_num.setText(cankaoDetailBean.getData().getPeople_num() + "人，" + cankaoDetailBean.getData().getSeat_num() + "座×" + cankaoDetailBean.getData().getCar_num() + "辆");
                    tv_chufadate.setText(cankaoDetailBean.getData().getStart_time());
                    tv_info.setText(cankaoDetailBean.getData().getUser_name() + "  " + cankaoDetailBean.getData().getUser_phone());
                    tv_note.setText(cankaoDetailBean.getData().getNote());
                    // The offer is shown after a yuan sign, so an offer of 500 appears as "￥500".
                    tv_money.setText("￥" + cankaoDetailBean.getData().getOffer());
                    // The seat count and brand share one line; a seat_num of 45 gives "45座"
                    // followed by the brand.
                    tv_cartype.setText(cankaoDetailBean.getData().getSeat_num() + "座" + cankaoDetailBean.getData().getBrand());
                    tv_team.setText(cankaoDetailBean.getData().getMotorcade());
                    tv_feature.setText(cankaoDetailBean.getData().getFeatures());
                    tv_plname.setText(cankaoDetailBean.getData().getUser_name());
                    tv_plphone.setText(cankaoDetailBean.getData().getUser_phone());
                    tv_pltime.setText(cankaoDetailBean.getData().getAdd_time());
                    tv_content.setText(cankaoDetailBean.getData().getContent());
                    // Only status "1" shows the ll_pl block; any other value sets it to GONE, so
                    // it takes no layout space.
                    if (cankaoDetailBean.getData().getStatus().equals("1")) {
                        ll_pl.setVisibility(View.VISIBLE);
                    } else {
                        ll_pl.setVisibility(View.GONE);
                    }


                } else {


                    // On any rescode other than 200, only the server's message is shown and the
                    // views keep their previous text.
                    Toast.makeText(CankaoDetailActivity.this, cankaoDetailBean.getResmsg(), Toast.LENGTH_LONG).show();

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast shows the exception's toString text, which includes its class name.
                Toast.makeText(CankaoDetailActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });


    }

    public void kefuphone() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Index/information");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {


                // A non-200 code leaves the contact views and fields untouched, and errors and
                // cancellation do nothing.
                KefuPhone kefuPhone = new Gson().fromJson(result + "", KefuPhone.class);
                if (kefuPhone.getRescode() == 200) {
                    wx_number = kefuPhone.getData().getWx_number();
                    call = kefuPhone.getData().getPhone();
                    // tv_kfphone shows the tel value, while call holds the separate phone value
                    // from the same response.
                    tv_kfphone.setText(kefuPhone.getData().getTel());
                    tv_wx.setText("微信："+wx_number);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });


    }
     public void confirmPhone(){
           RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Consult/present");
           // The entry is read and trimmed again here; it is the same text the click handler just
           // checked.
           params.addBodyParameter("phone",et_phone.getText().toString().trim());//手机号
           x.http().post(params, new Callback.CommonCallback<String>() {

                     @Override
                     public void onSuccess(String result) {
                               // Dismissed before parsing, so the dialog closes whatever rescode
                               // comes back.
                               dialog.dismiss();

                               SuccessData successData = new Gson().fromJson(result + "", SuccessData.class);
                               if (successData.getRescode() == 200) {
                                         // Only a 200 clears the entry; other codes keep the typed
                                         // number. Both paths show the server's resmsg.
                                         et_phone.setText("");
                                         Toast.makeText(CankaoDetailActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();


                               } else {
                                         Toast.makeText(CankaoDetailActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();

                               }


                     }

                     @Override
                     public void onError(Throwable ex, boolean isOnCallback) {
                               // An error also closes the dialog before the exception text is
                               // shown.
                               dialog.dismiss();
                               Toast.makeText(CankaoDetailActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
                     }

                     @Override
                     public void onCancelled(Callback.CancelledException cex) {

                     }

                     @Override
                     public void onFinished() {
                     }
           });


     }
}
