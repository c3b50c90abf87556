/*
 * Application subclass that, when the process starts, sets up the app's SDKs and keeps
 * process-wide state: analytics and sharing, WeChat, the Universal Image Loader, xUtils HTTP and
 * RPSDK. Share-platform keys are registered in an instance initializer, so they are in place once
 * the object is constructed, before onCreate runs. onCreate then initializes the SDKs, stores this
 * object in a static field, records the screen size and configures the global ImageLoader. Other
 * code reads this state through getInstance(), the static fields and in-memory getters and setters
 * that are never persisted here.
 */
package com.norsavia.customer.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.alibaba.security.rp.RPSDK;
import com.android.xselector.XSelector;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Extends MultiDexApplication so the app's classes can span more than one dex file on older
 * Android versions.
 */
public class NrbbusApplication extends MultiDexApplication {

    private static final String USERNAME = "NrbbusApplication";
    /**
     * Assigned in onCreate, so getInstance() returns null if it is called before that point.
     */
    private static NrbbusApplication instance = null;
    private String touxiang;

    private String WX_APPID = "YOUR_WX_APP_ID";
    public static IWXAPI mWxApi;
    public static Map<String, Long> map;
    private String username;
    RequestParams requestParams = null;
    private float DESIGN_WIDTH = 375.0F;
    /**
     * Pixel size of the display, read once in onCreate; onConfigurationChanged does not refresh
     * these, so they keep the orientation seen at startup.
     */
    public static int screenW;
    public static int screenH;
    {
        // Runs as part of construction, before the constructor body and so before onCreate,
        // registering the WeChat, QQ Zone and Sina Weibo keys the share SDK reads.
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //QQ appid appkey
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        //新浪微博 appkey appsecret
    }

    public static NrbbusApplication getInstance() {
        return instance;
    }

    public String getLc_type() {
        return lc_type;
    }

    public void setLc_type(String lc_type) {
        this.lc_type = lc_type;
    }

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    private String lc_type;
    private String lc_id;

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes the Umeng common SDK for a phone device with a push secret; it runs before
        // UMShareAPI.get and the page-collection setting below.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        setUsername(USERNAME);

        //分享
        UMShareAPI.get(this);
        UMConfigure.init(this, "YOUR_SECOND_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The third argument enables signature checking; after registerApp, the static mWxApi can
        // be used anywhere once onCreate has run.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        mWxApi.registerApp(WX_APPID);
        // From this point getInstance() returns this object instead of null.
        instance = this;
        initImageLoader(getApplicationContext());
        initImageLoader1(getApplicationContext());
        XSelector.init(this);
        //初始化xutils3框架
        x.Ext.init(this);
        // Enables xUtils debug mode, which turns on its debug logging.
        x.Ext.setDebug(true);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
        requestParams = new RequestParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 (N) and later, replaces the process VM policy with one that has no
            // detections enabled.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        RPSDK.initialize(this.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Configures the ImageLoader singleton with memory and disk caching and RGB_565 bitmaps (2
     * bytes per pixel instead of 4 for ARGB_8888, no alpha). Disk files are named by the MD5 of
     * the image URI and capped at 100, and the most recently queued tasks load first. Downloads
     * use a 5,000 ms connect and 30,000 ms read timeout, and worker threads run at
     * Thread.NORM_PRIORITY - 2 = 3.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                ;

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(defaultOptions.build())
                .discCacheFileCount(100)
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Builds another configuration for the same ImageLoader singleton with up to 200 disk-cache
     * files and debug logging; the builder keeps the last memoryCacheSize value, 50 * 1024 * 1024
     * = 52,428,800 bytes.
     */
    public void initImageLoader1(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(200)
                .writeDebugLogs() // Remove for release app
                .build();

//Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Matches this process's PID against the system's list of running app processes and returns
     * that entry's name, or null when no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Returns the stored instance, creating one with new only when onCreate has not set it yet.
     */
    public static Context getMyApplication() {
        if (instance == null) {
            instance = new NrbbusApplication();
        }
        return instance;
    }
}
