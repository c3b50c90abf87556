package com.norsavia.customer.ui.updatapwd.view;

import com.norsavia.customer.entity.LoginEntity;

/** View half of the password reset: Pupdata hands it the server's reply. */
public interface UpdataShow {
    void UpdataShow(LoginEntity loginEntity);

    void UpdataError();
}
