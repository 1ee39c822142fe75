/*
 * Runs one of three actions on a splash-setting activity, chosen by mode. Mode 0 saves the
 * settings, mode 1 compresses the cropped image and hands the file back on the main thread, and
 * any other value finishes the activity.
 */
package app.ssid;

import android.os.Handler;
import android.os.Looper;

import app.fragment.strict.ActionRunnable;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;

import java.io.File;

// region :: Lambda

@SuppressWarnings({"KotlinInternalInJava", "ClassCanBeRecord"})
public final class FragmentTaskRunnable implements Runnable
{
  public final SplashSettingActivity owner;
  public final int mode;

  public FragmentTaskRunnable(SplashSettingActivity target, int targetMode)
  {
    mode = targetMode;
    owner = target;
  }

  // endregion

  @Override
  public final void run()
  {
    switch (mode)
    {
      case 0 -> owner.saveSettings();
      case 1 ->
      {
        final SplashSettingActivity selfFragment = owner;
        // Compression runs on whichever thread calls run.
        final File file = selfFragment.templatePresenter.compressImage(selfFragment.cropUri);
        // The result is posted to the main looper inside an ActionRunnable, so what follows runs
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(5, selfFragment, file));
      }
      default -> owner.finish();
    }
  }

}
