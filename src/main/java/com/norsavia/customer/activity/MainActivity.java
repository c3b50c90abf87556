/*
 * Hosts the main screen: three tab fragments in a swipeable pager, with three tappable frame
 * layouts and radio buttons that track the current page. onCreate asks for runtime permissions and
 * starts a location request. It binds to PlayService and publishes the service through AppCache,
 * then posts a version check that may open an update dialog. When a user id is stored, it also
 * posts an identity query that records an agent flag and may open an identity dialog. Values in
 * SpUtils link the steps: the version check stores the download URL that onActivityResult later
 * reads, and the "isfirst1" flag decides whether the privacy dialog is shown.
 */
package com.norsavia.customer.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.MyFragmentPagerAdapter;
import com.norsavia.customer.application.NrbbusApplication;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.IdentityBean;
import com.norsavia.customer.entity.UpdataInfo;
import com.norsavia.customer.fragment.HomeFragment;
import com.norsavia.customer.fragment.MyFragment;
import com.norsavia.customer.fragment.OrderFragment;
import com.norsavia.customer.utils.AppCache;
import com.norsavia.customer.utils.CustomViewPager;
import com.norsavia.customer.utils.PackageUtils;
import com.norsavia.customer.utils.PlayService;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.UpdateManager;
import com.norsavia.customer.widget.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements both the click listener and the page change listener, so taps on the tab layouts and
 * swipes of the pager both end up in changeRadioButton.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {
    /**
     * Created in initData and released in onDestroy; the listener set on it only reacts to failed
     * fixes.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    FrameLayout rl_1;
    FrameLayout rl_2;
    FrameLayout rl_3;
    RadioButton rb_1;
    RadioButton rb_2;
    RadioButton rb_3;
    /**
     * Page indices 0, 1 and 2 follow the order of mFragments, and onClick and changeRadioButton
     * use the same numbers.
     */
    CustomViewPager vp_main;
    /**
     * Filled in initData in the fixed order home, order, my; that order defines which page each
     * tab and radio button stands for.
     */
    private List<Fragment> mFragments;
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private MyFragment myFragment;
    /**
     * Created in initView; the same instance must reach unbindService in onDestroy, because
     * Android matches the binding by connection object.
     */
    PlayServiceConnection mPlayServiceConnection;

    /**
     * On connect it unwraps the binder and stores the service in AppCache. On disconnect it only
     * logs, so AppCache keeps whatever reference it already had.
     */
    private class PlayServiceConnection implements ServiceConnection {

        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires PlayService's binder to be a PlayService.PlayBinder; any other
            // binder type would throw ClassCastException here.
            PlayService mPlayService = ((PlayService.PlayBinder) service).getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(mPlayService);
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.e("onServiceDisconnected--", "onServiceDisconnected");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The permission request does not block, so the calls below, including the location start
        // in initData, run before the user has answered.
        requestAppPermissions();
        // initData must run before initView, because the pager adapter is built from mFragments
        // and would get null otherwise.
        initData();
        initView();
        checkApk();
        // A missing "userid" key reads as "", so the identity query is skipped for users with no
        // stored id.
        if (!TextUtils.isEmpty(SpUtils.getInstance(MainActivity.this).getString("userid", ""))) {
            identify();
        }
        // The key defaults to true when absent, so a fresh install shows the privacy dialog; the
        // dialog's two buttons write the value back.
        isfirst1 = SpUtils.getInstance(MainActivity.this).getBoolean("isfirst1", true);
        if (isfirst1) {
            showPrivacy();
        }
    }

    private void initView() {
        rl_1 = findViewById(R.id.rl_1);
        rl_2 = findViewById(R.id.rl_2);
        rl_3 = findViewById(R.id.rl_3);
        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);
        vp_main = findViewById(R.id.vp_main);
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        // The adapter receives the same list built in initData, so the pager shows the fragments
        // in that list's order.
        vp_main.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        vp_main.addOnPageChangeListener(this);
        vp_main.setCurrentItem(0);
        // With only three pages, a limit of 3 keeps every fragment alive after it is first
        // created, instead of destroying pages more than one step away.
        vp_main.setOffscreenPageLimit(3);

        Intent intent = new Intent();
        intent.setClass(MainActivity.this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback
        // arrives later, so AppCache has no service until onServiceConnected runs.
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Checks exactly one radio button and colours it colorPrimary while the other two turn
     * gray_text. For example, position 1 checks rb_2 and colours it primary. Any position outside
     * 0 to 2 changes nothing.
     */
    private void changeRadioButton(int position) {
        switch (position) {
            case 0:
                rb_1.setChecked(true);
                rb_2.setChecked(false);
                rb_3.setChecked(false);
                rb_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                rb_2.setTextColor(getResources().getColor(R.color.gray_text));
                rb_3.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case 1:
                rb_1.setChecked(false);
                rb_2.setChecked(true);
                rb_3.setChecked(false);
                rb_1.setTextColor(getResources().getColor(R.color.gray_text));
                rb_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                rb_3.setTextColor(getResources().getColor(R.color.gray_text));
                break;
            case 2:
                rb_1.setChecked(false);
                rb_2.setChecked(false);
                rb_3.setChecked(true);
                rb_1.setTextColor(getResources().getColor(R.color.gray_text));
                rb_2.setTextColor(getResources().getColor(R.color.gray_text));
                rb_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;
        }
    }

    protected void initData() {
        //定位
        mLocationClient = new AMapLocationClient(NrbbusApplication.getMyApplication());
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only a non-null result with a non-zero error code is logged; a successful fix or
                // a null argument has no effect in this listener.
                if (amapLocation != null && amapLocation.getErrorCode() != 0) {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置场景模式后最后一次定位的结果不要
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mOption);
            //设置场景模式后最后一次定位的结果不要，则需要停止定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        // 地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);

        // Replaces the option set above with mLocationOption: high accuracy, a single fix, address
        // lookup and mock locations allowed. Location is then started a second time under these
        // settings.
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();


        // Fragments are created once here and handed to the pager adapter in initView.
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        myFragment = new MyFragment();
        mFragments.add(homeFragment);
        mFragments.add(orderFragment);
        mFragments.add(myFragment);
    }

    @Override
    public void onClick(View v) {
        // Each tab updates the buttons itself and jumps to its page without animation (false).
        // Swipes reach the same buttons through onPageSelected.
        switch (v.getId()) {
            case R.id.rl_1:
                changeRadioButton(0);
                vp_main.setCurrentItem(0, false);
                break;
            case R.id.rl_2:
                changeRadioButton(1);
                vp_main.setCurrentItem(1, false);
                break;
            case R.id.rl_3:
                changeRadioButton(2);
                vp_main.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio buttons in step when the user swipes rather than taps.
        changeRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer from the update dialog starts the download. It uses the URL that
        // checkApk stored; if that key is missing, "" is passed.
        if (requestCode == REQUEST_UPDATE && resultCode == RESULT_OK) {
            UpdateManager.getUpdateManager().showDownloadDialog(MainActivity.this,SpUtils.getInstance(MainActivity.this).getString("updateUrl", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds with the same connection bound in initView, then releases the location client
        // created in initData.
        unbindService(mPlayServiceConnection);
        mLocationClient.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Request code passed to startActivityForResult in checkApk and checked in onActivityResult;
     * both must use this same value.
     */
    private static final int REQUEST_UPDATE = 0;

    /**
     * 检查更新Apk版本
     */
    private void checkApk() {
        // Posts with no parameters. A successful reply with rescode 200 decides whether an update
        // is offered.
        RequestParams params = new RequestParams("https://service.example/index.php/app/Versions/member");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                UpdataInfo updataInfo = new Gson().fromJson("" + s, UpdataInfo.class);
                if (updataInfo.getRescode() == 200) {
                    String updateUrl = updataInfo.getData().getAppurl();
                    String versionName = updataInfo.getData().getVersionname();
                    // versioncode arrives as a string; a non-numeric value makes Integer.parseInt
                    // throw NumberFormatException inside this callback.
                    int versionCode = Integer.parseInt(updataInfo.getData().getVersioncode());
                    String updateContent = updataInfo.getData().getBrief();
                    // All four values are stored before the version comparison, so "updateUrl" is
                    // already saved when onActivityResult needs it.
                    SpUtils.getInstance(MainActivity.this).putInt("versionCode", versionCode);
                    SpUtils.getInstance(MainActivity.this).putString("versionName", versionName);
                    SpUtils.getInstance(MainActivity.this).putString("updateContent", updateContent);
                    SpUtils.getInstance(MainActivity.this).putString("updateUrl", updateUrl);
                    // Compares against the installed version code. For example, installed 5 and
                    // server "7" gives 5 < 7 and opens the dialog, while server "5" opens nothing.
                    if (PackageUtils.getVersionCode(MainActivity.this) < versionCode)

                    {
                        Intent intent = new Intent(MainActivity.this, UpdateDialogActivity.class);
                        intent.putExtra("versionCode", versionCode);
                        intent.putExtra("updateContent", updateContent);
                        intent.putExtra("versionName", versionName);
                        // REQUEST_UPDATE is the request code here, so onActivityResult can
                        // tell that the update dialog has returned.
                        MainActivity.this.startActivityForResult(intent, REQUEST_UPDATE);
                    }

                }
            }

            // Errors and cancellation are ignored, so a failed check shows no prompt and is not
            // retried.
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 获取认证信息
     */
    private void identify() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/Identity/identity");
        // The id comes from the same key onCreate tested, so it is non-empty whenever this method
        // runs.
        params.addBodyParameter("user_id", SpUtils.getInstance(MainActivity.this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                IdentityBean identityBean = new Gson().fromJson("" + s, IdentityBean.class);
                // dlr follows the status on every answer: status "2" (agent) stores 1, any other 0.
                if (identityBean.getRescode() == 200 && identityBean.getData() != null) {
                    SpUtils.getInstance(MainActivity.this).putInt("dlr", "2".equals(identityBean.getData().getStatus()) ? 1 : 0);
                }
                // Only type "0" opens the identity dialog, for status "1" or "2"; any other status
                // opens nothing.
                if (identityBean.getRescode() == 200 && identityBean.getData() != null && identityBean.getData().getType().equals("0")) {
                    // The status is passed on as an int extra, 1 or 2, matching the string value
                    // that was compared.
                    if (identityBean.getData().getStatus().equals("1")) {
                        Intent intent = new Intent(MainActivity.this, IdentifyDialogActivity.class);
                        intent.putExtra("status", 1);
                        MainActivity.this.startActivity(intent);
                    } else if (identityBean.getData().getStatus().equals("2")) {
                        Intent intent = new Intent(MainActivity.this, IdentifyDialogActivity.class);
                        intent.putExtra("status", 2);
                        MainActivity.this.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取手机权限
     */
    public void requestAppPermissions() {
        // Below Android M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int recordAudio = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int coarseLocation = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int phoneState = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            List<String> permissions = new ArrayList<String>();
            if (writeStorage != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readStorage != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (recordAudio != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (fineLocation != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (phoneState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // If any permission is missing, all six are requested again, including those already
            // granted, with request code 0.
            if (!(permissions.isEmpty())) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
    }

    /**
     * Read in onCreate from preferences; while it is true, the privacy dialog is shown on each
     * creation.
     */
    boolean isfirst1 = true;

    /**
     * Shows the dialog first, then builds the styled tip text, sizes the window and wires the two
     * buttons.
     */
    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(MainActivity.this);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_cancel = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();


        String tips = MainActivity.this.getResources().getString(R.string.privacy_tips);
        String key1 = MainActivity.this.getResources().getString(R.string.privacy_tips_key1);
        String key2 = MainActivity.this.getResources().getString(R.string.privacy_tips_key2);
        // indexOf returns -1 when a key string does not occur in privacy_tips, and setSpan would
        // then throw IndexOutOfBoundsException. Both key strings must therefore appear in the tips
        // text.
        int start1 = tips.indexOf(key1);
        int start2 = tips.indexOf(key2);

        final SpannableString styledTips = new SpannableString(tips);
        styledTips.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledTips.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 15 a size in dip rather than in pixels.
        styledTips.setSpan(new AbsoluteSizeSpan(15, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledTips.setSpan(new AbsoluteSizeSpan(15, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens WebViewActivity with the agreement page as "url" and its heading as "title";
        // clickableSpan2 does the same for the privacy page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://service.example/index.php/home/Index/agreement");
                intent.putExtra("title", "用户使用协议");
                MainActivity.this.startActivity(intent);
            }

            // super is not called here, so the default link colour and underline are not applied,
            // and the blue ForegroundColorSpan stays visible.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        styledTips.setSpan(clickableSpan1, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://service.example/index.php/home/Index/privacy");
                intent.putExtra("title", "隐私政策");
                MainActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };

        styledTips.setSpan(clickableSpan2, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the default background shown while a link is pressed.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明
        //开始响应点击事件
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(styledTips);

        Display display = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

        // getWidth returns pixels; for example, a 1080 px wide screen gives (int)(1080 * 0.8) =
        // 864 px for the dialog.
        params.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(params);     //设置生效

        // Declining keeps "isfirst1" true and closes the activity, so the dialog appears again on
        // the next launch.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtils.getInstance(MainActivity.this).putBoolean("isfirst1", true);
                finish();
            }
        });
        // Accepting stores false, so onCreate skips the privacy dialog from then on.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtils.getInstance(MainActivity.this).putBoolean("isfirst1", false);
                Toast.makeText(MainActivity.this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
