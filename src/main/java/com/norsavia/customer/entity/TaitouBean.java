/*
 * Holds a status code and a list of saved invoice titles. Each has an id, title text, tax number,
 * a company address-and-phone string and a bank account string.
 */
package com.norsavia.customer.entity;

import java.util.List;

/** Invoice titles (Invoice/user_invoice_list). */
public class TaitouBean {

    private int rescode;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * id is text, so matching a chosen title compares strings.
         */
        private String id, invoice_title, tax_number, company_address_phone, company_bank_num;

        public String getId() { return id; }
        public String getInvoice_title() { return invoice_title; }
        public String getTax_number() { return tax_number; }
        public String getCompany_address_phone() { return company_address_phone; }
        public String getCompany_bank_num() { return company_bank_num; }
    }
}
