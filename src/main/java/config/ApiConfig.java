package config;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Endpoints of the mini cloud (a cloud that runs on a device of the local network and is found by
 * Bonjour), and two navigation helpers of the screens.
 */
public final class ApiConfig {
    /** The mini cloud's API; a Bonjour sign-in sets it to the found device's address. */
    public static String baseUrl = "http://127.0.0.1:8080/api/v1";

    private ApiConfig() {
    }

    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        NavigationUI.setupActionBarWithNavController(activity, navController, configuration);
    }

    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
        return callback;
    }
}
