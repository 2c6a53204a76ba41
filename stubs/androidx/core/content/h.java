/*
 * Stand-in for the permission checker under the short name that the app's build of androidx
 * gave it; the served androidx has no class of this name. It hands on to PermissionChecker.
 */
package androidx.core.content;

import android.content.Context;

public final class h {

    private h() {
    }

    public static int a(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }
}
