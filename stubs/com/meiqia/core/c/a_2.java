// Stand-in for the MeiQia SDK's agent model (obfuscated name com.meiqia.core.c.a_2); used as a type only.
package com.meiqia.core.c;

public class a_2 {
}
