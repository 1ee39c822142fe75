/*
 * Holds one country's allowed Wi-Fi channel sets for the 2.4G, 5G and 6G bands, filled from JSON
 * through Gson's SerializedName keys and split by channel width and by indoor or outdoor use. The
 * 5G indoor and outdoor getters choose between a plain set and a Cert set using two cached flags
 * that init computes from the SKU list. init can be called at any time to recompute those flags.
 * If it was never called, the first flag lookup runs the default form.
 */
package my.data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class CountryRadioSetting {
    /**
     * Stays null until init runs, and hasDfsType treats null as "not yet initialized". After init
     * it is true when the SKU list contains "ETSI", and it selects the Cert sets for the outdoor
     * 5G getters.
     */
    private Boolean isETSI = null;
    /**
     * Assigned only together with isETSI: true when the SKU list contains any marker passed to
     * init; it selects the Cert sets for the indoor 5G getters.
     */
    private Boolean isDfsContains = null;
    private Set<String> mDfsContains = new HashSet<>();
    // 2.4G
    @SerializedName("ht2g") private Set<Integer> mHT2G;
    /**
     * A key missing from the JSON leaves its set null, and the getters return these sets
     * unchanged, so callers can receive null rather than an empty set.
     */
    @SerializedName("ch2gHT20") private Set<Integer> mCH2GHT20;
    @SerializedName("ch2gHT40") private Set<Integer> mCH2GHT40;
    // 5G
    @SerializedName("ht5g") private Set<Integer> mHT5G;
    @SerializedName("ch5gDfsList") private Set<Integer> mCH5GDfs;
    // 5G-1
    @SerializedName("ch5gIndHT20") private Set<Integer> mCH5GHT20Indoor;
    @SerializedName("ch5gOutdHT20") private Set<Integer> mCH5GHT20Outdoor;
    @SerializedName("ch5gIndHT40") private Set<Integer> mCH5GHT40Indoor;
    @SerializedName("ch5gOutdHT40") private Set<Integer> mCH5GHT40Outdoor;
    @SerializedName("ch5gIndHT80") private Set<Integer> mCH5GHT80Indoor;
    @SerializedName("ch5gOutdHT80") private Set<Integer> mCH5GHT80Outdoor;
    @SerializedName("ch5gIndHT160") private Set<Integer> mCH5GHT160Indoor;
    @SerializedName("ch5gOutdHT160") private Set<Integer> mCH5GHT160Outdoor;
    @SerializedName("ch5gTriBHT20") private Set<Integer> mCH5GHT20Tri;
    @SerializedName("ch5gTriBHT40") private Set<Integer> mCH5GHT40Tri;
    @SerializedName("ch5gTriBHT80") private Set<Integer> mCH5GHT80Tri;
    @SerializedName("ch5gTriBHT160") private Set<Integer> mCH5GHT160Tri;
    @SerializedName("ch5gNoGreenHT20") private Set<Integer> mCH5GHT20NoGreen;
    @SerializedName("ch5gNoGreenHT40") private Set<Integer> mCH5GHT40NoGreen;
    @SerializedName("ch5gNoGreenHT80") private Set<Integer> mCH5GHT80NoGreen;
    @SerializedName("ch5gNoGreenHT160") private Set<Integer> mCH5GHT160NoGreen;
    // 5G-2 (DFS)
    @SerializedName("ch5gIndCertHT20") private Set<Integer> mCH5GHT20IndoorCert;
    @SerializedName("ch5gOutdCertHT20") private Set<Integer> mCH5GHT20OutdoorCert;
    @SerializedName("ch5gIndCertHT40") private Set<Integer> mCH5GHT40IndoorCert;
    @SerializedName("ch5gOutdCertHT40") private Set<Integer> mCH5GHT40OutdoorCert;
    @SerializedName("ch5gIndCertHT80") private Set<Integer> mCH5GHT80IndoorCert;
    @SerializedName("ch5gOutdCertHT80") private Set<Integer> mCH5GHT80OutdoorCert;
    @SerializedName("ch5gIndCertHT160") private Set<Integer> mCH5GHT160IndoorCert;
    @SerializedName("ch5gOutdCertHT160") private Set<Integer> mCH5GHT160OutdoorCert;

    @SerializedName("abbreviation") private String mAbbreviation;
    @SerializedName("region") private int mRegion;
    @SerializedName("name") private String mName;
    // device sku list
    @SerializedName("sku") private Set<String> mSKU;
    // 6G
    @SerializedName("ht6g") private Set<Integer> mHT6G;
    @SerializedName("ch6gIndHT20") private Set<Integer> mCH6GHT20Indoor;
    @SerializedName("ch6gOutdHT20") private Set<Integer> mCH6GHT20Outdoor;
    @SerializedName("ch6gIndHT40") private Set<Integer> mCH6GHT40Indoor;
    @SerializedName("ch6gOutdHT40") private Set<Integer> mCH6GHT40Outdoor;
    @SerializedName("ch6gIndHT80") private Set<Integer> mCH6GHT80Indoor;
    @SerializedName("ch6gOutdHT80") private Set<Integer> mCH6GHT80Outdoor;
    @SerializedName("ch6gIndHT160") private Set<Integer> mCH6GHT160Indoor;
    @SerializedName("ch6gOutdHT160") private Set<Integer> mCH6GHT160Outdoor;

    /**
     * Decides 6G support from the two HT20 sets only. isEmpty is called directly, so a null indoor
     * set throws, and a null outdoor set throws unless a non-empty indoor set short-circuits the
     * check.
     */
    public boolean checkCountrySupport6g() {
        return !mCH6GHT20Indoor.isEmpty()   ||
               !mCH6GHT20Outdoor.isEmpty();
    }

    public String getAbbreviation() {
        // A null abbreviation comes back as an empty string, while getName returns its field as is
        // and may return null.
        return mAbbreviation == null? "" : mAbbreviation;
    }

    public Set<Integer> getCH2GHT20() {
        return mCH2GHT20;
    }

    public Set<Integer> getCH2GHT40() {
        return mCH2GHT40;
    }

    public Set<Integer> getCH5GDfs() {
        return mCH5GDfs;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getCH5GHT160Indoor() {
        // Indoor getters ask hasDfsType(true). With SKU list {"ETSI"} and the default init the
        // flag is true and the Cert set is returned; otherwise the plain indoor set is returned.
        return hasDfsType(true)? mCH5GHT160IndoorCert : mCH5GHT160Indoor;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getCH5GHT160IndoorCert() {
        return mCH5GHT160IndoorCert;
    }

    /**
     * NoGreen sets have no indoor, outdoor or Cert variants, and the flags never switch them.
     */
    public Set<Integer> getCH5GHT160NoGreen() {
        return mCH5GHT160NoGreen;
    }

    public Set<Integer> getCH5GHT160Outdoor() {
        // Outdoor getters follow the ETSI flag alone, not the markers given to init. After
        // init({"FCC"}) on SKU list {"ETSI"}, indoor getters return plain sets while outdoor
        // getters return Cert sets.
        return hasDfsType(false)? mCH5GHT160OutdoorCert : mCH5GHT160Outdoor;
    }

    public Set<Integer> getCH5GHT20Indoor() {
        return hasDfsType(true)? mCH5GHT20IndoorCert : mCH5GHT20Indoor;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getCH5GHT20IndoorCert() {
        return mCH5GHT20IndoorCert;
    }

    public Set<Integer> getCH5GHT20NoGreen() {
        return mCH5GHT20NoGreen;
    }

    public Set<Integer> getCH5GHT20Outdoor() {
        return hasDfsType(false)? mCH5GHT20OutdoorCert : mCH5GHT20Outdoor;
    }

    public Set<Integer> getCH5GHT40Indoor() {
        return hasDfsType(true)? mCH5GHT40IndoorCert : mCH5GHT40Indoor;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getCH5GHT40IndoorCert() {
        return mCH5GHT40IndoorCert;
    }

    public Set<Integer> getCH5GHT40NoGreen() {
        return mCH5GHT40NoGreen;
    }

    public Set<Integer> getCH5GHT40Outdoor() {
        return hasDfsType(false)? mCH5GHT40OutdoorCert : mCH5GHT40Outdoor;
    }

    public Set<Integer> getCH5GHT80Indoor() {
        return hasDfsType(true)? mCH5GHT80IndoorCert : mCH5GHT80Indoor;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getCH5GHT80IndoorCert() {
        return mCH5GHT80IndoorCert;
    }

    public Set<Integer> getCH5GHT80NoGreen() {
        return mCH5GHT80NoGreen;
    }

    public Set<Integer> getCH5GHT80Outdoor() {
        return hasDfsType(false)? mCH5GHT80OutdoorCert : mCH5GHT80Outdoor;
    }

    public Set<Integer> getCH6GHT160Indoor() {
        // The 6G getters do no Cert switching, because no 6G Cert sets exist.
        return mCH6GHT160Indoor;
    }

    public Set<Integer> getCH6GHT160Outdoor() {
        return mCH6GHT160Outdoor;
    }

    public Set<Integer> getCH6GHT20Indoor() {
        return mCH6GHT20Indoor;
    }

    public Set<Integer> getCH6GHT20Outdoor() {
        return mCH6GHT20Outdoor;
    }

    public Set<Integer> getCH6GHT40Indoor() {
        return mCH6GHT40Indoor;
    }

    public Set<Integer> getCH6GHT40Outdoor() {
        return mCH6GHT40Outdoor;
    }

    public Set<Integer> getCH6GHT80Indoor() {
        return mCH6GHT80Indoor;
    }

    public Set<Integer> getCH6GHT80Outdoor() {
        return mCH6GHT80Outdoor;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getHT2G() {
        return mHT2G;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getHT5G() {
        return mHT5G;
    }

    @SuppressWarnings("unused")
    public Set<Integer> getHT6G() {
        return mHT6G;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the deserialized set itself, so changes made through it alter what the next init
     * call sees.
     */
    public Set<String> getSku() {
        return mSKU;
    }

    /**
     * Treats a null isETSI as proof that init never ran and then runs the default form. The chosen
     * Boolean flag is unboxed into the result.
     */
    public boolean hasDfsType(boolean isIndoor) {
        if (isETSI == null) {
            init(); // default init
        }
        return isIndoor? isDfsContains : isETSI;
    }

    public CountryRadioSetting init() {
        // The default marker set holds only "ETSI", so this form makes both flags equal and the
        // indoor and outdoor getters switch together.
        return init(new HashSet<String>(Collections.singleton("ETSI")));
    }

    /**
     * Overwrites both flags on every call and returns this for chaining. An empty marker set
     * leaves the indoor flag false, and mSKU must be non-null or contains throws.
     */
    public CountryRadioSetting init(Set<String> dfsIndoorIncludes) {
        // DFS indoor
        isETSI = mSKU.contains("ETSI");
        isDfsContains = false;
        // Stops at the first marker found, so the result does not depend on iteration order.
        for (String include : dfsIndoorIncludes) {
            if (mSKU.contains(include)) {
                isDfsContains = true;
                break;
            }
        }
        return this;
    }
}
