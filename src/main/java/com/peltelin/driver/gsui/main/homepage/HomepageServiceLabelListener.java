package com.peltelin.driver.gsui.main.homepage;

import com.peltelin.driver.nmodel.NIndexMenuResponse;

public interface HomepageServiceLabelListener {

    /**
     * @param indexMenuResponse the fetched index menu, null when the fetch failed
     */
    void showIndexMenu(NIndexMenuResponse indexMenuResponse);
}
