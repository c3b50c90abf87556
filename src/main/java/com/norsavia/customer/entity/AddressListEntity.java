/*
 * Gson fills the private fields by name, and there are no setters. A missing rescode reads as 0
 * and a missing data as null, so callers check data before iterating.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Reply of Address/user_address_list. */
public class AddressListEntity {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id, linkman, phone, address;

        public String getId() { return id; }
        public String getLinkman() { return linkman; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
    }
}
