package app.registration;

/*
 * Callbacks through which the registration pages reach their host.
 */
public interface RegisterCallbacks {

    /**
     * Called on the host; separate from navigate.
     */
    void finishFlow();

    /* 	Called when a navigation event should occur.
     * @param targetNavId  navigation target id
     * @param action  one of RegisterNavAction values */
    void navigate(int targetNavId, RegisterNavAction action);

    /**
     * BackPressCallback calls this with false on a back press.
     */
    void setBusy(boolean busy);

    String getHvId();

    String getNetworkId();

    String getModel();

    String getOrgId();

    String getSerialNumber();
}
