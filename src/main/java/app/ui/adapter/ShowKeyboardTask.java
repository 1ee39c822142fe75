/*
 * Requests the soft keyboard for the panel's note field with SHOW_IMPLICIT; as a Runnable it can
 * be posted to run later.
 */
package app.ui.adapter;

import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {

    public final PhotoNoteEditView panel;

    public ShowKeyboardTask(PhotoNoteEditView panelController) {
        this.panel = panelController;
    }

    @Override
    public final void run() {
        ((InputMethodManager) panel.context.getSystemService("input_method")).showSoftInput(panel.noteEditText, InputMethodManager.SHOW_IMPLICIT);
    }



}
