/*
 * Callback that receives a selected index.
 */
package app.ui.adapter;

public interface IndexSelectListener {

    void onIndexSelected(int index);
}
