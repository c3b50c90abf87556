/*
 * Contract for starting a load whose result is delivered to the given Observer.
 */
package com.norsavia.customer.ui.alipay.keyongcoupon.modle;

import rx.Observer;

public interface KeyLoadData {
    void KeyLoadData(Observer observer);
}
