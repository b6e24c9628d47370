/*
 * Finds the activity's list view and stores it in its listView field, and unbind clears that field
 * again.
 */
package net.duohuo.magappx.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds listView. unbind() clears it and can be called once.
 */
public class VideoAlbumListActivity_ViewBinding implements Unbinder {

	private VideoAlbumListActivity target;

	public VideoAlbumListActivity_ViewBinding(VideoAlbumListActivity target) {
		// With no source given, the activity's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public VideoAlbumListActivity_ViewBinding(VideoAlbumListActivity target, View source) {
		this.target = target;

		// Throws when no view with id listview exists or when it is not a MagListView; the quoted
		// name appears in that error.
		target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
	}

	@Override
	public void unbind() {
		// The target is read once into a local, so the check and the clearing use the same
		// reference; a second unbind throws.
		VideoAlbumListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
	}
}
