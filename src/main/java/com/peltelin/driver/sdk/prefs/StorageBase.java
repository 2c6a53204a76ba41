package com.peltelin.driver.sdk.prefs;

import com.peltelin.driver.sdk.DriverApplication;

import java.io.File;

public final class StorageBase {

    private StorageBase() {
    }

    /**
     * @return the folder of the local channel file, made when missing
     */
    public static File ensureLcDir() {
        File dir = new File(DriverApplication.getInstance().getFilesDir(), "lc");
        dir.mkdirs();
        return dir;
    }

    public static CommitCallback forName(String name) {
        return new CommitCallback(name);
    }
}
