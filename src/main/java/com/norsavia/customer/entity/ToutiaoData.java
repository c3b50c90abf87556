/*
 * Gson model of a headline-title reply: a result code, a message and a list of entries that each
 * carry only a title string.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Headline titles (News/news_title). */
public class ToutiaoData {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;

        public String getTitle() { return title; }
    }
}
