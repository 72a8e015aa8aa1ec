package com.briredor.qjt.g.a.b;

import com.briredor.qjt.g.ShareTheme;

/**
 * The sky-blue picker theme (ShareMode.SKYBLUE), loaded by name in ShareManager.share.
 */
public class c extends ShareTheme {
}
