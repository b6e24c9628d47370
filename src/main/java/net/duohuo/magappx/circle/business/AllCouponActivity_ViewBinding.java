/*
 * Binds AllCouponActivity's list view and two colour resources from a root view, and clears the
 * view reference again when unbind is called.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllCouponActivity_ViewBinding implements Unbinder {

	private AllCouponActivity target;

	public AllCouponActivity_ViewBinding(AllCouponActivity target) {
		// Uses the window's decor view as the root for the lookups.
		this(target, target.getWindow().getDecorView());
	}

	public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
		this.target = target;

		// ButterKnife throws if the listview id is missing from the layout.
		target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);

		Context context = source.getContext();
		target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
		target.white = ContextCompat.getColor(context, R.color.white);
	}

	@Override
	public void unbind() {
		AllCouponActivity target = this.target;
		// A second unbind throws, since target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
	}
}
