/*
 * Each run calls the controller's countdown again with one second fewer, so a chain of posted runs
 * ticks the reboot button down to zero.
 */
package app.ui.adapter;

public final class CountdownRunnable implements Runnable {
    public final DeviceDetailController owner;
    public final int remaining;

    public CountdownRunnable(DeviceDetailController owner, int remaining) {
        this.owner = owner;
        this.remaining = remaining;
    }

    @Override
    public final void run() {
        owner.startCountdown(remaining - 1);
    }
}
