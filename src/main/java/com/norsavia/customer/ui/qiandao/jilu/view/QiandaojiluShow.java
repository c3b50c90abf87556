/*
 * View callback that receives the loaded sign-in record entity.
 */
package com.norsavia.customer.ui.qiandao.jilu.view;

import com.norsavia.customer.entity.QidadaojiluEntity;

public interface QiandaojiluShow {
    void QiandaojiluShowData(QidadaojiluEntity moudle);
}
