/*
 * Gives every screen a shared frame and helpers. setContentView wraps the layout, wires the back
 * button, then binds views and injects; setTitle, getNavigator and the progress methods work on
 * that frame afterwards. The swipe-back layout is attached in onPostCreate, after the content
 * exists, and the enable flag is kept so a call made earlier still applies.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import net.duohuo.core.ProxyTool;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.CustomerDialog;

import butterknife.ButterKnife;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base of the app's screens. setContentView puts the navigator bar (layout navigator_bar) above a
 * layout that draws no top of its own (no navigator_bar, no blank_for_statue), then binds the
 * views and injects the extras. A drag from the left edge closes the screen unless
 * setSwipeBackEnable(false).
 */
public class MagBaseActivity extends AppCompatActivity {
    private CustomerDialog progress;
    private SwipeBackLayout swipeBack;
    private boolean swipeBackEnable = true;

    @Override
    public void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null);
        if (content.findViewById(R.id.navigator_bar) == null && content.findViewById(R.id.blank_for_statue) == null) {
            LinearLayout box = (LinearLayout) getLayoutInflater().inflate(R.layout.navigator_bar, null);
            // Height 0 with weight 1 lets the content take all the height left below the bar.
            box.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content = box;
        }
        // The views must be in the window before findViewById, ButterKnife.bind and
        // ProxyTool.inject below can reach them.
        super.setContentView(content);
        View back = findViewById(R.id.navi_back);
        if (back != null) {
            // The click is only set when the layout has a navi_back view.
            back.setOnClickListener(v -> finish());
        }
        ButterKnife.bind(this);
        ProxyTool.inject(this);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // This is null when the layout brought its own top without a navi_title; then only the
        // window title changes.
        TextView titleV = findViewById(R.id.navi_title);
        if (titleV != null) {
            titleV.setText(title);
        }
    }

    public Navigator getNavigator() {
        // Call only after setContentView; Navigator does not check for a missing bar, so a layout
        // without navigator_bar fails on first use.
        return new Navigator(findViewById(R.id.navigator_bar));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // Any dialog still showing is dismissed first, so two calls leave one dialog, showing the
        // last message.
        hideProgress();
        progress = new CustomerDialog(this, msg);
        progress.show();
    }

    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBack = SwipeBackLayout.attach(this);
        swipeBack.setEnableGesture(swipeBackEnable);
    }

    public void setSwipeBackEnable(boolean enable) {
        // The flag is kept so a call made before onPostCreate still applies once the layout is
        // attached.
        swipeBackEnable = enable;
        if (swipeBack != null) {
            swipeBack.setEnableGesture(enable);
        }
    }

    /** The navigator bar: views added go before the action, which setAction shows. */
    public static class Navigator {
        private final ViewGroup bar;

        Navigator(ViewGroup bar) {
            this.bar = bar;
        }

        public void addView(View view) {
            // Inserting at the action's index puts the view just before it; with weight 1 the
            // added views share the free width.
            bar.addView(view, bar.indexOfChild(bar.findViewById(R.id.navi_action)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        public void setAction(int drawable, View.OnClickListener listener) {
            ImageView action = bar.findViewById(R.id.navi_action);
            action.setImageResource(drawable);
            action.setOnClickListener(listener);
            action.setVisibility(View.VISIBLE);
        }
    }
}
