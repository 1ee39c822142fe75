package registration;

import android.app.Dialog;
import android.content.Context;

import com.lorsara.telrotra.Registration.RegisterMainViewFragment;

/**
 * The dialog the registration page opens from its edit link (ClickDispatcher kind 7), which shows
 * it with a transparent window and the pause animation. Its caller only creates and shows it; what
 * it holds is not named anywhere in the code, so it is a plain dialog of the page's context.
 */
public final class PauseDialog {
    public final Dialog dialog;
    public final RegisterMainViewFragment fragment;

    public PauseDialog(Context context, RegisterMainViewFragment fragment) {
        this.fragment = fragment;
        this.dialog = new Dialog(context);
    }
}
