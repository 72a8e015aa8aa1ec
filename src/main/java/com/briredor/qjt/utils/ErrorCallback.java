/*
 * Receives the failure of a dock or district load as an exception carrying the reason.
 */
package com.briredor.qjt.utils;

public interface ErrorCallback {

    void onError(Exception e);
}
