/*
 * Model contract for starting the phone request and reporting to an Rx observer.
 */
package com.norsavia.customer.ui.regist.registyzm.modle;

import rx.Observer;

public interface YzmRegister {
    void OnRegisterData(Observer observer);

}
