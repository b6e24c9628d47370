// Stand-in for the MagicIndicator library's MagicIndicator (no registry serves the library): the
// indicator bar's view. The app only places and binds it, so it holds no more than a LinearLayout.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the library's MagicIndicator, which extends FrameLayout and draws through a navigator set
 * with setNavigator, this stub is a bare LinearLayout.
 */
public class MagicIndicator extends LinearLayout {
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
