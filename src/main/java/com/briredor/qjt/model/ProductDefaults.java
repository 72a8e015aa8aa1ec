/*
 * Holds a fixed set of product display defaults as strings. Number-like fields start as "0",
 * description and product name start with fixed Chinese text, title starts as null, and imageUrl
 * takes ApiConfig.orderListUrl when the object is created. Cost, quantity, level, status, imageUrl
 * and discount have getters but no setters, so they always keep their starting values.
 */
package com.briredor.qjt.model;

import com.briredor.qjt.common.ApiConfig;

public class ProductDefaults {
    private String title;
    /**
     * Numbers are kept as text, so callers must parse them before doing arithmetic.
     */
    private String price = "0";
    private String cost = "0";
    private String weight = "0";
    private String volume = "0";
    private String quantity = "0";
    private String sales = "0";
    private String rating = "0";
    private String score = "0";
    private String level = "0";
    private String count = "0";
    private String description = "商品描述";
    private String productName = "商品名称";
    private String status = "0";
    /**
     * Read from ApiConfig.orderListUrl once per instance, so a later change to that value does not
     * reach existing instances.
     */
    private String imageUrl = ApiConfig.orderListUrl;
    private String rebate = "0";
    private String discount = "0";

    /**
     * Title has no initial value, so this returns null until setTitle is called.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCost() {
        return cost;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolume() {
        return volume;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    /**
     * With no setter for quantity, this always returns "0".
     */
    public String getQuantity() {
        return quantity;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSales() {
        return sales;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRating() {
        return rating;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel() {
        return level;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCount() {
        return count;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getDescription() {
        return description;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRebate() {
        return rebate;
    }

    public String getDiscount() {
        return discount;
    }
}
