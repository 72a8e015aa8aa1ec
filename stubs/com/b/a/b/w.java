// Stand-in for Gson's internal LinkedTreeMap under its obfuscated name com.b.a.b.w (insertion-ordered map).
package com.b.a.b;

import java.util.LinkedHashMap;

public final class w<K, V> extends LinkedHashMap<K, V> {
}
