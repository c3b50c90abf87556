/*
 * Finds the row whose six-digit prefix starts the card number and keeps that row's bank name and
 * card type. When no row matches, it keeps the unknown-bank name and an empty type.
 */
package com.norsavia.customer.entity;

/** Bank name and card type of a card number, looked up from its leading digits (BIN). */
public class BankInfoBean {

    private static final String[][] BINS = {
            {"622202", "中国工商银行", "借记卡"}, {"622208", "中国工商银行", "借记卡"},
            {"955880", "中国工商银行", "借记卡"}, {"622848", "中国农业银行", "借记卡"},
            {"622845", "中国农业银行", "借记卡"}, {"621661", "中国银行", "借记卡"},
            {"601382", "中国银行", "借记卡"}, {"621700", "中国建设银行", "借记卡"},
            {"436742", "中国建设银行", "借记卡"}, {"436728", "中国建设银行", "信用卡"},
            {"622260", "交通银行", "借记卡"}, {"622262", "交通银行", "借记卡"},
            {"622588", "招商银行", "借记卡"}, {"621483", "招商银行", "借记卡"},
            {"622575", "招商银行", "信用卡"}, {"622576", "招商银行", "信用卡"},
            {"622188", "中国邮政储蓄银行", "借记卡"}, {"621098", "中国邮政储蓄银行", "借记卡"},
            {"622909", "兴业银行", "借记卡"}};

    private String bankName = "未知银行", cardType = "";

    public BankInfoBean(String cardNumber) {
        // Every prefix is six characters long and none repeats, so at most one row can match and
        // table order never changes the result. The raw string is compared, so a number with a
        // leading space, or one shorter than six characters, never matches; a null number throws.
        for (String[] bin : BINS) {
            if (cardNumber.startsWith(bin[0])) {
                bankName = bin[1];
                cardType = bin[2];
                return;
            }
        }
    }

    public String getBankName() { return bankName; }
    public String getCardType() { return cardType; }
}
