/*
 * Holds a status code and one check-in history record: sign_number and cowbi as text, plus the
 * list of sign_days strings.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Check-in history reply. */
public class QidadaojiluEntity {

    private int rescode;
    private ListBean list;

    public int getRescode() { return rescode; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private String sign_number, cowbi;
        private List<String> sign_days;

        public String getSign_number() { return sign_number; }
        public String getCowbi() { return cowbi; }
        public List<String> getSign_days() { return sign_days; }
    }
}
