// Stand-in for the Baidu Location SDK's location mode enum (obfuscated name n).
package com.baidu.location;

public enum n {
    Hight_Accuracy
}
