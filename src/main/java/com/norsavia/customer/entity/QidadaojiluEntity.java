package com.norsavia.customer.entity;

/** Check-in history reply. */
public class QidadaojiluEntity {

    private int rescode;
    private ListBean list;

    public int getRescode() { return rescode; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private String sign_number, cowbi;

        public String getSign_number() { return sign_number; }
        public String getCowbi() { return cowbi; }
    }
}
