/*
 * Handles taps on buttons owned by the login activity, with the constructor's kind choosing the
 * action. Kind 0 opens the app's store listing, trying the store app first and falling back to a
 * browser page if no store app can take the intent. Any other kind closes the activity's current
 * error dialog and clears the activity's reference to it.
 */
package app.signup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsara.telrotra.Login.Activity_Login;

import java.lang.ref.WeakReference;

import app.dialogs.RegularDialog;

public final class ActionClickListener2 implements android.view.View.OnClickListener{
 /**
  * Selects the branch in onClick: 0 opens the store listing, and every other value dismisses the
  * error dialog.
  */
 public final int kind;
    public final Activity_Login owner;

    public ActionClickListener2(Activity_Login owner, int kind){
        this.kind = kind;
        this.owner =owner;
     }

  @Override
    public final void onClick(View view) {
        switch (kind){

                    case 0:{
                       Context activity = this.owner;
                WeakReference<Activity_Login> reference = Activity_Login.instance;
      activity.getClass();
       try {
          // A store-scheme URI only resolves when a store app is installed; otherwise
          // startActivity throws ActivityNotFoundException and the catch block below retries with
          // an https page.
          activity.startActivity(
                  new Intent(
                          Intent.ACTION_VIEW,
                          Uri.parse("market://details?id=com.lorsara.telrotra")
                  )
          );
        } catch (ActivityNotFoundException e) {
                   // no store app installed, open the store page in a browser
                   activity.startActivity(
                      new Intent(
                                   Intent.ACTION_VIEW,
                                   Uri.parse("https://play.google.com/store/apps/details?id=com.lorsara.telrotra")
                               )
                       );
            }
            break;
        }
                    // Used for every kind other than 0, including the kind 1 that the login
                    // observer passes when it builds a notice dialog.
                    default:{
                        Activity_Login activity = this.owner;
                          RegularDialog dialog = activity.errorDialog;
                          // The null check makes a second tap, or a tap after the dialog was
                          // already cleared, do nothing instead of failing.
                          if (dialog != null) {
                              dialog.dismiss();
                              // Clearing the field lets later code see that no error dialog is
                              // showing, so a new one can be assigned without dismissing a stale
                              // instance.
                              activity.errorDialog = null;
                          }
                          break;
                    }
                }
            }
}
