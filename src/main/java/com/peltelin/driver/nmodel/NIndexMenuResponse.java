/*
 * Parses the index menu JSON into an NIndexMenuResponse whose data holds two lists: dataInfo of
 * title and value pairs, and bannerInfo of titles. fromJson is the only code that fills them. It
 * builds IndexMenuData only when a "data" object is present, then appends one entry per array
 * element in array order.
 */
package com.peltelin.driver.nmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The index menu: {"data": {"dataInfo": [{"title", "value"}], "bannerInfo": [{"title"}]}}.
 */
public class NIndexMenuResponse {

    public IndexMenuData data;

    public static NIndexMenuResponse fromJson(String json) throws JSONException {
        NIndexMenuResponse response = new NIndexMenuResponse();
        // Malformed JSON throws JSONException from the constructor, but a missing or non-object
        // "data" just leaves response.data null.
        JSONObject data = new JSONObject(json).optJSONObject("data");
        if (data != null) {
            response.data = new IndexMenuData();
            JSONArray items = data.optJSONArray("dataInfo");
            // A missing "dataInfo" array leaves the list empty, so {"data":{}} gives data with two
            // empty lists.
            for (int i = 0; items != null && i < items.length(); i++) {
                // An element that is not an object throws JSONException and aborts the whole
                // parse.
                JSONObject item = items.getJSONObject(i);
                // optString turns a missing title or value into an empty string, not null.
                response.data.dataInfo.add(new IndexMenuData.Item(item.optString("title"), item.optString("value")));
            }
            JSONArray banners = data.optJSONArray("bannerInfo");
            for (int i = 0; banners != null && i < banners.length(); i++) {
                response.data.bannerInfo.add(new IndexMenuData.BannerItem(banners.getJSONObject(i).optString("title")));
            }
        }
        return response;
    }

    public static class IndexMenuData {

        public List<Item> dataInfo = new ArrayList<>();
        public ArrayList<BannerItem> bannerInfo = new ArrayList<>();

        public static class Item {
            public final String title;
            public final String value;

            public Item(String title, String value) {
                this.title = title;
                this.value = value;
            }
        }

        public static class BannerItem {
            public final String title;

            public BannerItem(String title) {
                this.title = title;
            }
        }
    }
}
