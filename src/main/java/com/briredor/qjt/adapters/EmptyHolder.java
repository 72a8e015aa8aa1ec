/*
 * An empty holder class with no fields or behavior.
 */
package com.briredor.qjt.adapters;

class EmptyHolder {
}
