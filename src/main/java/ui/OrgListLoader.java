package ui;

import com.google.gson.GsonBuilder;
import com.lorsara.telrotra.test.RegistrationTestActivity;
import com.lorsara.util.ezmcloud.model.Org;

import my.util.EzmGsonUtils;
import my.util.EzmResultList;

/**
 * Loader thread of the registration test screen: reads the user's orgs, keeps them (items, cache by id) and shows
 * them as JSON unless the screen was stopped or the thread interrupted meanwhile.
 */
public final class OrgListLoader implements Runnable {

    public final RegistrationTestActivity activity;
    public final String userId;

    public OrgListLoader(RegistrationTestActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void run() {
        String text;
        try {
            EzmResultList<Org> orgList = EzmGsonUtils.parseJsonListResult(Org[].class, activity.ezmClient.listOrgs());
            if (orgList.list == null) {
                text = orgList.message;
            } else {
                for (Org org : orgList.list) {
                    activity.items.add(org);
                    activity.cache.put(org.getId(), org);
                }
                text = new GsonBuilder().setPrettyPrinting().create().toJson(orgList.list);
            }
        } catch (Exception e) {
            text = String.valueOf(e.getMessage());
        }
        if (Thread.currentThread().isInterrupted() || activity.stopped) {
            return;
        }
        final String shown = text;
        activity.handler.post(() -> activity.resultView.setText(shown));
    }
}
