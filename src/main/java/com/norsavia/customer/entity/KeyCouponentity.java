package com.norsavia.customer.entity;

import java.util.List;

/** Usable coupons reply (wx app_coupon_post). */
public class KeyCouponentity {

    private int rescode;
    private List<ListBean> list;

    public int getRescode() { return rescode; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, title, money;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getMoney() { return money; }
    }
}
