/*
 * Wraps a wallet summary: status code, message and one record with balance, money and totle, each
 * as text. Nothing here relates the three or computes one from the others.
 */
package com.norsavia.customer.entity;

/** Wallet summary (Bill/user_tally_box). */
public class TixianMoney {

    private int rescode;
    private String resmsg;
    private DataBean data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String balance, money, totle;

        public String getBalance() { return balance; }
        public String getMoney() { return money; }
        public String getTotle() { return totle; }
    }
}
