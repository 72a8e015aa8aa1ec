/*
 * Base for order entries; PendingOrder branches on the value getType returns.
 */
package com.briredor.qjt.model;

public abstract class OrderItem {
    abstract public int getType();
}
