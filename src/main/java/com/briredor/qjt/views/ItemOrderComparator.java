/*
 * Raw Comparator that orders SortableItem objects by ascending order; in compare, any other
 * element type throws ClassCastException.
 */
package com.briredor.qjt.views;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator {
    public int compareItems(SortableItem lhs, SortableItem rhs) {
        return lhs.order - rhs.order;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((SortableItem) lhs, (SortableItem) rhs);
    }
}
