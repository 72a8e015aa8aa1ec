/*
 * Collects the distinct values under one spec name.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;

public class SpecGroup {
    private String name;
    private ArrayList<SpecAttribute> values = new ArrayList<>();

    public SpecGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void addValue(SpecAttribute specAttributeValue) {
        // Null and repeated values are skipped, using SpecAttribute equality by name and value.
        if (specAttributeValue != null && !values.contains(specAttributeValue)) {
            this.values.add(specAttributeValue);
        }
    }

    public ArrayList<SpecAttribute> getValues() {
        return values;
    }
}
