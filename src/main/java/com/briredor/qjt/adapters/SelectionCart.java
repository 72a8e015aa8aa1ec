/*
 * Keeps the selected cart items, keyed by product key, with a running item count and price total.
 * Each change updates both the list and the key map, adjusts the totals by the item's own price
 * and quantity, and notifies the owning adapter so its listener sees the new figures.
 */
package com.briredor.qjt.adapters;

import com.briredor.qjt.model.CartItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectionCart
{
    private Map<String, CartItem> itemsByKey;
    private ArrayList<CartItem> items;

    private int count;
    private double total;
    final QuantityCartAdapter adapter;

    public SelectionCart(QuantityCartAdapter adapter) {
        this.adapter = adapter;

        items = new ArrayList<CartItem>();
        itemsByKey = new HashMap<String, CartItem>();
    }

    public double getTotal()
    {
        return this.total;
    }

    public CartItem findItem(String key)
    {
        return itemsByKey.get(key);
    }

    public void addItem(CartItem item) {
        boolean isUpdate = false;
        int index = 0;
        for(int i=0;i<items.size();i++) {
            // Linear search by product key; index stays 0 when there is no match, so a new item is
            // inserted at the front.
            if(items.get(i).getProduct().getKey().equals(item.getProduct().getKey())) {
                isUpdate = true;
                index = i;
                break;
            }
        }

        if(isUpdate) {
            CartItem prevItem = items.get(index);
            // Example: with count 3 and total 25, replacing an entry of price 20 and quantity 2 by
            // one of price 30 and quantity 3 gives count 4 and total 35.
            total -= prevItem.getPrice();
            count -= prevItem.getQuantity();
            items.remove(prevItem);
        }
        //A new item without quantity is not added
        if (item.getQuantity() <= 0 && !isUpdate)
            return;

        // An update goes back to its old index, and it is added even with a zero quantity.
        items.add(index, item);
        itemsByKey.put(item.getProduct().getKey(), item);

        total += item.getPrice();
        count += item.getQuantity();

        adapter.notifyCartChanged();
    }

    public int getCount()
    {
        return this.count;
    }

    public void removeItem(String key)
    {
        for (int i = 0; i < items.size(); ++i)
        {
            if (!items.get(i).getProduct().getKey().equals(key))
                continue;

            itemsByKey.remove(items.get(i).getProduct().getKey());
            total -= items.get(i).getPrice();
            count -= items.get(i).getQuantity();
            items.remove(i);

            adapter.notifyCartChanged();
            break;
        }
    }

    public ArrayList<CartItem> getItems()
    {
        return items;
    }

    public void clear()
    {
        itemsByKey.clear();
        count = 0;
        total = 0D;
        items.clear();

        adapter.notifyCartChanged();
    }
}
