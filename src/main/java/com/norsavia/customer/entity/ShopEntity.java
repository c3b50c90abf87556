/*
 * Holds coin-shop goods nested as list, then a goods list, with no status code. Each good has id,
 * title, content, nrb and two image lists.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Coin-shop goods (wx app_shangping). */
public class ShopEntity {

    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        /**
         * The field name is non-ASCII, which Java permits in identifiers; the getter carries the
         * same name.
         */
        private List<GoodsBean> 用品;

        public List<GoodsBean> get用品() { return 用品; }
    }

    public static class GoodsBean {
        private String id, title, content, nrb;
        private List<String> top_images, btm_images;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getNrb() { return nrb; }
        public List<String> getTop_images() { return top_images; }
        public List<String> getBtm_images() { return btm_images; }
    }
}
