/*
 * Model contract that starts a shop data load and reports its results to the given RxJava
 * Observer.
 */
package com.norsavia.customer.ui.shop.modle;

import rx.Observer;

public interface ShopLoadData {
    public void ShopLoadData(Observer observer);
}
