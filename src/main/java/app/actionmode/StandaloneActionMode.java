/*
 * Implements an action mode on top of an ActionBarContextView: title, subtitle, custom view and
 * the title-optional flag are delegated to that view, while the menu is a MenuBuilder this mode
 * owns. The mode registers itself as the menu's callback, so a selected item goes to the
 * ActionModeCallback and a menu mode change re-runs the prepare step and opens the overflow.
 * finish runs the destroy callback at most once.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context mContext;
    public ActionBarContextView mContextView;

    public boolean mFinished;

    public ActionMode.ActionModeCallback mCallback;

    public MenuBuilder mMenu;

    /**
     * Held weakly so the mode does not keep the custom view alive; getCustomView returns null once
     * the view is collected or was never set.
     */
    public WeakReference<View> mCustomView;

    public StandaloneActionMode(Context context, ActionBarContextView view, ActionMode.ActionModeCallback callback) {
        mContext = context;
        mContextView = view;
        mCallback = callback;

        // The menu uses the context view's context rather than mContext.
        mMenu = new MenuBuilder(view.getContext());
        mMenu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Routes menu events to onMenuItemSelected and onMenuModeChange below.
        mMenu.setCallback(this);
    }

    @Override
    public void setTitleOptional(boolean optional) {
        // Written to the base field as well, but isTitleOptional reads the view's value instead.
        mTitleOptional = optional;
        mContextView.setTitleOptional(optional);
    }

    @Override
    public void finish() {
        // Makes finish idempotent, so onDestroyActionMode is delivered only once.
        if (mFinished) {
            return;
        }
        mFinished = true;
        mCallback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return mCustomView != null ? mCustomView.get() : null;
    }

    @Override
    public MenuBuilder getMenu() {
        return mMenu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call, bound to the context view's context.
        return new androidx.appcompat.view.SupportMenuInflater(mContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return mContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return mContextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Only asks the callback to prepare the menu again; its boolean result is not used.
        mCallback.onPrepareActionMode(this, mMenu);
    }

    @Override
    public boolean isTitleOptional() {
        return mContextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        mContextView.setCustomView(view);
        mCustomView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitleResource(int resId) {
        // Resource ids resolve through mContext, then go through setSubtitle like plain text.
        setSubtitle(mContext.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mContextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitleResource(int resId) {
        setTitle(mContext.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        mContextView.setTitle(title);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return mCallback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        mContextView.showOverflowMenu();
    }

}
