/*
 * Holds the LED indicator image state for one device model. The constructor picks a pair of
 * drawable ids from the lower-cased model name and exposes the first as the current icon. It then
 * launches LedIndicatorPoller on the default dispatcher within the view model scope. The launched
 * job is kept so onCleared can cancel it, and the volatile cleared flag is false while the view
 * model is active and true again after it is cleared.
 */
package app.registration;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class LedIndicatorViewModel extends AndroidViewModel {

    /**
     * Untyped alias of currentLedIcon; both refer to the same LiveData object.
     */
    public final MutableLiveData ledIcon;
    public final MutableLiveData<Integer> currentLedIcon;
    public Job job;
    /**
     * Volatile so that a write on one thread, such as the main thread in onCleared, is visible to
     * code on default-dispatcher threads. It starts true and is set false only near the end of the
     * constructor.
     */
    public volatile boolean cleared = true;
    public final ArrayList<Integer> ledList;

    @Override
    public final void onCleared() {
        // The flag is set before cancelling, so any code checking it sees the cleared state no
        // later than the cancellation.
        cleared = true;
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        super.onCleared();
    }

    public LedIndicatorViewModel(Application application, String model) {
        super(application);
        ArrayList list;
        Intrinsics.checkNotNullParameter(application, "application");

        // model is dereferenced without a null check, so a null model throws NullPointerException.
        // Lower-casing with Locale.ROOT makes the match case-insensitive; for example,
        // "EWS850-FIT" selects the ews850 pair.
        String lowerCase = model.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        int hashCode = lowerCase.hashCode();
        // This works like a string switch: each hash is confirmed with equals, because different
        // strings can share a hash. Any name outside the five listed, including one that matches a
        // hash but fails equals, falls back to the ews357 pair.
        if (hashCode != -507131786) {
            if (hashCode != -508978828) {
                if (hashCode != -565313609) {
                    if (hashCode != -564390088) {
                        if (hashCode == -428303626 && lowerCase.equals("ews850-fit")) {
                            list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews850_on), Integer.valueOf(R.drawable.ic_led_indicator_ews850_off)});
                        } else {
                            list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
                        }
                    } else if (lowerCase.equals("ews357-fit")) {
                        list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
                    } else {
                        list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
                    }
                } else if (lowerCase.equals("ews356-fit")) {
                    list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews356_on), Integer.valueOf(R.drawable.ic_led_indicator_ews356_off)});
                } else {
                    list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
                }
            } else {
                if (lowerCase.equals("ews375-fit")) {
                    list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews375_on), Integer.valueOf(R.drawable.ic_led_indicator_ews375_off)});
                } else {
                    list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
                }
            }
        } else if (lowerCase.equals("ews377-fit")) {
            list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews377_on), Integer.valueOf(R.drawable.ic_led_indicator_ews377_off)});
        } else {
           list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_led_indicator_ews357_on), Integer.valueOf(R.drawable.ic_led_indicator_ews357_off)});
        }

        // Every branch lists the "on" drawable at index 0 and the "off" drawable at index 1.
        this.ledList = list;

        // The initial icon is therefore always the "on" drawable of the chosen model.
        this.currentLedIcon = new MutableLiveData<>(this.ledList.get(0));
        this.ledIcon = this.currentLedIcon;
        // Set to false before the launch, so the poller starts with the flag already false.
        cleared = false;

        Job previousJob = this.job;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // CoroutineStart.DEFAULT schedules the poller at once; viewModelScope is cancelled when
        // the view model is cleared.
        this.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LedIndicatorPoller(this));
    }


}
