/*
 * Display helpers: dp to pixels for a context, and the screen's width and height in pixels from
 * the application context.
 */
package net.duohuo.core.util;

import android.content.Context;

import net.duohuo.core.ioc.Ioc;

public class IUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // is 27.5, plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return Ioc.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Ioc.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }
}
