package app.dashboard;

import android.view.View;

/**
 * The shared click dispatcher under the name most screens construct it by: hands each click on to
 * DialogCloseListener, whose caseIndex cases (0-28) are this dispatcher's cases.
 */
public final class ClickActionDispatcher implements View.OnClickListener {
    public final DialogCloseListener target;

    public ClickActionDispatcher(int caseIndex, Object owner) {
        this.target = new DialogCloseListener(caseIndex, owner);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
