/*
 * Holds a payload, its sort order and a selected flag.
 */
package com.briredor.qjt.views;

class SortableItem {
    Object payload;
    int order;
    boolean selected;
}
