// Stand-in for the SwipeBackLayout library's Utils (no registry serves the library).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class Utils {
    /** Lets the page below show through this activity's window. */
    public static void convertActivityToTranslucent(Activity activity) {
        // The library instead calls Activity.convertToTranslucent reflectively.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
