/*
 * Callback PendingOrder invokes with whether the pay type and delivery id are both allowed.
 */
package com.briredor.qjt.model;

public interface ValidityListener {
    void onValidityChanged(boolean valid);
}
