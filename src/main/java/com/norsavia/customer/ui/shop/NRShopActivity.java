/*
 * Sets up the mall's title and back button, then places the goods fragment.
 */
package com.norsavia.customer.ui.shop;

import android.os.Bundle;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;

// NRB mall: hosts the goods page NrShopShoppingFragment.
public class NRShopActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nrshop_layout);
        initTitle(R.string.title_nrshop);
        initBack();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shop, new NrShopShoppingFragment()).commit();
        }
    }
}
