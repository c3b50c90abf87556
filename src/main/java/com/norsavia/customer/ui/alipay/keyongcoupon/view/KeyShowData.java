/*
 * View callback that receives the coupon entity returned by the presenter.
 */
package com.norsavia.customer.ui.alipay.keyongcoupon.view;

import com.norsavia.customer.entity.KeyCouponentity;

public interface KeyShowData {
    void KeyShowData(KeyCouponentity data);
}
