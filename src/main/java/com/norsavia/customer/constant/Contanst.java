package com.norsavia.customer.constant;

/**
 * 常量
 */
public final class Contanst {

    /**
     *验证码倒计时时间
     */
    public static int VOCODETIME = 60*1000;


}
