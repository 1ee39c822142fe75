/*
 * Lets firmware-upgrade code report a titled message and signal completion.
 */
package app.firmware;

public interface FwUpgradeCallback {

	public void showMessage(String title, String message);

	public void onFinished();
}
