/*
 * Holds sample reviews: a status code and entries with an image, a rating, reviewer name and
 * phone, text and time.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Sample reviews (VirtualOrder/virtual_appraise). */
public class PinjiaEntity {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * rating is text, so turning it into a number needs parsing that copes with null.
         */
        private String img, rating, user_name, user_phone, content, add_time;

        public String getImg() { return img; }
        public String getRating() { return rating; }
        public String getUser_name() { return user_name; }
        public String getUser_phone() { return user_phone; }
        public String getContent() { return content; }
        public String getAdd_time() { return add_time; }
    }
}
