/*
 * Stand-in for the carrier's one-key sign-in SDK (not served; it needs the carrier's network).
 * It gives the carrier's terms as last set, empty until then.
 */
package com.didi.thirdpartylogin.carrier;

import android.content.Context;

public final class CarrierOneKeySdk {

    private static final CarrierOneKeySdk INSTANCE = new CarrierOneKeySdk();

    private String termsName = "";
    private String termsUrl = "";

    private CarrierOneKeySdk() {
    }

    public static CarrierOneKeySdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setTerms(String name, String url) {
        termsName = name;
        termsUrl = url;
    }

    public String getTermsName() {
        return termsName;
    }

    public String getTermsUrl() {
        return termsUrl;
    }
}
