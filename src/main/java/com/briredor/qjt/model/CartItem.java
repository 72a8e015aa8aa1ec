package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class that represents a product with a desired quantity desired to be purchased.
 */
public class CartItem implements Parcelable {

    /**
     * Built through CartItemCreator; ShoppingCart.load reads typed lists with it.
     */
    public static final Creator<CartItem> CREATOR = new CartItemCreator();
    /**
     * The product desired to be added to the {@link ShoppingCart}.
     */
    private CartEntry product;
    /**
     * Number of {@link #product} to be added to the {@link ShoppingCart}.
     */
    private int quantity;
    /**
     * The overall price of this CartItem, the value is freshly calculated
     * as {@link com.briredor.qjt.model.CartEntry#getPrice()} * {@link #quantity}.
     */
    double price;

    /**
     * Creates a new CartItem instance.
     *
     * @param product the product desired.
     * @param quantity quantity of the product to be added.
     */
    public CartItem(CartEntry product, int quantity) {
        // The product is kept through CartEntry.copyOf. Price is fixed here: unit price 2.5 at
        // quantity 3 gives 7.5.
        this.product = CartEntry.copyOf(product);
        this.quantity = quantity;
        this.price = product.getPrice() * quantity;
    }

    protected CartItem(Parcel in) {
        // Read order must match writeToParcel: product, quantity, price. Price is restored, not
        // recomputed.
        product = in.readParcelable(CartEntry.class.getClassLoader());
        quantity = in.readInt();
        price = in.readDouble();
    }

    public CartEntry getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        dest.writeInt(quantity);
        dest.writeDouble(price);
    }

}
