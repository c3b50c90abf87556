/*
 * Holds fleet reviews: a status code and one entry per review with phone, time, rating and
 * portrait.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Reviews of a fleet (Order/look_order_appraise). */
public class PinlunListBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String phone, add_time, rating, portrait;
        /**
         * content is a list of strings, not one text, so a review's text may come in several
         * pieces or be empty.
         */
        private List<String> content;

        public String getPhone() { return phone; }
        public String getAdd_time() { return add_time; }
        public String getRating() { return rating; }
        public String getPortrait() { return portrait; }
        public List<String> getContent() { return content; }
    }
}
