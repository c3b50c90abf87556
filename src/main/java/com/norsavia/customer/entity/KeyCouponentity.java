package com.norsavia.customer.entity;

import java.util.List;

/** Coupons reply: the usable ones (wx app_coupon_post) or all of the user's (wx app_coupon_list). */
public class KeyCouponentity {

    private int rescode;
    private List<ListBean> list;

    public int getRescode() { return rescode; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, title, money, end_time;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getMoney() { return money; }
        public String getEnd_time() { return end_time; }
    }
}
