/*
 * Works out which spec values can still be chosen for a product, given the values already chosen.
 * All the work happens once in the constructor from the product's spec groups and SKUs, and
 * isEnabled only looks up the stored set, so a changed selection needs a new instance.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkuSelector {
    final Product product;

    private ArrayList<SpecAttribute> selectedAttrs;
    private Set<SpecAttribute> enabledValues;

    /**
     * @param selectedAttrs 已选择属性列表 传null表示无选中属性
     */
    public SkuSelector(Product product, ArrayList selectedAttrs) {
        this.product = product;
        this.selectedAttrs = new ArrayList<>();
        this.enabledValues = new HashSet<>();
        if (selectedAttrs != null) {
            this.selectedAttrs = selectedAttrs;
        }
        computeEnabledValues();
    }

    private void computeEnabledValues() {
        // Values already chosen are always enabled, even if no in-stock SKU matches them.
        enabledValues.addAll(selectedAttrs);

        ArrayList<SpecGroup> specGroups = product.getSpecGroups();
        for (SpecGroup specGroup : specGroups) {
            List<SpecAttribute> attributeValues = specGroup.getValues();
            for (SpecAttribute attributeValue : attributeValues) {
                // The candidate replaces any chosen value with the same name. With Color|Red
                // chosen, Size|L is enabled if some in-stock SKU has both Color|Red and Size|L,
                // while Color|Blue needs only an in-stock SKU with Color|Blue.
                Set<SpecAttribute> expectedValues = new HashSet<>();
                expectedValues.add(attributeValue);
                for (SpecAttribute selectedValue : selectedAttrs) {
                    if (!selectedValue.getName().equals(attributeValue.getName())) {
                        expectedValues.add(selectedValue);
                    }
                }

                ArrayList<Sku> skus = product.getSkus();
                for (Sku sku : skus) {
                    if (isSkuAvailable(sku, expectedValues)) {//每个属性选择过的值 遍历其它货品 只要有一个可用
                        enabledValues.add(attributeValue);
                    }
                }
            }
        }
    }

    private boolean isSkuAvailable(Sku sku, Set<SpecAttribute> expectedValues) {
        if (sku.isSoldOut()) {
            return false;
        }

        // Matching relies on SpecAttribute equality by name and value.
        Set<SpecAttribute> values = new HashSet<>();
        values.addAll(sku.getAttributes());
        return values.containsAll(expectedValues);
    }

    public boolean isEnabled(SpecAttribute attributeValue) {
        return enabledValues.contains(attributeValue);
    }
}
