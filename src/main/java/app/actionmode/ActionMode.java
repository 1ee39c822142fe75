/*
 * Defines the contract for a contextual action mode: a title and subtitle, an optional custom
 * view, a menu and its inflater, plus a callback interface told when the mode is created,
 * prepared, has an item clicked and is destroyed. Subclasses supply every behaviour; the base only
 * holds two shared fields.
 */
package app.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {
    /**
     * Free slot for caller data; nothing in this class reads or writes it.
     */
    public Object mTag;

    /**
     * Shared flag for the title-optional setting; a subclass may keep it in step with its view.
     */
    public boolean mTitleOptional;

    /**
     * An implementation forwards its menu and lifecycle events through these methods, passing
     * itself as the mode.
     */
    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionMode mode, MenuBuilder menu);

        boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleResource(int subtitleRes);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleResource(int titleRes);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
