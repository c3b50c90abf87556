/*
 * Holds a contacts reply: a status code, a message and a list of contacts, each with an id, name,
 * phone and remark.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** UserLinkman/linkman_list reply: the stored user's contacts. */
public class LinkmanListBean {
    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() {
        return rescode;
    }

    public String getResmsg() {
        return resmsg;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this reply; null when no
     * list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String linkman;
        private String phone;
        private String remark;

        public String getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }
    }
}
