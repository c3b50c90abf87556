/*
 * Shows the signed-in user on the My tab and routes each tap to the matching account screen. Login
 * state is the "userid" preference. onResume calls refresh, which shows a login prompt when that
 * preference is empty; otherwise it shows the cached avatar and sends a User/member request that
 * fills in the name and recaches the avatar. Every tap checks the same preference first and opens
 * LoginActivity when it is empty. Logging out blanks the stored user fields and calls refresh, so
 * the screen switches to its logged-out look at once.
 */
package com.norsavia.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.CouponActivity;
import com.norsavia.customer.activity.FaLvActivity;
import com.norsavia.customer.activity.FapiaoListActivity;
import com.norsavia.customer.activity.HehuorenActivity;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.activity.RenzhengInfoActivity;
import com.norsavia.customer.activity.ShiMingActivity;
import com.norsavia.customer.activity.TixianActivity;
import com.norsavia.customer.activity.TousuListActivity;
import com.norsavia.customer.activity.UpdataLinkMan;
import com.norsavia.customer.activity.UpdateUsernameActivity;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.MyInfoBean;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.ui.message_push.Message_PushActivity;
import com.norsavia.customer.ui.qiandao.MyNRBActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.xUtilsImageUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** The My tab: the stored user (or a way to log in) and the entries to the account screens. */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    // views are bound by MyFragment_ViewBinding
    ImageView touxiang;
    TextView user;
    TextView shiming;
    ImageView mydata;
    TextView tuichu;
    LinearLayout dingdan;
    LinearLayout hetong;
    LinearLayout fankui;
    LinearLayout tousu;
    TextView mynrb;
    LinearLayout youhuiquan;
    LinearLayout dingdanfapiao;
    LinearLayout myhuodong;
    LinearLayout tixian;
    TextView tv_zs;
    ImageView iv_img;
    ImageView iv_hhr;
    ImageView iv_zq;
    LinearLayout ll_yqzq;
    LinearLayout ll_bottom;
    ImageView iv_bottom;
    LinearLayout ll_dlr;
    LinearLayout ll_shouyi;
    LinearLayout ll_fapiao;
    LinearLayout ll_yhq;
    ImageView iv_lv;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, v);
        // Each of these seventeen views sends its taps to onClick below. ButterKnife must have
        // bound every one of them, or setOnClickListener throws a NullPointerException.
        for (View view : new View[]{touxiang, user, shiming, mydata, tuichu, dingdan, hetong, tousu, mynrb,
                youhuiquan, dingdanfapiao, myhuodong, tixian, iv_hhr, ll_shouyi, ll_fapiao, ll_yhq}) {
            view.setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a login or logout done in another activity while
        // this one was paused.
        refresh();
    }

    private void refresh() {
        SpUtils sp = SpUtils.getInstance(getActivity());
        // ll_dlr shows only when the stored "dlr" flag is 1; a missing flag reads as 0 and hides
        // it.
        ll_dlr.setVisibility(sp.getInt("dlr", 0) == 1 ? View.VISIBLE : View.GONE);
        // An empty or missing user id counts as logged out.
        if (TextUtils.isEmpty(sp.getString("userid", ""))) {
            user.setText("登录/注册");
            touxiang.setImageResource(R.drawable.screens1_avatar);
            tuichu.setVisibility(View.GONE);
        } else {
            // The name is blanked until myinfo answers, while a cached avatar, if one was stored,
            // is shown at once.
            show("", sp.getString("touxiang", ""));
            tuichu.setVisibility(View.VISIBLE);
            myinfo();
        }
    }

    private void show(String name, String portrait) {
        user.setText(name);
        // An empty portrait leaves the view's current image in place.
        if (!TextUtils.isEmpty(portrait)) {
            xUtilsImageUtils.display(touxiang, portrait, true);
        }
    }

    /** Loads User/member: shows the name and keeps the avatar. */
    private void myinfo() {
        RequestParams params = new RequestParams(AppUrl.MYINFO);
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyInfoBean bean = new Gson().fromJson("" + result, MyInfoBean.class);
                // Any reply other than code 200 with data is ignored, leaving the blank name set
                // by refresh. The user check skips the update once unbind has cleared the bound
                // fields after onDestroyView.
                if (bean.getRescode() == 200 && bean.getData() != null && user != null) {
                    // Caching the portrait lets the next refresh show the avatar before this
                    // request returns.
                    SpUtils.getInstance(getActivity()).putString("touxiang", bean.getData().getPortrait());
                    show(bean.getData().getUser_name(), bean.getData().getPortrait());
                }
            }

            // Errors, cancels and completion are all ignored, so the screen keeps the blank name
            // and the cached avatar.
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

    /** user_authentication: 50 not verified yet, 100/200 verified (data = 1 personal, else company). */
    private void isRenzheng() {
        RequestParams params = new RequestParams(AppUrl.ISRENZHENG);
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OrderAddBean bean = new Gson().fromJson("" + result, OrderAddBean.class);
                // Any code other than 50, 100 or 200 opens nothing.
                if (bean.getRescode() == 50) {
                    Intent intent = new Intent(getActivity(), ShiMingActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                } else if (bean.getRescode() == 100 || bean.getRescode() == 200) {
                    Intent intent = new Intent(getActivity(), RenzhengInfoActivity.class);
                    // data must be a decimal integer string here, because parseInt throws on
                    // anything else; for example, "1" passes flag 1.
                    intent.putExtra("flag", Integer.parseInt(bean.getData()));
                    startActivity(intent);
                }
            }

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
    public void onClick(View v) {
        SpUtils sp = SpUtils.getInstance(getActivity());
        // A logged-out user is sent to login whatever they tap.
        if (TextUtils.isEmpty(sp.getString("userid", ""))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Cases that only set cls share the single startActivity at the end. Cases that start an
        // activity themselves, or act in place, leave cls null.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.user_my:
                cls = UpdateUsernameActivity.class;
                break;
            case R.id.mydata:
                cls = UpdataLinkMan.class;
                break;
            case R.id.shiming:
                isRenzheng();
                break;
            case R.id.mydingdan:
                ((MainActivity) getActivity()).onClick(getActivity().findViewById(R.id.rl_2));
                break;
            case R.id.chakanhetong:
                cls = FaLvActivity.class;
                break;
            case R.id.tousu:
                cls = TousuListActivity.class;
                break;
            case R.id.my_nrb:
                cls = MyNRBActivity.class;
                break;
            case R.id.youhuiquan:
            // Two views lead to the coupon list, and likewise two lead to the invoice list below.
            case R.id.ll_yhq:
                cls = CouponActivity.class;
                break;
            case R.id.dingdanfapiao:
            case R.id.ll_fapiao:
                cls = FapiaoListActivity.class;
                break;
            case R.id.myhuodong:
                cls = Message_PushActivity.class;
                break;
            case R.id.tixian_lin:
                cls = TixianActivity.class;
                break;
            case R.id.iv_hhr:
            case R.id.ll_shouyi:
                Intent intent = new Intent(getActivity(), HehuorenActivity.class);
                // Both views open the same activity: page is 1 for ll_shouyi and 0 for iv_hhr.
                intent.putExtra("page", v.getId() == R.id.ll_shouyi ? 1 : 0);
                startActivity(intent);
                break;
            case R.id.tuichu:
                // Blanks each stored account field and resets dlr to 0, which are exactly the
                // values refresh tests, so it then shows the logged-out state and hides ll_dlr.
                sp.putString("userid", "");
                sp.putString("token", "");
                sp.putString("username", "");
                sp.putString("touxiang", "");
                sp.putInt("dlr", 0);
                Toast.makeText(getActivity(), "已退出登录", Toast.LENGTH_SHORT).show();
                refresh();
                break;
        }
        if (cls != null) {
            startActivity(new Intent(getActivity(), cls));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the user check in myinfo relies on when a reply
        // arrives late.
        unbinder.unbind();
    }
}
