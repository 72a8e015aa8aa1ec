/*
 * Models a product read from JSON, with its images, price ranges, promotion, parameters and stock
 * counts. The JSON constructor does not read SKUs; a caller supplies them later through setSkus,
 * which also rebuilds the spec groups that SkuSelector reads. Price text is produced by
 * FormatUtils, and the promotion is built from flat fields of the same JSON object.
 */
package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.briredor.qjt.utils.FormatUtils;
import com.briredor.qjt.utils.JsonUtils;

public class Product {
    /**
     * Public and not final, so any caller can change this shared value.
     */
    public static int DEFAULT_QUANTITY = 1;

    private ArrayList<String> images = new ArrayList<>();

    private ArrayList<Sku> skus = new ArrayList<>();
    private ArrayList<SpecGroup> specGroups = new ArrayList<>();
    private ArrayList<SpecAttribute> params = new ArrayList<>();

    private Promotion promotion;
    private String itemId;
    private String itemName;
    private String description;
    private String descriptionUrl;
    private int saleCount;
    private int stockCount;

    private String detailUrl;

    private double lowestPrice;
    private double peakPrice;
    private double lowestOriginalPrice;
    private double peakOriginalPrice;
    private int status;
    //1实体商品，0虚拟商品
    private boolean physical;

    /**
     * Gives a product with only a default promotion: the lists are empty and the text fields stay
     * null until set.
     */
    public Product() {
        promotion = new Promotion();
    }

    public Product(JSONObject json) {
        itemId = json.optString("itemId");
        images = JsonUtils.toStringList(json.optJSONArray("images"));
        itemName = json.optString("itemName");
        description = JsonUtils.optStringOrEmpty(json, "description");
        descriptionUrl = JsonUtils.optStringOrEmpty(json, "descriptionUrl");
        saleCount = json.optInt("saleCount");
        stockCount = json.optInt("stockCount");
        detailUrl = json.optString("detailUrl");
        // optDouble gives NaN when a price key is missing.
        lowestPrice = json.optDouble("lowestPrice");
        peakPrice = json.optDouble("peakPrice");
        // Reads the key "lowestOrginalPrice", so the JSON must use that exact spelling.
        lowestOriginalPrice = json.optDouble("lowestOrginalPrice");
        peakOriginalPrice = json.optDouble("peakOriginalPrice");

        String completionCondition = json.optString("completionCondition");
        long countDown = json.optLong("countDown");
        int typeCode = json.optInt("typeCode");
        // The promotion comes from three top-level keys plus cooSaled rather than from a nested
        // object.
        promotion = new Promotion(typeCode, countDown, completionCondition);
        promotion.setCooSaled(json.optInt("cooSaled"));

        // The parameter list is read from the capitalized key "Params".
        params.addAll(SpecAttribute.parseList(json.optJSONArray("Params")));
        status = json.optInt("status");
        // Any productType above 0 marks the product as physical; 0, a negative value or a missing
        // key counts as virtual.
        physical = json.optInt("productType") > 0;
    }

    public String getPriceRange(boolean optional) {
        // Shows one formatted price when the lowest and peak prices are equal, and otherwise both
        // formatted prices joined by "-", for example 9.9 and 19.9 give two values around a dash.
        // optional is passed unchanged to FormatUtils.formatYuanMasked.
        return lowestPrice == peakPrice ? FormatUtils.formatYuanMasked(lowestPrice, optional) : FormatUtils.formatYuanMasked(lowestPrice, optional) + "-" + FormatUtils.formatYuanMasked(peakPrice, optional);
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSkus(ArrayList<Sku> skus) {
        // A null list leaves both skus and the spec groups unchanged.
        if (skus != null) {
            this.skus = skus;

            Map<String, SpecGroup> groups = new HashMap<>();
            // Group names come only from the first SKU's attributes, so an attribute name that
            // appears only in later SKUs gets no group and is skipped below.
            if (skus.size() > 0) {
                List<SpecAttribute> values = skus.get(0).getAttributes();
                for (SpecAttribute attributeValue : values) {
                    groups.put(attributeValue.getName(), new SpecGroup(attributeValue.getName()));
                }
            }
            for (Sku sku : skus) {
                List<SpecAttribute> values = sku.getAttributes();
                for (SpecAttribute attributeValue : values) {
                    SpecGroup group = groups.get(attributeValue.getName());
                    if (group != null) {
                        // SpecGroup.addValue drops repeats, so each name and value pair appears
                        // once per group even when many SKUs share it.
                        group.addValue(attributeValue);
                    }
                }
            }
            this.specGroups.clear();
            // Group order follows HashMap iteration, not the attribute order in the SKUs.
            this.specGroups.addAll(groups.values());
        }
    }

    public boolean isPhysical() {
        return physical;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDescription() {
        return description;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public String getOriginalPriceRange() {
        return lowestOriginalPrice == peakOriginalPrice ? FormatUtils.formatYuan(lowestOriginalPrice) : FormatUtils.formatYuan(lowestOriginalPrice) + "-" + FormatUtils.formatYuan(peakOriginalPrice);
    }

    public String getItemId() {
        return itemId;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public double getLowestOriginalPrice() {
        return lowestOriginalPrice;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public ArrayList<SpecGroup> getSpecGroups() {
        return specGroups;
    }

    public ArrayList<SpecAttribute> getParams() {
        return params;
    }

    public ArrayList<String> getSpecNames() {
        // Names come out in the same order as specGroups.
        ArrayList<String> specNames = new ArrayList<>();
        for (SpecGroup group : specGroups) {
            specNames.add(group.getName());
        }
        return specNames;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public ArrayList<Sku> getSkus() {
        return skus;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
