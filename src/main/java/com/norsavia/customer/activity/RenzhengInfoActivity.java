/*
 * Shows the signed-in user's real-name verification details in one of two layouts and lets the
 * user create a signature image through a chain of POST requests. The "flag" intent extra selects
 * the layout: 1 shows the personal block, anything else shows the company block. onResume calls
 * renzhengInfo every time the screen comes to the front; it fills whichever block is visible and
 * shows btn_qz only when the server returns no signature. Tapping btn_qz starts one of two chains,
 * and each step calls the next from its success callback: eqbAccount → eqbSend → eqbUrl for
 * personal users, and eqbCompanyAccount → eqbCompanySend → eqbSeal → eqbCompanyUrl for companies.
 * The fields id and url carry values between steps, and the last step hides the button and loads
 * the returned image into iv_qz.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.EQBDATA;
import com.norsavia.customer.entity.RenZhengBean;
import com.norsavia.customer.entity.RenZhengCompanyBean;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class RenzhengInfoActivity extends BaseActivity {

    // Views are bound by RenzhengInfoActivity_ViewBinding
    TextView name;
    TextView et_phone;
    TextView shenfen;

    TextView et_kkdz;
    TextView et_yhkh;
    ImageView iv_img;
    TextView et_company;
    TextView et_linkman;
    TextView et_phone1;
    TextView et_email;
    TextView et_khdw;
    TextView et_kkdz1;
    TextView et_yhkh1;

    TextView tv_address;
    TextView et_address;

    LinearLayout ll_gr;
    LinearLayout ll_qy;
    Button btn_qz;
    ImageView iv_qz;
    TextView tv_code;
    RelativeLayout rl_qz;
    TextView img_set;

    /**
     * Set only when eqbAccount gets rescode 200; eqbSend then posts it as "e_id". It is meaningful
     * only inside the personal chain.
     */
    String id;
    /**
     * Filled by eqbSend (personal) or eqbSeal (company) and posted by eqbUrl or eqbCompanyUrl.
     * Both chains share this one field, so each chain overwrites the value just before the step
     * that reads it.
     */
    String url;
    /**
     * Besides choosing the layout, this value is posted as "user_type" by renzhengInfo and passed
     * on as "flag1" when opening ShiMingActivity.
     */
    int flag = 0;//1个人，其他企业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_layout);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        initTitle(R.string.shiming);
        initBack();
        // The edit label is set but the view starts GONE, so its click listener below can fire
        // only if something makes img_set visible again.
        img_set.setText("编辑");
        img_set.setVisibility(View.GONE);
        // Read once here. A missing extra gives 0, which selects the company block and the company
        // chain.
        flag = getIntent().getIntExtra("flag",0);
        if(flag==1) {
            ll_gr.setVisibility(View.VISIBLE);
            ll_qy.setVisibility(View.GONE);
        }else {
            ll_gr.setVisibility(View.GONE);
            ll_qy.setVisibility(View.VISIBLE);
        }


        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editing screen with from=1 and the current flag. finish() closes this
                // screen, so pressing back from ShiMingActivity does not return to this instance.
                Intent i = new Intent(RenzhengInfoActivity.this, ShiMingActivity.class);
                i.putExtra("from", 1);
                i.putExtra("flag1", flag);
                startActivity(i);
                finish();
            }
        });

        btn_qz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the flag captured in onCreate to choose between the personal and company
                // signing chains.
                if(flag==1) {
                    eqbAccount();
                }else {
                    eqbCompanyAccount();
                }
            }
        });
    }

    /**
     * Posts the stored "userid" and the flag, then parses the reply as RenZhengBean or
     * RenZhengCompanyBean depending on flag. Only rescode 200 fills the views; any other code
     * shows the server's resmsg in a toast.
     */
    public void renzhengInfo() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/User/user_real_acquire");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));
        params.addBodyParameter("user_type", flag+"");

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                if(flag==1) {
                    RenZhengBean bean = gson.fromJson("" + s, RenZhengBean.class);
                    if (bean.getRescode() == 200) {
                        name.setText(bean.getData().getReal_name());
                        et_phone.setText(bean.getData().getPhone());
                        shenfen.setText(bean.getData().getId_num());
                        et_kkdz.setText(bean.getData().getBank_card());
                        et_yhkh.setText(bean.getData().getBank_sn());
                        // An empty or null signature means none exists yet, so the button is
                        // offered. Otherwise the button is hidden and the relative path is loaded
                        // under the site root into iv_qz.
                        if(TextUtils.isEmpty(bean.getData().getSignature())){
                            btn_qz.setVisibility(View.VISIBLE);
                        }else {
                            btn_qz.setVisibility(View.GONE);
                            ImageLoader.getInstance().displayImage("https://coachbooking.example/" + bean.getData().getSignature(), iv_qz);
                        }
                    } else {
                        Toast.makeText(RenzhengInfoActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    RenZhengCompanyBean bean = gson.fromJson("" + s, RenZhengCompanyBean.class);
                    if (bean.getRescode() == 200) {
                        et_company.setText(bean.getData().getCompany_name());
                        et_linkman.setText(bean.getData().getLinkman());
                        et_phone1.setText(bean.getData().getPhone());
                        et_email.setText(bean.getData().getEmail());
                        et_khdw.setText(bean.getData().getBank_user());
                        et_kkdz1.setText(bean.getData().getBank_card());
                        et_yhkh1.setText(bean.getData().getBank_sn());
                        // Joins the three region parts with hyphens. For example, province "P",
                        // city "C" and area "A" become "P-C-A"; a null part appears as the text
                        // "null" through Java string concatenation.
                        tv_address.setText(bean.getData().getProvince()+"-"+bean.getData().getCity()+"-"+bean.getData().getArea());
                        et_address.setText(bean.getData().getAddress());
                        tv_code.setText(bean.getData().getBusiness_sun());
                        if(TextUtils.isEmpty(bean.getData().getSignature())){
                            btn_qz.setVisibility(View.VISIBLE);
                        }else {
                            btn_qz.setVisibility(View.GONE);
                            ImageLoader.getInstance().displayImage("https://coachbooking.example/" + bean.getData().getSignature(), iv_qz);
                        }
                        // The shop image is loaded on every successful reply, even when the
                        // signature branch above shows the button.
                        ImageLoader.getInstance().displayImage("https://coachbooking.example/" + bean.getData().getShop_img(), iv_img);

                    } else {
                        Toast.makeText(RenzhengInfoActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * First personal step. On rescode 200 it saves the returned data in id and then calls eqbSend.
     * Other codes stop the chain without a message, while a network error shows a toast.
     */
    public void eqbAccount() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/establish_user");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200) {
                    id = info.getData();
                    eqbSend();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(RenzhengInfoActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * First company step. Rescode 100 is treated like 200 and moves on to eqbCompanySend; any
     * other code stops the chain and shows resmsg.
     */
    public void eqbCompanyAccount() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/establish_company_private");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200 || info.getRescode() == 100) {
                    eqbCompanySend();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,info.getResmsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Must run after eqbAccount has set id, because the request carries only "e_id". On rescode
     * 200 it stores the returned data in url for eqbUrl.
     */
    public void eqbSend() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/seal_user");
        params.addBodyParameter("e_id", id);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200) {
                    url = info.getData();
                    eqbUrl();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Second company step; it posts only the user id. Rescode 200 or 100 continues to eqbSeal.
     */
    public void eqbCompanySend() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/establish_company");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200 || info.getRescode() == 100) {
                    eqbSeal();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,info.getResmsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Third company step. On rescode 200 or 100 it stores the returned data in url before calling
     * eqbCompanyUrl, which posts that value.
     */
    public void eqbSeal() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/seal_company");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200 || info.getRescode() == 100) {
                    url = info.getData();
                    eqbCompanyUrl();
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,info.getResmsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Last personal step; it sends the user id together with the url from eqbSend. On rescode 200
     * it reaches the same screen state that renzhengInfo produces when a signature already exists:
     * the button hidden and the returned path shown in iv_qz.
     */
    public void eqbUrl() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/pic_up");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));
        params.addBodyParameter("url", url);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200) {
                    btn_qz.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage("https://coachbooking.example/" + info.getData(), iv_qz);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Last company step. Unlike the earlier company steps, only rescode 200 counts as success
     * here; 100 or any other code shows resmsg instead of showing the image.
     */
    public void eqbCompanyUrl() {
        RequestParams params = new RequestParams("https://coachbooking.example/index.php/app/Eqb/pic_company");
        params.addBodyParameter("user_id", SpUtils.getInstance(RenzhengInfoActivity.this).getString("userid", ""));
        params.addBodyParameter("url", url);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                EQBDATA info = new Gson().fromJson("" + s, EQBDATA.class);
                if (info.getRescode() == 200) {
                    btn_qz.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage("https://coachbooking.example/" + info.getData(), iv_qz);
                }else {
                    Toast.makeText(RenzhengInfoActivity.this,info.getResmsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reloading here, instead of only in onCreate, refreshes the details each time the user
     * returns to this screen, including the first display after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        renzhengInfo();
    }
}
