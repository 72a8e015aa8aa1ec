// Stand-in for the MeiQia SDK's simple success/failure callback (obfuscated name com.meiqia.core.d.d_2).
package com.meiqia.core.d;

public interface d_2 {
    void a();

    void a(int code, String message);
}
