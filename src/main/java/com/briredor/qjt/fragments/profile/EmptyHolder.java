/*
 * Declares a package-private class with no fields or methods.
 */
package com.briredor.qjt.fragments.profile;

class EmptyHolder {
}
