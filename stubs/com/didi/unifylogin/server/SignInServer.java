/*
 * Stand-in for the sign-in service behind LoginNetModel (the maker's server cannot be had).
 * It keeps the captcha codes issued to phone numbers and accepts a code only for the number
 * it was issued to, once.
 */
package com.didi.unifylogin.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInServer {

    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private SignInServer() {
    }

    public static void issueCaptcha(String cell, String code) {
        ISSUED.put(cell, code);
    }

    /**
     * @return null when the code is accepted, else why it is refused
     */
    public static String verifyCaptcha(int sceneNum, String cell, String code) {
        if (cell == null || code == null) {
            return "Phone number and code are required";
        }
        return ISSUED.remove(cell, code) ? null : "The code is wrong or has expired";
    }
}
