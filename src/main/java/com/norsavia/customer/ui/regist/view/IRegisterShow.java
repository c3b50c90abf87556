/*
 * View callback that receives the parsed RegisterEntity returned by the request.
 */
package com.norsavia.customer.ui.regist.view;

import com.norsavia.customer.entity.RegisterEntity;

public interface IRegisterShow {
    void OnRegisterShow(RegisterEntity registerEntity);

}
