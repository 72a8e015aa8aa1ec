// Stand-in for the MeiQia SDK's init callback (obfuscated name com.meiqia.core.d.i).
package com.meiqia.core.d;

public interface i {
    void a(String clientId);

    void a(int code, String message);
}
