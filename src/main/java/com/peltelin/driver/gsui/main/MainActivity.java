/*
 * onCreate shows the service label view, wires it to its presenter, registers a local receiver for
 * the running order result and starts an index menu fetch. onDestroy removes the listeners,
 * unregisters the receiver and resets the presenter before the base teardown. Listeners added
 * through addListener are kept here as well as in the process-wide repository, so they can be
 * removed when this screen ends.
 */
package com.peltelin.driver.gsui.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.gsui.main.homepage.HomepageServiceLabelListener;
import com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.presenter.ServiceLabelPresenter;
import com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.view.ServiceLabelView2;
import com.peltelin.driver.gsui.main.indexmenu.IndexMenuRepository;
import com.peltelin.driver.home.banner.HomeBannerCheckPendingOrderReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen.
 */
public class MainActivity extends RawActivity {

    private final List<HomepageServiceLabelListener> listeners = new ArrayList<>();
    private final BroadcastReceiver pendingOrderReceiver = new HomeBannerCheckPendingOrderReceiver();
    private ServiceLabelPresenter serviceLabelPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLabelView2 serviceLabelView = new ServiceLabelView2(this);
        setContentView(serviceLabelView);
        serviceLabelPresenter = new ServiceLabelPresenter(this);
        serviceLabelPresenter.setView(serviceLabelView);
        serviceLabelPresenter.init();
        LocalBroadcastManager.getInstance(this).registerReceiver(pendingOrderReceiver,
                new IntentFilter("action_running_order_result"));
        // Results are posted to a later main-thread turn, so a listener added before that turn
        // runs still hears this fetch.
        IndexMenuRepository.getInstance().requestIndexMenuConfigInfo();
    }

    /**
     * The listener hears each index menu the repository fetches while this screen lives.
     */
    public void addListener(HomepageServiceLabelListener listener) {
        listeners.add(listener);
        IndexMenuRepository.getInstance().addListener(listener);
    }

    @Override
    protected void onDestroy() {
        for (HomepageServiceLabelListener listener : listeners) {
            // The repository is process-wide and outlives this activity, so a listener left in it
            // would keep the screen reachable and still receive menus.
            IndexMenuRepository.getInstance().removeListener(listener);
        }
        // Pairs with the registerReceiver call in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pendingOrderReceiver);
        serviceLabelPresenter.reset();
        super.onDestroy();
    }
}
