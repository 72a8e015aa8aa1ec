// Stand-in for MobTools' UIHandler (obfuscated name com.mob.tools.c.m): hands messages to the main looper.
package com.mob.tools.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class m {
    public static boolean a(Message msg, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
    }
}
