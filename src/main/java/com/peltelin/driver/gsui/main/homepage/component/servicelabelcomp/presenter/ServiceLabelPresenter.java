/*
 * Drives the home page service-label strip. Three local broadcasts each trigger a new index-menu
 * request. The result comes back through showIndexMenu, because init registers this presenter as a
 * listener on the main activity, and it rebuilds the label items and banners in the view. init
 * must run before any update can arrive. reset unregisters the receiver and releases the view. A
 * payment broadcast also plays a spoken notice when the payment succeeded.
 */
package com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.AppHelper;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.homepage.HomepageServiceLabelListener;
import com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.view.ServiceLabelItemView;
import com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.view.ServiceLabelView2;
import com.peltelin.driver.gsui.main.indexmenu.IndexMenuRepository;
import com.peltelin.driver.nmodel.NIndexMenuResponse;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.mvp.IPresenter;
import com.peltelin.driver.sdk.tts.Priority;
import com.peltelin.driver.sdk.tts.TtsPlayer;
import com.peltelin.driver.sdk.util.HtmlTextUtils;

import java.util.ArrayList;

/**
 * 首页渲染  Component业务逻辑元件
 */
public class ServiceLabelPresenter extends IPresenter<ServiceLabelView2> implements HomepageServiceLabelListener {


    /**
     * Registered by registerReceiver for exactly the three actions checked here; every branch
     * first asks the repository to reload the menu, and the reloaded menu reaches showIndexMenu
     * through the listener set in init.
     */
    private BroadcastReceiver labelReceiver = new BroadcastReceiver() {
        {
            Log.e("", "");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no action is dropped before any reload is requested.
            if (intent == null || intent.getAction() == null) {
                Log.e("", "");
                return;
            }
            String action = intent.getAction();
            if ("action_strive_success".equals(action)) {
                IndexMenuRepository.getInstance().requestIndexMenuConfigInfo();
            } else if ("action.get.dayinfo".equals(action)) {
                IndexMenuRepository.getInstance().requestIndexMenuConfigInfo();
            } else if ("ACTION_GET_PAYMENT".equals(action)) {
                IndexMenuRepository.getInstance().requestIndexMenuConfigInfo();
                // The menu reload has already been requested, so an empty order id only skips the
                // voice prompt.
                String oid = intent.getStringExtra("params_oid");
                if (HtmlTextUtils.isEmpty(oid)) {
                    Log.e("", "");
                    return;
                }
                // A missing status reads as -1, so only an explicit value of 1 plays the success
                // sound at order priority.
                int paystatus = intent.getIntExtra("params_pay_status", -1);
                if (paystatus == 1) {
                    TtsPlayer.playIdWithPriority(R.raw.pay_successed, Priority.ORDER);
                }
            }
            Log.e("", "");

        }
    };

    public ServiceLabelPresenter(Context context) {
        super(context);
        Log.e("", "");
    }

    /**
     * Order matters: the receiver is registered before the cast, and the cast requires the
     * presenter's context to be a MainActivity, otherwise it throws ClassCastException.
     */
    public void init() {
        registerReceiver();
        DriverLogger.getInstance().logAssert("init-ServiceLabelPresenter");
        ((MainActivity) context).addListener(this);
        Log.e("", "");
    }

    private void registerReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppHelper.getApplication());
        IntentFilter filter = new IntentFilter("action_strive_success");
        filter.addAction("action.get.dayinfo");
        filter.addAction("ACTION_GET_PAYMENT");
        localBroadcastManager.registerReceiver(labelReceiver, filter);
        Log.e("", "");

    }

    /**
     * Any exception from unregistering is caught and printed, so this never throws to the caller.
     */
    public void unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(labelReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("", "");
    }


    private void addLabelItem(String labelName, String labelNum) {
        ServiceLabelItemView labelItemView = new ServiceLabelItemView(context);
        // Width 0 with weight 1 splits the row evenly among items; with three labels each takes
        // one third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        labelItemView.setLayoutParams(layoutParams);
        labelItemView.setInfo(labelName, labelNum);
        view.addLabelItemView(labelItemView);
        Log.e("", "");
    }

    public void reset() {
        unregisterReceiver();
        view.release();
        Log.e("", "");
    }

    @Override
    public void showIndexMenu(NIndexMenuResponse indexMenuResponse) {
        // A null response is replaced by an empty data object, so the strip is still shown and
        // cleared; a response whose data is null passes null on, which renderMenu also handles.
        NIndexMenuResponse.IndexMenuData indexMenuData = indexMenuResponse != null ? indexMenuResponse.data : new NIndexMenuResponse.IndexMenuData();
        renderMenu(indexMenuData);
        Log.e("", "");
    }

    private void renderMenu(NIndexMenuResponse.IndexMenuData indexMenuData) {
        view.setSubInfoViewGroupVisible(View.VISIBLE);
        // Clearing first makes each response replace the previous labels instead of appending to
        // them.
        view.removeAllLabelItems();
        if (indexMenuData != null) {
            if ((indexMenuData.dataInfo != null && !indexMenuData.dataInfo.isEmpty())) {
                for (NIndexMenuResponse.IndexMenuData.Item item : indexMenuData.dataInfo) {
                    // An empty value is shown as an empty string; the title is passed unchanged.
                    addLabelItem(item.title, HtmlTextUtils.isEmpty(item.value) ? "" : item.value);
                }
            }
        }
        // Missing data or banner list hands null to the view rather than an empty list.
        ArrayList bannerInfos = (indexMenuData != null && indexMenuData.bannerInfo != null) ? indexMenuData.bannerInfo : null;
        view.setBannerInfos(bannerInfos);
        Log.e("", "");
    }
}
