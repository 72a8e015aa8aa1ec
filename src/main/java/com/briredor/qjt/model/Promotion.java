/*
 * Describes a product promotion by type code, countdown, completion condition and a sale count,
 * and turns the type code into localized text from string resources.
 */
package com.briredor.qjt.model;

import android.content.Context;

import com.briredor.qjt.R;

public class Promotion {
    private int cooSaled;

    private long countDown;
    private int typeCode;
    private String completionCondition;

    /**
     * Used by the no-argument Product constructor; typeCode stays 0, so isActive is false and
     * getDescription returns an empty string.
     */
    Promotion() {
    }

    public Promotion(int typeCode, long countDown, String completionCondition) {
        this.typeCode = typeCode;
        this.countDown = countDown;
        this.completionCondition = completionCondition;
    }

    public String getDescription(Context context) {
        String description = "";
        // Types 1 and 2 fill one shared format string with different names, type 3 uses a fixed
        // string, and any other code yields an empty string.
        switch (String.valueOf(typeCode)) {
            case "1":
                description = String.format(context.getString(R.string.promotion_description_1), context.getString(R.string.limited_time_purchase));
                break;
            case "2":
                description = String.format(context.getString(R.string.promotion_description_1), context.getString(R.string.shared_purchase));
                break;
            case "3":
                description = context.getString(R.string.limited_group_purchase);
                break;
        }
        return description;
    }

    public void setCooSaled(int cooSaled) {
        this.cooSaled = cooSaled;
    }

    public boolean isActive() {
        // Any positive code counts as active, including codes that get no description text above.
        return typeCode > 0;
    }

    public String getCompletionCondition() {
        return completionCondition;
    }

    public long getCountDown() {
        return countDown;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
