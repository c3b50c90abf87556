/*
 * Loading step of the history request, which takes the rx Observer that receives the loaded data.
 */
package com.norsavia.customer.ui.qiandao.jilu.modle;

import rx.Observer;

public interface QiandaojiluLoadData {
    void QiandaojiluLoadData(Observer observer);
}
