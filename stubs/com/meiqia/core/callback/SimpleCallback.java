// Stand-in for the MeiQia SDK's simple success/failure callback, SimpleCallback.
package com.meiqia.core.callback;

public interface SimpleCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
