/*
 * Holds invoice-history replies: a status code, a message and one record per invoice request. Each
 * record joins the invoice title and tax data with the amount and remark. It also holds the
 * fleet's name, postal and contact data, the requester's own contact, and the invoiced trip's
 * route, time, flight and type. Records are Serializable, so a single one can be handed on by Java
 * serialization apart from the list reply.
 */
package com.norsavia.customer.entity;

import java.io.Serializable;
import java.util.List;

/** Invoice history (Invoice/user_invoice_log). */
public class HistoryFapiaoBean {

    private int rescode;
    private String resmsg;
    private List<DataBean> data;

    public int getRescode() { return rescode; }
    public String getResmsg() { return resmsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Every field is a String, so no field value can block serialization. There is no declared
         * serialVersionUID, so adding or removing a field changes the computed id, and copies
         * serialized earlier will not read back.
         */
        private String status, title, tax_number, company_address_phone, company_bank_num, money,
                remark, motorcade_name, post, motorcade_address, motorcade_linkman,
                motorcade_phone, linkman, phone, address, order_form, time, total_money, form_type,
                from_city, form_address, to_city, to_address, terminal, flight, type;

        public String getStatus() { return status; }
        public String getTitle() { return title; }
        public String getTax_number() { return tax_number; }
        public String getCompany_address_phone() { return company_address_phone; }
        public String getCompany_bank_num() { return company_bank_num; }
        public String getMoney() { return money; }
        public String getRemark() { return remark; }
        public String getMotorcade_name() { return motorcade_name; }
        public String getPost() { return post; }
        public String getMotorcade_address() { return motorcade_address; }
        public String getMotorcade_linkman() { return motorcade_linkman; }
        public String getMotorcade_phone() { return motorcade_phone; }
        public String getLinkman() { return linkman; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
        public String getOrder_form() { return order_form; }
        public String getTime() { return time; }
        public String getTotal_money() { return total_money; }
        public String getForm_type() { return form_type; }
        public String getFrom_city() { return from_city; }
        public String getForm_address() { return form_address; }
        public String getTo_city() { return to_city; }
        public String getTo_address() { return to_address; }
        public String getTerminal() { return terminal; }
        public String getFlight() { return flight; }
        public String getType() { return type; }
    }
}
