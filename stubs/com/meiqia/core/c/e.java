// Stand-in for the MeiQia SDK's message model (obfuscated name com.meiqia.core.c.e); used as a type only.
package com.meiqia.core.c;

public class e {
}
