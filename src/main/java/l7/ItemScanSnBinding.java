package l7;

import android.widget.FrameLayout;

import app.binding.AddAnotherStepBinding;

/**
 * Views of the fragment_registration_success layout: the root and the included result block.
 */
public final class ItemScanSnBinding {
    public final int variant;
    public final FrameLayout root;
    public final AddAnotherStepBinding contentView;

    public ItemScanSnBinding(int variant, FrameLayout root, AddAnotherStepBinding contentView) {
        this.variant = variant;
        this.root = root;
        this.contentView = contentView;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
