/*
 * A mutable selected flag stored per key, so setKeySelected can flip it in place.
 */
package com.briredor.qjt.adapters;

final class CheckState {

    boolean selected;

    private CheckState() {}

    static CheckState create(boolean selected) {
        CheckState state = new CheckState();
        state.selected = selected;
        return state;
    }
}
