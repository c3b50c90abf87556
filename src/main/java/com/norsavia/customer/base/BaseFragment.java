/*
 * Calls onVisible() from two paths: when the visibility hint turns true while the fragment is
 * resumed with a view, and on each resume while the hint is already true.
 */
package com.norsavia.customer.base;

import android.support.v4.app.Fragment;

/** Base of the app's fragments: calls onVisible() whenever the resumed page becomes visible. */
public class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && getView() != null) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && getView() != null) {
            onVisible();
        }
    }

    /**
     * Empty by default for subclasses to override. It may run many times, once per qualifying
     * resume or hint change.
     */
    protected void onVisible() {
    }

    public static boolean isChinaPhoneLegal(String str) {
        return BaseActivity.isChinaPhoneLegal(str);
    }
}
