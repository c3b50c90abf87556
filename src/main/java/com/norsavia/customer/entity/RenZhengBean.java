/*
 * Wraps a personal real-name reply: a status code, a message and one record with name, phone, id
 * number, bank_card, bank_sn and a signature string.
 */
package com.norsavia.customer.entity;

/** Personal real-name record (User/user_real_acquire, user_type 1). */
public class RenZhengBean {

    private int rescode;
    private String resmsg;
    private DataBean data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All values are text and are returned as stored; nothing here masks or checks them.
         */
        private String real_name, phone, id_num, bank_card, bank_sn, signature;

        public String getReal_name() { return real_name; }
        public String getPhone() { return phone; }
        public String getId_num() { return id_num; }
        public String getBank_card() { return bank_card; }
        public String getBank_sn() { return bank_sn; }
        public String getSignature() { return signature; }
    }
}
