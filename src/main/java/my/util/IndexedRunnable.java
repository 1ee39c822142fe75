/*
 * Runnable whose action depends on kind. Kind 0 passes the target to
 * BonjourWatcher.runTimeoutCheck. Any other kind casts the target to an SsidViewHolder and sets
 * enableSelection to true on its adapter.
 */
package my.util;

import app.ui.adapter.SsidListAdapter2;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BonjourWatcher.runTimeoutCheck((BonjourWatcher) this.target);
                return;
            default:
                SsidListAdapter2.SsidViewHolder holder = (SsidListAdapter2.SsidViewHolder) target;
                holder.adapter.enableSelection = true;
                return;
        }
    }
}
