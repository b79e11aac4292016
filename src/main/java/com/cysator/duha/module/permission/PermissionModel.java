/*
 * Holds the permission items shown for a set of requested Android permissions and refreshes them
 * when a grant state changes. init converts the permission names into items and posts them through
 * the permissionStatus LiveData. checkStatus re-queries each item against the application context
 * and, on the first difference, rebuilds the whole list from the names that convert kept.
 */
package com.cysator.duha.module.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cysator.duha.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import permission.PermissionItem;

import app.session.AppSession;

public final class PermissionModel extends ViewModel {
	private MutableLiveData<List<PermissionItem>> permissionStatus = new MutableLiveData<>();
	private List<String> permissions;

	public PermissionModel() {
		permissions = CollectionsKt.emptyList();
	}

	/**
	 * Also records the list as permissions so checkStatus can rebuild from it. Names outside the
	 * four handled ones are skipped, and duplicates give duplicate items: CAMERA plus INTERNET
	 * yields one camera item, while permissions keeps both names.
	 */
	private final List<PermissionItem> convert(List<String> list) {
		permissions = list;
		ArrayList<PermissionItem> result = new ArrayList<>();

		for (final String p : list) {
			switch (p) {
				case "android.permission.CAMERA":
					result.add(new PermissionItem(R.string.label_permission_camera, R.drawable.ic_permission_camera, new String[] {p}));
					break;
				case "android.permission.READ_PHONE_STATE":
					result.add(new PermissionItem(R.string.label_permission_phone, R.drawable.ic_permission_pone, new String[] {p}));
					break;
				case "android.permission.RECORD_AUDIO":
					result.add(new PermissionItem(R.string.label_permission_rec, R.drawable.ic_permission_rec, new String[] {p}));
					break;
				case "android.permission.READ_EXTERNAL_STORAGE":
					result.add(new PermissionItem(R.string.label_permission_storage, R.drawable.ic_permission_storage, new String[] {p}));
			}
		}

		return result;
	}

	/**
	 * Does nothing until init has posted a non-empty list.
	 */
	public final void checkStatus() {
		boolean hasItems = false;
		List<PermissionItem> uslist = this.permissionStatus.getValue();
		if (uslist != null && !uslist.isEmpty()) {
			hasItems = true;
		}

		if (hasItems) {
			uslist = this.permissionStatus.getValue();

			boolean changed = false;
			Iterator<PermissionItem> iterator = uslist.iterator();

			while (true) {
				if (!iterator.hasNext()) {
					break;
				}

				PermissionItem item = iterator.next();
				boolean granted = item.checkGranted(AppSession.getAppContext());
				if (granted != item.isGranted()) {
					// The item is updated in place before the whole list is replaced.
					item.setGranted(granted);
					changed = true;
				}

				// rebuild the list once any permission state has changed
				if (changed) {
					// setValue must run on the main thread, as LiveData requires; items after this
					// one are not checked once the list is rebuilt.
					this.permissionStatus.setValue(this.convert(this.permissions));
					break;
				}
			}
		}
	}

	public final MutableLiveData<List<PermissionItem>> getPermissionStatus() {
		return this.permissionStatus;
	}

	public final void init(List<String> permissions) {
		this.permissionStatus.setValue(this.convert(permissions));
	}

	/**
	 * Observers registered on the previous instance stay there and do not see later updates.
	 */
	public final void setPermissionStatus(MutableLiveData<List<PermissionItem>> permissionStatus) {
		this.permissionStatus = permissionStatus;
	}
}
