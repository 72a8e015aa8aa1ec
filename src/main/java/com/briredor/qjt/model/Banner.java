/*
 * Parses advertisement banners from JSON and buckets them by a numeric type taken from the
 * advertisementType string. groupByType builds one list per type and keeps input order within each
 * list. It drops array entries that are not objects and banners whose type works out to 0.
 */
package com.briredor.qjt.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner {
    private String advertisementType;
    private String text;
    private String image;
    private String url;

    public Banner(JSONObject json) {
        advertisementType = json.optString("advertisementType");
        text = json.optString("text");
        image = json.optString("image");
        url = json.optString("url");
    }

    /**
     * A type's list is created the first time that type is seen and appended to afterwards.
     * Example: banners of types 3, 5, 3 give {3: [first, third], 5: [second]}.
     */
    public static Map<Integer, List<Banner>> groupByType(JSONArray banners) {
        Map<Integer, List<Banner>> typebanners = new HashMap<>();
        for (int i = 0, n = banners.length(); i < n; i++) {
            JSONObject one = banners.optJSONObject(i);
            if (one != null) {
                Banner banner = new Banner(one);
                Integer type = banner.getType();
                if (type != 0) {
                    if (typebanners.get(type) == null) {
                        List<Banner> bns = new ArrayList<>();
                        bns.add(banner);
                        typebanners.put(type, bns);
                    } else {
                        typebanners.get(type).add(banner);
                    }
                }
            }
        }
        return typebanners;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    // the type number follows a two-character prefix; 0 if missing or not numeric
    public int getType() {
        int type = 0;
        if (!TextUtils.isEmpty(advertisementType)) {
            try {
                // For "ab12", substring(2) yields "12" and the type is 12; a non-numeric remainder
                // is caught and the type stays 0.
                type = Integer.parseInt(advertisementType.substring(2));
            } catch (NumberFormatException e) {
            }
        }
        return type;
    }

    public String getUrl() {
        return url;
    }
}
