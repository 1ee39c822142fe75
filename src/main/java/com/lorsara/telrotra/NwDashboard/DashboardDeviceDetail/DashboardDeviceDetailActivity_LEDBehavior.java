/*
 * Shows how a device's LEDs behave in each state. onCreate picks a front-panel layout by matching
 * the model string and registers that layout's indicator ImageViews. It then builds the model's
 * LedState list and hands it to LedBehaviorAdapter, with this activity as the adapter's listener.
 * applyLedState ends the previous animators, resets every registered indicator, then tints and
 * animates the indicators the given state names. The animators list is shared between
 * applyLedState and onDestroy, which cancels whatever is still running. Only models outside the
 * ecw115 and ecw120 branches get an initialState, applied once at the end of onCreate.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LedBehaviorAdapter;
import base.BaseActivity;
import app.client.LedColorListener;
import app.client.LedFadeListener;
import app.clicks.ClickDispatcher;
import com.lorsara.telrotra.R;
import androidx.core.content.ContextCompat;
import vlan.RecyclerViewSetup;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardDeviceDetailActivity_LEDBehavior extends BaseActivity implements LedBehaviorAdapter.LedBehaviorListener {

    public static final int NONE = 0;

    public String model;
    public ConstraintLayout backLayout;
    public LinearLayout contentLayout;
    public RecyclerView recyclerView;
    /**
     * Which keys exist depends on the model: ecw115 registers only SINGLE, the others register
     * POWER, LAN, RADIO24 and RADIO5, and ecw120 also registers MESH. applyLedState skips any
     * state entry whose indicator is not a key here.
     */
    public final HashMap<LedState.LedIndicator, ImageView> indicators = new HashMap<>();
    // Initial/default LED state
    public LedState initialState = null;

    /**
     * Filled once in onCreate and given to the adapter as built, so the order of the add calls
     * below is the order the adapter receives.
     */
    public final ArrayList<LedState> states = new ArrayList<LedState>();
    /**
     * Holds only the animators of the state applied last. applyLedState and onDestroy both empty
     * it after stopping them.
     */
    public final ArrayList<Animator> animators = new ArrayList<Animator>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater;
        setContentView(R.layout.activity_dashboard_device_detail__led_behavior);

        setupToolbar(findViewById(R.id.toolbar), true);
        backLayout = findViewById(R.id.cl_back);
        contentLayout = findViewById(R.id.ll_layout);
        recyclerView = findViewById(R.id.rv);

        // A missing extra becomes an empty string. No substring check then matches, so the device
        // falls through to the model_220 layout and the blue colour map.
        model = getIntent().getStringExtra("PARAMS_MODEL");

        if (model == null) {
            model = "";
        }
        // The match is a case-insensitive substring test, and the first branch that matches wins.
        // For example, "ECW260-X" lowercases to a string containing "ecw260" and gets the
        // model_160 layout.
        String lowerModel = model.toLowerCase();
        if (lowerModel.contains("ecw115")) {
            inflater = LayoutInflater.from(this);
            inflater.inflate(R.layout.item_ap_model_115, contentLayout, true);

            // The ecw115 layout has a single LED, found under iv_none and registered under SINGLE.
            indicators.put(LedState.LedIndicator.SINGLE, findViewById(R.id.iv_none));
        } else {
            if (lowerModel.contains("ecw120")) {
                inflater = LayoutInflater.from(this);
                inflater.inflate(R.layout.item_ap_model_120, contentLayout, true);

            } else if (lowerModel.contains("ecw160") || lowerModel.contains("ecw260")) {
                inflater = LayoutInflater.from(this);
                inflater.inflate(R.layout.item_ap_model_160, contentLayout, true);
            } else if (lowerModel.contains("ews850-fit")) {
                inflater = LayoutInflater.from(this);
                inflater.inflate(R.layout.item_ap_model_850, contentLayout, true);
            } else {
                inflater = LayoutInflater.from(this);
                inflater.inflate(R.layout.item_ap_model_220, contentLayout, true);
            }
            // Get views
            indicators.put(LedState.LedIndicator.POWER, findViewById(R.id.iv_power));
            indicators.put(LedState.LedIndicator.LAN, findViewById(R.id.iv_lan));
            indicators.put(LedState.LedIndicator.RADIO24, findViewById(R.id.iv_radio24));
            indicators.put(LedState.LedIndicator.RADIO5, findViewById(R.id.iv_radio5));

            // Only the ecw120 layout is searched for iv_mesh. The other multi-LED layouts never
            // get a MESH key.
            if (lowerModel.contains("ecw120")) {
                indicators.put(LedState.LedIndicator.MESH, findViewById(R.id.iv_mesh));
            }
        }

        backLayout.setOnClickListener(new ClickDispatcher(12, this));

        // The state tables branch like the layouts, except that ecw160, ecw260, ews850-fit and
        // every other model share one generic table. Only the colour map below differs between
        // them.
        String mod = model.toLowerCase();

        if (mod.contains("ecw115")) {
            states.add(new LedState(LedState.LedEvent.CONNECTING_CLOUD,
                    LedState.LedMode.SLOW_FLASHING, new SingleOrangeLed()));
            states.add(new LedState(LedState.LedEvent.CONNECTED_CLOUD,
                    LedState.LedMode.SOLID_ON, new SingleBlueDefault()));
            states.add(new LedState(LedState.LedEvent.DISCONNECTED_CLOUD,
                    LedState.LedMode.FAST_FLASHING, new SingleOrangeDefaultAlt()));
            states.add(new LedState(LedState.LedEvent.FIRMWARE_UPGRADING,
                    LedState.LedMode.FAST_FLASHING, new SingleOrangeBlueDefault()));
            states.add(new LedState(LedState.LedEvent.RESET_DEFAULT,
                    LedState.LedMode.FAST_FLASHING, new SingleBlueLedMap()));
            states.add(new LedState(LedState.LedEvent.BLINKING,
                    LedState.LedMode.FLASHING, new SingleBlueLedMapAlt()));
        } else if (mod.contains("ecw120")) {
            states.add(new LedState(LedState.LedEvent.CONNECTING_CLOUD,
                    LedState.LedMode.FLASHING, new PowerOrangeDefaults()));
            states.add(new LedState(LedState.LedEvent.CONNECTED_CLOUD,
                    LedState.LedMode.SOLID_ON, new PowerOrangeDefaultsAlt()));
            states.add(new LedState(LedState.LedEvent.DISCONNECTED_CLOUD,
                    LedState.LedMode.FAST_FLASHING, new PowerOrangeDefaultsB()));
            states.add(new LedState(LedState.LedEvent.CONNECTED_LAN,
                    LedState.LedMode.SOLID_ON, new LanBlueDefaults()));
            states.add(new LedState(LedState.LedEvent.TRANSMITTING_LAN,
                    LedState.LedMode.FLASHING, new LanBlueDefaultsAlt()));
            states.add(new LedState(LedState.LedEvent.WIFI_INTERFACE_ON,
                    LedState.LedMode.SOLID_ON, new RadioBandDefaults()));
            states.add(new LedState(LedState.LedEvent.WIFI_TRANSMITTING,
                    LedState.LedMode.FLASHING, new RadioBandDefaultsAlt()));
            states.add(new LedState(LedState.LedEvent.FIRMWARE_UPGRADING,
                    LedState.LedMode.FAST_FLASHING, new FullDefaultLedMap()));
            states.add(new LedState(LedState.LedEvent.RESET_DEFAULT,
                    LedState.LedMode.FAST_FLASHING, new PowerOrangeDefaultsC()));
            states.add(new LedState(LedState.LedEvent.BLINKING,
                    LedState.LedMode.FLASHING, new FullDefaultLedMapAlt()));
            states.add(new LedState(LedState.LedEvent.MESH_CONNECTION,
                    LedState.LedMode.SOLID_ON, new MeshBlueDefault()));
        } else {
            // One map is passed to every constructor in this branch. LedState copies whatever map
            // it is given, so later changes to that argument do not reach a stored state.
            HashMap<LedState.LedIndicator, LedState.LedColor> colorMap = new HashMap<>();

            // Add color mapping for each indicator
            if (mod.contains("ews850-fit")) {
                // For ews850-fit, power and LAN are orange and both radios are green. Every other
                // generic model has an orange power LED and blue LAN and radio LEDs.
                colorMap.put(LedState.LedIndicator.POWER, LedState.LedColor.ORANGE);
                colorMap.put(LedState.LedIndicator.LAN, LedState.LedColor.ORANGE);
                colorMap.put(LedState.LedIndicator.RADIO24, LedState.LedColor.GREEN);
                colorMap.put(LedState.LedIndicator.RADIO5, LedState.LedColor.GREEN);
            } else {
                colorMap.put(LedState.LedIndicator.POWER, LedState.LedColor.ORANGE);
                colorMap.put(LedState.LedIndicator.LAN, LedState.LedColor.BLUE);
                colorMap.put(LedState.LedIndicator.RADIO24, LedState.LedColor.BLUE);
                colorMap.put(LedState.LedIndicator.RADIO5, LedState.LedColor.BLUE);
            }

            // Add all states
            initialState = new LedState(LedState.LedEvent.ALL_LIGHT_ON, LedState.LedMode.SOLID_ON, new AllPortLedMapAlt(colorMap));
            // initialState is never added to states. It is therefore not part of the adapter's
            // list and is shown only when the screen opens.
            states.add(new LedState(LedState.LedEvent.POWER_ON, LedState.LedMode.SOLID_ON, new CopyPowerLed(colorMap)));
            states.add(new LedState(LedState.LedEvent.CONNECTING_CLOUD, LedState.LedMode.SLOW_FLASHING, new PowerOnlyLedMap(colorMap)));
            states.add(new LedState(LedState.LedEvent.CONNECTED_CLOUD, LedState.LedMode.SOLID_ON, new PowerOnlyLedMapAlt(colorMap)));
            states.add(new LedState(LedState.LedEvent.FIRMWARE_UPGRADING, LedState.LedMode.SLOW_FLASHING, new AllPortLedMap(colorMap)));
            states.add(new LedState(LedState.LedEvent.RESET_DEFAULT, LedState.LedMode.FAST_FLASHING, new CopyPowerLedAlt(colorMap)));
            states.add(new LedState(LedState.LedEvent.BLINKING, LedState.LedMode.FLASHING, new CopyPowerLanRadioLeds(colorMap)));
            states.add(new LedState(LedState.LedEvent.RADIO24G_TRANSMITTING, LedState.LedMode.FAST_FLASHING, new CopyRadio24Led(colorMap)));
            states.add(new LedState(LedState.LedEvent.RADIO24G_ON, LedState.LedMode.SOLID_ON, new CopyRadio24LedAlt(colorMap)));
            states.add(new LedState(LedState.LedEvent.RADIO5G_TRANSMITTING, LedState.LedMode.FAST_FLASHING, new CopyRadio5Led(colorMap)));
            states.add(new LedState(LedState.LedEvent.RADIO5G_ON, LedState.LedMode.SOLID_ON, new CopyRadio5LedAlt(colorMap)));
            states.add(new LedState(LedState.LedEvent.CONNECTED_LAN, LedState.LedMode.SOLID_ON, new CopyLanLed(colorMap)));
            states.add(new LedState(LedState.LedEvent.TRANSMITTING_LAN, LedState.LedMode.SLOW_FLASHING, new CopyLanLedAlt(colorMap)));
        }


        // Set up RecyclerView
        LedBehaviorAdapter adapter = new LedBehaviorAdapter(states, this);
        RecyclerViewSetup.setupRecyclerView(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // Only the generic branch sets initialState. For ecw115 and ecw120 the indicators keep
        // whatever the inflated layout shows until a state is applied.
        if (initialState != null) {
            applyLedState(initialState);
        }
    }

    public final void applyLedState(LedState state) {
        // Stop any running animations
        for (Animator animator : animators) {
            // The old animators are ended before the reset loop below. Any final update they make
            // while ending is then overwritten with full alpha and the background tint.
            animator.end();
        }
        animators.clear();

        // Reset all indicators to default state
        for (ImageView iv : indicators.values()) {
            // Every registered indicator is reset, including those the new state does not name.
            // Those stay at the background colour with full opacity.
            iv.setAlpha(1f);
            iv.setColorFilter(ContextCompat.getColor(this, R.color.background_led_behavior));
        }
        // Apply colors and animations for each indicator
        for (HashMap.Entry<LedState.LedIndicator, LedState.LedColor> entry : state.indicatorColors.entrySet()) {
            ImageView indicator = indicators.get(entry.getKey());
            // The state names an indicator this model's layout lacks, so it is ignored.
            if (indicator == null) {
                continue;
            }

            // SOLID_ON gets no animator, only the static tint set below.
            if (state.mode != LedState.LedMode.SOLID_ON) {
                // Create animators based on mode
                ValueAnimator animator;
                // The two-colour period in seconds is 1.0 for SLOW_FLASHING, 0.5 for FAST_FLASHING
                // and 2.0 for FLASHING. For example, FAST_FLASHING animates a float from 0 to 0.5
                // over 500 ms, repeating until ended. LedColorListener receives that period plus
                // the orange and blue colours.
                if (entry.getValue() == LedState.LedColor.ORANGE_BLUE) {
                    // Blinking Orange/Blue
                    float duration = state.mode == LedState.LedMode.SLOW_FLASHING ? 1.0f :
                            state.mode == LedState.LedMode.FAST_FLASHING ? 0.5f : 2.0f;
                    ImageView[] views = {indicator};
                    int orangeColor = ContextCompat.getColor(this, R.color.orangePrimary);
                    int blueColor = ContextCompat.getColor(this, R.color.LedBlue);
                    animator = ValueAnimator.ofFloat(0.0f, duration);
                    animator.setDuration((long) (1000.0f * duration));
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new LedColorListener(duration, views, orangeColor, blueColor));
                } else {
                    // Single color fade animation
                    float duration = state.mode == LedState.LedMode.FAST_FLASHING ? 0.25f : 0.5f;

                    // Fade cycle time in seconds
                    float onoff = state.mode == LedState.LedMode.SLOW_FLASHING ? 1.0f :
                            state.mode == LedState.LedMode.FAST_FLASHING ? 0.5f : 2.0f;
                    ImageView[] views = {indicator};
                    // The value counts elapsed milliseconds within one cycle. SLOW_FLASHING gives
                    // onoff 1.0 and fade 0.5, so it counts 0 to 1000 over 1000 ms. FAST_FLASHING
                    // gives 0.5 and 0.25, so it counts 0 to 500. FLASHING gives 2.0 and 0.5, so it
                    // counts 0 to 2000. LedFadeListener receives both the cycle and the fade time.
                    float cycleMillis = 1000.0f * onoff;
                    animator = ValueAnimator.ofInt(0, (int) cycleMillis);
                    animator.setDuration((long) cycleMillis);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new LedFadeListener(onoff, duration, views));
                }
                // Animators are only collected here and started after the loop, so all indicators
                // of one state begin their cycles together.
                animators.add(animator);
            }

            int blinkColor;
            // For single colours the tint is set directly. ORANGE_BLUE falls to the continue
            // below, so its colour comes only from its animator's listener.
            if (entry.getValue() == LedState.LedColor.ORANGE) {
                blinkColor = ContextCompat.getColor(this, R.color.orangePrimary);
            } else if (entry.getValue() == LedState.LedColor.BLUE) {
                blinkColor = ContextCompat.getColor(this, R.color.LedBlue);
            } else if (entry.getValue() == LedState.LedColor.GREEN) {
                blinkColor = ContextCompat.getColor(this, R.color.LedGreen);
            } else {
                continue;
            }

            indicator.setColorFilter(blinkColor);
        }

        // Start all animators
        for (Animator animator : animators) {
            animator.start();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // cancel stops the listeners from touching views of a destroyed activity. Clearing the
        // list drops the references.
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        super.onDestroy();
    }

    // Inner class to represent an LED state
    public static final class LedState {
        public enum LedEvent {
            POWER_ON, CONNECTING_CLOUD, CONNECTED_CLOUD, FIRMWARE_UPGRADING,
            RESET_DEFAULT, BLINKING, RADIO24G_TRANSMITTING, RADIO24G_ON,
            RADIO5G_TRANSMITTING, RADIO5G_ON, CONNECTED_LAN, TRANSMITTING_LAN, DISCONNECTED_CLOUD, WIFI_INTERFACE_ON, WIFI_TRANSMITTING, MESH_CONNECTION, MESH_AUTO_PAIRING, ALL_LIGHT_ON
        }

        public enum LedMode {
            SOLID_ON, FLASHING, FAST_FLASHING, SLOW_FLASHING
        }

        public enum LedColor {
            ORANGE, BLUE, GREEN, ORANGE_BLUE
        }
        /**
         * SINGLE is registered only for the one-LED ecw115 layout. The other values are used by
         * the multi-LED layouts.
         */
        public enum LedIndicator {
            SINGLE, POWER, LAN, RADIO24, RADIO5, MESH
        }

        public LedEvent event;
        public LedMode mode;
        // Maps indicators to their color states
        public HashMap<LedIndicator, LedColor> indicatorColors = new HashMap<>();

        /**
         * The map argument must not be null, because the HashMap copy constructor throws on null.
         * The state keeps its own copy, so the caller may reuse or change the argument afterwards.
         */
        public LedState(LedEvent event, LedMode mode, HashMap<LedIndicator, LedColor> indicatorColors) {
            this.event = event;
            this.mode = mode;
            this.indicatorColors.putAll(new HashMap<>(indicatorColors));
        }

    }
}
