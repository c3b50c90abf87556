/*
 * View callback that receives the sign-in reply entity.
 */
package com.norsavia.customer.ui.qiandao.view;

import com.norsavia.customer.entity.QiandaoEntity;

public interface QiandaoShow {
    void QiandaoShowData(QiandaoEntity moudle);
}
