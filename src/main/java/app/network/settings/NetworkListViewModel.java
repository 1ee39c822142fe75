/*
 * Keeps the country and time zone lists and the picked entry for the network list screens as
 * LiveData.
 */
package app.network.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * 網路清單設定 ViewModel，管理國家與時區列表資料。
 */
public final class NetworkListViewModel extends AndroidViewModel {

    /**
     * ViewModel 構造函数。
     */
    public NetworkListViewModel(Application application) {
        super(application);
    }

    // —— LiveData 狀態管理 —— //
    public final MutableLiveData<List<String>> countriesData = new MutableLiveData<>();
    /**
     * countries is the same object as countriesData, and timeZones the same as timeZonesData, so
     * observers of either name see every update.
     */
    public final MutableLiveData countries = countriesData;

    public final MutableLiveData<List<String>> timeZonesData = new MutableLiveData<>();
    public final MutableLiveData timeZones = timeZonesData;

    /**
     * Has no initial value, so getValue returns null until a country is set.
     */
    public final MutableLiveData selectedCountry = new MutableLiveData<>();

    /**
     * Starts at -1; selectedIndex and events below are aliases of this same object.
     */
    public final MutableLiveData<Integer> selectedIndexData = new MutableLiveData<>(-1);
    public final MutableLiveData selectedIndex = selectedIndexData;
    // The search and pick listeners post the picked index under this name.
    public final MutableLiveData events = selectedIndexData;

}
