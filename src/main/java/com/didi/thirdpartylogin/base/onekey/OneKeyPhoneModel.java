package com.didi.thirdpartylogin.base.onekey;

import android.content.Context;

import com.didi.thirdpartylogin.carrier.CarrierOneKeySdk;

/**
 * The carrier's side of the one-key sign-in: the name and link of the carrier's terms.
 */
public class OneKeyPhoneModel {

    private final String lawName;
    private final String lawUrl;

    public OneKeyPhoneModel(Context context) {
        CarrierOneKeySdk carrier = CarrierOneKeySdk.getInstance(context);
        lawName = carrier.getTermsName();
        lawUrl = carrier.getTermsUrl();
    }

    public String getLawName() {
        return lawName;
    }

    public String getLawUrl() {
        return lawUrl;
    }
}
