/*
 * Receives the cart's summed quantity and its total after each change.
 */
package com.briredor.qjt.adapters;

public interface QuantityChangeListener
{
    void onQuantityChanged(int count, double total);
}
