/*
 * Groups the background, row height, text size and text color that CategoryAdapter applies to
 * every row of one category level.
 */
package com.briredor.qjt.adapters;

class LevelStyle {
    final CategoryAdapter owner;
    int backgroundRes, height, textColor;
    float textSize;

    public LevelStyle(CategoryAdapter owner, int backgroundRes, int height, float textSize, int textColor) {
        this.owner = owner;
        this.backgroundRes = backgroundRes;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
