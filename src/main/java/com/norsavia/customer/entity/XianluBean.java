/*
 * Gson model of a route-list reply: a result code and a list of routes, each with id, name, image,
 * text and mileage as strings.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Route list (Line/line_list). */
public class XianluBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable, so one route can be put into an Intent or Bundle as a single extra.
     */
    public static class DataBean implements Serializable {
        private String id, line_name, image, line_text, mileage;

        public String getId() { return id; }
        public String getLine_name() { return line_name; }
        public String getImage() { return image; }
        public String getLine_text() { return line_text; }
        public String getMileage() { return mileage; }
    }
}
