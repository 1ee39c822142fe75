/*
 * Runnable that applies one of two UI updates chosen by kind. Kind 0 shows a chosen splash page
 * template in a fragment; kind 1 turns on voice VLAN with a chosen id in the switch settings
 * activity. Each constructor fixes kind and the meaning of target, data and position, and run
 * casts them back to the matching types.
 */
package app.ssid;

import android.util.Base64;
import android.view.View;

import app.ui.popup.AddVlanResultListener;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    /**
     * For kind 0 this is an index into the template list; for kind 1 it is the VLAN id itself.
     */
    public final int position;
    public final Object target;
    public final Object data;

    public UiUpdateTask(SplashPageFragment fragment, List data, int position) {
        this.kind = 0;
        this.target = fragment;
        this.data = data;
        this.position = position;
    }

    public UiUpdateTask(AddVlanResultListener listener, int position, String data) {
        this.kind = 1;
        this.target = listener;
        this.position = position;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                SplashPageFragment fragment = (SplashPageFragment)this.target;
                List items = (List)this.data;
                int defaultIndex = fragment.DEFAULT_MODE;
                SplashPageTemplate splashPageTemplate = (SplashPageTemplate)items.get(position);
                String style = splashPageTemplate.style;
                // The "Saved Page" style shows the localized custom label and keeps the template
                // id as the selection. Any other style, null included, is shown as is and clears
                // the selection.
                if (style != null && style.equals("Saved Page")) {
                    fragment.templateLabel.setText(fragment.requireContext().getString(R.string.custom));
                    fragment.selectedTemplateKey = splashPageTemplate.id;
                } else {
                    fragment.templateLabel.setText(style);
                    fragment.selectedTemplateKey = null;
                }

                // The HTML is Base64-encoded with flag 0 (Base64.DEFAULT) and loaded as base64
                // data, so characters such as # or % in the markup are not read as URL syntax.
                String encodedTemplate = Base64.encodeToString(splashPageTemplate.template.getBytes(StandardCharsets.UTF_8), 0);
                fragment.splashWebView.loadData(encodedTemplate, "text/html; charset=utf-8", "base64");
                // Asks the scroll view to redraw on the next animation frame after the page
                // content changes.
                fragment.scrollView.postInvalidateOnAnimation();
                break;
            case 1:
                AddVlanResultListener addVlanResultListener = (AddVlanResultListener)this.target;
                // Changes the voice VLAN settings held by the activity in place before the
                // matching views are updated.
                SwitchSetting.VoiceVLAN voiceVLAN = addVlanResultListener.activity.switchSetting.vlan.voiceVLAN;
                voiceVLAN.isEnable = true;
                voiceVLAN.vlanId = this.position;

                // An empty name shows just the id; otherwise, for example, id 20 with name Voice
                // shows "20 (Voice)".
                if (((String)this.data).isEmpty()) {
                    addVlanResultListener.activity.voiceVlanIdText.setText(String.valueOf(this.position));
                } else {
                    addVlanResultListener.activity.voiceVlanIdText.setText(this.position + " (" + (String)this.data + ")");
                }

                addVlanResultListener.activity.voiceVlanSwitch.setChecked(true);
                // Reveals the apply layout once voice VLAN has been switched on.
                addVlanResultListener.activity.applyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
