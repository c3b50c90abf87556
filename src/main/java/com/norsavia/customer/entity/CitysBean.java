/*
 * Holds a city-list reply: a status code and city entries with an image string and a name.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** City strip (City/city_list). */
public class CitysBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String img, name;
        /**
         * Nothing here sets it except setSelect; it starts false, so a freshly read entry is
         * unselected.
         */
        private boolean select;

        public String getImg() { return img; }
        public String getName() { return name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
