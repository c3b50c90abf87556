/*
 * View callback that receives the Phoneyzm response after a successful request.
 */
package com.norsavia.customer.ui.regist.registyzm.view;

import com.norsavia.customer.entity.Phoneyzm;

public interface YzmRegisterShow {
    void OnRegisterShow(Phoneyzm phoneyzm);
}
