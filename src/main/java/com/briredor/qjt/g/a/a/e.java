package com.briredor.qjt.g.a.a;

import com.briredor.qjt.g.ShareTheme;

/**
 * The classic picker theme (ShareMode.CLASSIC), loaded by name in ShareManager.share.
 */
public class e extends ShareTheme {
}
