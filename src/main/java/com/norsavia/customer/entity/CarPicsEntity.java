/*
 * Wraps a picture reply: a status code and entries that each hold an image-string list, so reading
 * it walks two lists, either possibly null.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Car pictures (Car/car_pic). */
public class CarPicsEntity {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private List<String> img;

        public List<String> getImg() { return img; }
    }
}
