package com.briredor.qjt.g;

/**
 * Chooses which picker theme class ShareManager.share loads. Any value other than SKYBLUE, null
 * included, loads the classic one.
 */
public enum ShareMode {
    CLASSIC, // 经典
    SKYBLUE  // 天蓝
}
