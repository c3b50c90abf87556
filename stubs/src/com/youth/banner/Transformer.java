// Stand-in for youth Banner 1.4's page animations.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer DepthPage = (page, p) -> {
        boolean behind = p > 0 && p <= 1;
        float scale = behind ? 0.75f + 0.25f * (1 - p) : 1;
        page.setAlpha(p < -1 || p > 1 ? 0 : behind ? 1 - p : 1);
        page.setTranslationX(behind ? page.getWidth() * -p : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    };
}
