/*
 * View contract that receives a loaded ShopEntity to show.
 */
package com.norsavia.customer.ui.shop.view;

import com.norsavia.customer.entity.ShopEntity;

public interface ShopShowData {
    void ShopShowData(ShopEntity shopEntity);
}
