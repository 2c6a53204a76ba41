package com.dalterio.speechsynthesizer;

public final class R {

    private R() {}

    public static final class string {
        private string() {}

        public static final int safety_belt = 2131624941;
        public static final int safety_belt_HK = 2131624942;
        public static final int safety_belt_TW = 2131624943;
    }

}
