/*
 * Model contract that starts the password-update request and delivers its result to the given
 * Observer.
 */
package com.norsavia.customer.ui.updatapwd.modle;

import rx.Observer;

public interface IUpdata {
    void OnLoginData(Observer observer);
}
