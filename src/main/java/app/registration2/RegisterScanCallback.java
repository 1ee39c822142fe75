package app.registration2;

/**
 * Calls from the two registration pages (QR scan, manual entry) to the fragment that hosts them
 * (RegisterMainViewFragment): move between the pages, and hand over a serial number.
 */
public interface RegisterScanCallback {

    void onPrefixCleared();

    void onPrefixChanged();

    /** Shows the manual entry page. */
    void goToNextPage();

    void onNameCleared();

    /** Shows the scan page. */
    void goToPreviousPage();

    /** Validates the scanned or typed serial number. */
    void submitRegistration(String serialNumber);
}
