/*
 * Names the SharedPreferences file and the keys under which the app stores update info, login
 * data, city choices, first-use flags and order IDs. Readers and writers share these constants, so
 * the same spellings are used everywhere.
 */
package com.norsavia.customer.constant;

/**
 * SharedPrefenerces中的键值对的name值
 */
public class SharedPrefName {



    /**
     * File name used when opening the preferences; changing it leaves values saved under the old
     * name unread.
     */
    public static final String SP_NAME = "sharedPrferences_customer";

    /**  更新内容  */
    public static final String UPDATECONTENT = "updateContent";

    /**  更新URL  */
    public static final String UPDATEURL = "updateUrl";

    /**  版本号  */
    public static final String VERSIONCODE = "versionCode";

    /**  版本名称  */
    public static final String VERSIONNAME = "versionName";

    public static final String TOKEN = "token";

    public static final String USERNAME = "username";

    public static final String TOUXIANG = "touxiang";

    public static final String DLR = "dlr";
    /**当前定位城市*/
    public static final String CURRENT_CITY = "city";
    public static final String YONGCHE_CITY = "yongche_city";
    public static final String END_CITY = "end_city";
    /**服务协议判断是否是第一次使用*/
    public static final String ISFIRST = "isfirst";
    public static final String ISFIRST1 = "isfirst1";

    public static final String USERID = "userid";
    public static final String ORDERID = "order_id";
}
