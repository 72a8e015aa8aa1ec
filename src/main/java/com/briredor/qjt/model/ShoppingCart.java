package com.briredor.qjt.model;

import android.content.Context;
import android.os.Parcel;
import android.util.Base64;

import com.briredor.qjt.QjtApplication;
import com.briredor.qjt.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * ShoppingCart singleton manager class, also an example that extends {@link Observable}
 * and notifies the {@link java.util.Observer} when the {@link ShoppingCart} data changed.
 */
public class ShoppingCart extends Observable {

    /**
     * One cart per process, created eagerly when the class loads.
     */
    private static ShoppingCart instance;

    static {
        instance = new ShoppingCart();
    }

    private ArrayList<CartItem> items;
    private Map<String, CartItem> itemsByCode;
    private int totalCount;
    private double totalPrice;
    private int version;

    /**
     * Singleton.
     */
    private ShoppingCart() {
        items = new ArrayList<CartItem>();
        itemsByCode = new HashMap<String, CartItem>();
        // Version of the current data format to be saved.
        version = 1;
    }

    public static ShoppingCart getInstance() {
        return instance;
    }

    /**
     * Adds a list of CartItems to this ShoppingCart.
     *
     * @param arrayList the list of CartItem to be added.
     */
    private synchronized void addItems(ArrayList<CartItem> arrayList) {
        // An item whose code is already present is appended again, and the code index then points
        // to the newer one.
        for (CartItem cartItem : arrayList) {
            items.add(cartItem);
            itemsByCode.put(cartItem.getProduct().getCode(), cartItem);
            totalPrice += cartItem.getPrice();
            totalCount += cartItem.getQuantity();
        }
        // Observers are told once per batch, not once per item.
        setChanged();
        notifyObservers();
    }

    /**
     * A key is used for this ShoppingCart so the data
     * will only be saved and restored within one Dock.
     *
     * @param context runtime context of the app.
     * @return a key specifically for the Dock that the current user is working on.
     */
    private String buildKey(Context context) {
        Account dock = AppPreferences.getDock(context);
        // Without a dock there is no key, so save and load do nothing. Dock 7 with version 1 gives
        // "manifest_items-7-1"; a new version makes older saved carts unreachable.
        return dock != null ? "manifest_items-" + dock.getId() + "-" + version : null;
    }

    /**
     * Clears all this ShoppingCart data and reset the items.
     */
    private void reset() {
        itemsByCode.clear();
        totalCount = 0;
        totalPrice = 0;
        items.clear();
        // A reset cart is not empty: it holds the application's default items, and adding them
        // notifies observers.
        addItems(QjtApplication.getDefaultCartItems());
    }

    /**
     * Checks if there are any {@link CartItem} whose {@link CartItem#getProduct()}'s
     * {@link CartEntry#getProductId()} equals the supplied argument {@code encoded}, and returns
     * the total amount of quantity of them.
     *
     * @param encoded the product id to compare with {@link CartEntry#getProductId()}.
     * @return the total quantity of the specified product.
     * @see String#equals(Object)
     */
    public int countOf(String encoded) {
        // Items without a product id are skipped, and a null argument matches nothing.
        int count = 0;
        for (CartItem p : items) {
            if (p.getProduct().getProductId() != null) {
                if (p.getProduct().getProductId().equals(encoded))
                    count += p.getQuantity();
            }
        }
        return count;
    }

    /**
     * Save this ShoppingCart to the default preference storage.
     *
     * @param context runtime context of the app.
     */
    public synchronized void save(Context context) {
        String key = buildKey(context);
        if (key != null) {
            // An empty cart stores null under the key rather than an empty list.
            if (items.isEmpty())
                AppPreferences.savePreference(context, key, null, true);
            else {
                // Items go out as a typed Parcel list, Base64-encoded to fit a
                // string preference; load reads them back in the same form.
                Parcel writer = Parcel.obtain();
                writer.writeTypedList(items);
                byte[] serializedData = writer.marshall();
                writer.recycle();
                String data = Base64.encodeToString(serializedData, Base64.DEFAULT);
                AppPreferences.savePreference(context, key, data, true);
            }
        }
    }

