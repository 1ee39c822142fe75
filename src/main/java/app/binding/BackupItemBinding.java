/*
 * Binds a list row whose root is a LinearLayout with eight mapped child views, none of which
 * receive data here. The constructor maps the views, tags the root with this binding and calls
 * invalidateAll; executeBindings then only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorsara.telrotra.R;

public final class BackupItemBinding extends LinearLayoutBinding {
	/**
	 * Maps layout view ids to slots in the array built by mapBindings. Slot 0 is the root
	 * LinearLayout and is not listed, so the nine slots cover 0 plus ids 1 through 8.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		VIEW_ID_MAP.put(R.id.tv_backup, 1);
		VIEW_ID_MAP.put(R.id.network, 2);
		VIEW_ID_MAP.put(R.id.tv_network, 3);
		VIEW_ID_MAP.put(R.id.iv_protect, 4);
		VIEW_ID_MAP.put(R.id.tv_creator, 5);
		VIEW_ID_MAP.put(R.id.tv_time, 6);
		VIEW_ID_MAP.put(R.id.iv_detail, 7);
		VIEW_ID_MAP.put(R.id.divider, 8);
	}

	/**
	 * Holds -1 (every bit set) until invalidateAll in the constructor replaces it with 1. Zero
	 * means no binding is pending.
	 */
	public long dirtyFlags = -1L;

	public BackupItemBinding(DataBindingComponent _bindingComponent, View root) {
		this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 9, null, BackupItemBinding.VIEW_ID_MAP));
	}

	private BackupItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
		super(_bindingComponent, root, (LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;

		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L ? true : false;
		}

	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;

		}

		this.requestRebind();
	}
}
