/*
 * Wraps a company real-name reply: a status code, a message and one record. The record holds
 * company name, linkman, phone, email, bank_user, bank_card and bank_sn, province, city, area and
 * address, business_sun, a signature string and a shop_img string. It has the same outer shape as
 * the personal record (rescode, resmsg, data), so both replies can be checked the same way before
 * their data is read.
 */
package com.norsavia.customer.entity;

/** Company real-name record (User/user_real_acquire, other user_type). */
public class RenZhengCompanyBean {

    private int rescode;
    private String resmsg;
    private DataBean data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String company_name, linkman, phone, email, bank_user, bank_card, bank_sn,
                province, city, area, address, business_sun, signature, shop_img;

        public String getCompany_name() { return company_name; }
        public String getLinkman() { return linkman; }
        public String getPhone() { return phone; }
        public String getEmail() { return email; }
        public String getBank_user() { return bank_user; }
        public String getBank_card() { return bank_card; }
        public String getBank_sn() { return bank_sn; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getArea() { return area; }
        public String getAddress() { return address; }
        public String getBusiness_sun() { return business_sun; }
        public String getSignature() { return signature; }
        public String getShop_img() { return shop_img; }
    }
}
