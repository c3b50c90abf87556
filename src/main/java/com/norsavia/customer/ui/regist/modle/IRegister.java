/*
 * Model contract: start the registration request and report its result to the given observer.
 */
package com.norsavia.customer.ui.regist.modle;

import rx.Observer;

public interface IRegister {

    void OnRegisterData(Observer observer);
}
