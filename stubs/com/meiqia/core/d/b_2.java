// Stand-in for the MeiQia SDK's client-online callback (obfuscated name com.meiqia.core.d.b_2).
package com.meiqia.core.d;

import java.util.List;

public interface b_2 {
    void a(com.meiqia.core.c.a_2 agent, String conversationId, List<com.meiqia.core.c.e> messages);

    void a(int code, String message);
}
