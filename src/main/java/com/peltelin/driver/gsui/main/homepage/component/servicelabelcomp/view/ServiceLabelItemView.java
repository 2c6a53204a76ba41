/*
 * A vertical, centered pair of text views built in code, with the number above the name. setInfo
 * fills both and takes the name first, even though the number is shown on top.
 */
package com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One service label: its number over its name.
 */
public class ServiceLabelItemView extends LinearLayout {

    private final TextView numView;
    private final TextView nameView;

    public ServiceLabelItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        numView = new TextView(context);
        nameView = new TextView(context);
        // The add order sets the vertical order, so the number is placed first.
        addView(numView);
        addView(nameView);
    }

    public void setInfo(String labelName, String labelNum) {
        nameView.setText(labelName);
        numView.setText(labelNum);
    }
}
