/*
 * A vertical layout holding a horizontal label row, hidden at first, above one text view that
 * lists banner titles. Callers add and clear label items and toggle the row with a View visibility
 * constant; release empties both parts.
 */
package com.peltelin.driver.gsui.main.homepage.component.servicelabelcomp.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.nmodel.NIndexMenuResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's service labels in a row, with the banner titles below them.
 */
public class ServiceLabelView2 extends LinearLayout {

    private final LinearLayout labelGroup;
    private final TextView bannerView;

    public ServiceLabelView2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        labelGroup = new LinearLayout(context);
        // Starts GONE, so added labels stay invisible until setSubInfoViewGroupVisible(VISIBLE) is
        // called.
        labelGroup.setVisibility(GONE);
        addView(labelGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bannerView = new TextView(context);
        addView(bannerView);
    }

    public void setSubInfoViewGroupVisible(int visibility) {
        labelGroup.setVisibility(visibility);
    }

    public void addLabelItemView(ServiceLabelItemView itemView) {
        labelGroup.addView(itemView);
    }

    public void removeAllLabelItems() {
        labelGroup.removeAllViews();
    }

    public void setBannerInfos(List<NIndexMenuResponse.IndexMenuData.BannerItem> bannerInfos) {
        List<String> titles = new ArrayList<>();
        if (bannerInfos != null) {
            for (NIndexMenuResponse.IndexMenuData.BannerItem banner : bannerInfos) {
                titles.add(banner.title);
            }
        }
        // Titles are joined by line breaks: banners titled A and B show A over B. A null or empty
        // list gives empty text, and a null title shows as null.
        bannerView.setText(String.join("\n", titles));
    }

    public void release() {
        removeAllLabelItems();
        bannerView.setText(null);
    }
}
