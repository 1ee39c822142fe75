package sh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.R;

/**
 * Page 1 of NotificationSettingActivity: the app-notification switch. It stays disabled until the
 * settings are loaded; a change shows the screen's save button.
 */
public final class NotificationFragment extends Fragment {
    public SwitchCompat appNotificationSwitch;
    public boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        appNotificationSwitch = root.findViewById(R.id.sw_app_notification);
        appNotificationSwitch.setOnClickListener(v -> ((NotificationSettingActivity) requireActivity()).setSaveVisible(true));
        isLoaded = true;
        return root;
    }
}
