/*
 * Callback contract through which a view receives a Phoneyzm result to show.
 */
package com.norsavia.customer.ui.shop.buyaddress.view;

import com.norsavia.customer.entity.Phoneyzm;

public interface BuyShowData {
    void BuyShowData(Phoneyzm phoneyzm);
}
