/*
 * Declares a package-private class with no members.
 */
package com.briredor.qjt.fragments.profile;

class PlaceholderFragment {
}
