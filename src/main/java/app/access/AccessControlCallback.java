package app.access;

import app.ui.adapter.AccessControlAdapter;

/**
 * The listener an access control list is built with (app.tensor.ActionDispatcher, whose target is
 * the screen that shows the list).
 */
public interface AccessControlCallback extends AccessControlAdapter.AccessListener {
}
