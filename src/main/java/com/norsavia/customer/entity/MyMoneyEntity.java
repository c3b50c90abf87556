/*
 * Nests the coin ledger two levels deep, list then array, with no status code, so a reader must
 * null-check getList() before calling getArray().
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Coin ledger: list.array of entries. */
public class MyMoneyEntity {

    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        private List<ArrayBean> array;

        public List<ArrayBean> getArray() { return array; }
    }

    /**
     * Declared beside ListBean rather than inside it, though ListBean is its only holder here.
     */
    public static class ArrayBean {
        private String ordernumber, time, type, operate_money;

        public String getOrdernumber() { return ordernumber; }
        public String getTime() { return time; }
        public String getType() { return type; }
        public String getOperate_money() { return operate_money; }
    }
}
