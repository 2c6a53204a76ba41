package com.didichuxing.apollo.swarm;

public final class R {
    private R() {

    }

    public static final class string {

        public static final int label_of_swarm_launcher_bundle_activity = 2131624356;

        public static final int label_of_swarm_launcher_bundle_list_activity = 2131624357;

        private string() {

        }
    }

    public static final class drawable {
        public static final int swarm = 2131232018;

        private drawable() {
        }
    }
}