    /**
     * Updates data of the specified CartItem in this ShoppingCart.
     *
     * @param cartItem the cartItem to be updated.
     */
    public synchronized void updateItem(CartItem cartItem) {
        // Keeps the old position for a known code; an unknown code goes to the front, and a
        // quantity of zero or less only removes.
        int insertAt = 0;
        for (int i = 0; i < items.size(); i++) {
            CartItem item = items.get(i);
            if (item.getProduct().getCode().equals(cartItem.getProduct().getCode())) {
                // The old item's share is subtracted first so the totals never count one code
                // twice.
                totalPrice -= item.getPrice();
                totalCount -= item.getQuantity();
                items.remove(item);
                itemsByCode.remove(item.getProduct().getCode());
                insertAt = i;
                break;
            }
        }
        if (cartItem.getQuantity() > 0) {
            items.add(insertAt, cartItem);
            itemsByCode.put(cartItem.getProduct().getCode(), cartItem);
            totalPrice += cartItem.getPrice();
            totalCount += cartItem.getQuantity();
        }
        setChanged();
        notifyObservers();
    }

    /**
     * Get item of the specified product code.
     *
     * @param key the product code, see {@link CartEntry#getCode()}.
     * @return a CartItem or null if not found.
     */
    public CartItem getItem(String key) {
        // Keyed by product code, not product id.
        return itemsByCode.get(key);
    }

    /**
     * This is the live list; changes made through it bypass the totals, the code index and the
     * observers.
     */
    public ArrayList<CartItem> getItems() {
        return items;
    }

    /**
     * Load all the CartItem of last use of this ShoppingCart
     * from the default preference storage, using the key
     * obtained from {@link #buildKey(Context)}.
     *
     * @param context runtime context of the app.
     * @see #buildKey(Context)
     */
    public synchronized void load(Context context) {
        String key = buildKey(context);
        if (key != null) {
            String data = AppPreferences.getStringPreference(context, key);
            // Missing or empty data leaves the current cart as it is.
            if (data != null) {
                byte[] serializedData = Base64.decode(data, Base64.DEFAULT);
                if (serializedData != null && serializedData.length > 0) {
                    Parcel reader = Parcel.obtain();
                    reader.unmarshall(serializedData, 0, serializedData.length);
                    // Rewind after unmarshall; reading starts from the current position.
                    reader.setDataPosition(0);
                    ArrayList<CartItem> dataItems = reader.createTypedArrayList(CartItem.CREATOR);
                    reader.recycle();
                    // Restored items replace the current cart; the saved list already holds any
                    // default items that were in it.
                    itemsByCode.clear();
                    items.clear();
                    totalCount = 0;
                    totalPrice = 0;
                    addItems(dataItems);
                }
            }
        }
    }

    /**
     * Removes an existing {@link CartItem} that holds the
     * same {@link CartItem#getProduct()}'s {@link CartEntry#getCode()} result.
     *
     * @param item the CartItem to be removed.
     */
    public synchronized void removeItem(CartItem item) {
        // Only the first item with a matching code is removed; observers hear only if one was
        // found.
        for (int i = 0; i < items.size(); i++) {
            CartItem itm = items.get(i);
            if (itm.getProduct().getCode().equals(item.getProduct().getCode())) {
                itemsByCode.remove(items.get(i).getProduct().getCode());
                totalPrice -= items.get(i).getPrice();
                totalCount -= items.get(i).getQuantity();
                items.remove(i);
                setChanged();
                notifyObservers();
                break;
            }
        }
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Clears all the data of this ShoppingCart.
     */
    public synchronized void clear() {
        // reset already notifies through addItems, so observers are told twice.
        reset();
        setChanged();
        notifyObservers();
    }
}
