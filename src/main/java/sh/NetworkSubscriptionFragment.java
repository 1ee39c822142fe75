package sh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.callbacks.RefreshListener;
import app.ui.adapter.NetworkSelectAdapter;
import my.util.EzmUtils;

/**
 * Page 0 of NotificationSettingActivity: one switch per network of the signed-in user; a network
 * whose switch is off is unsubscribed. The adapter exists from construction, so the settings task
 * can fill it before the page is shown.
 */
public final class NetworkSubscriptionFragment extends Fragment {
    public final NetworkSelectAdapter adapter =
            new NetworkSelectAdapter(new RefreshListener(1, this), new ArrayList<>(EzmUtils.getNetworkInfoMap().values()));
    public boolean isLoaded = false;
    public boolean modified = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_network_subscription, container, false);
        RecyclerView list = root.findViewById(R.id.rv_networks);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        isLoaded = true;
        return root;
    }

    public NotificationSettingActivity requireParentScreen() {
        return (NotificationSettingActivity) requireActivity();
    }
}
