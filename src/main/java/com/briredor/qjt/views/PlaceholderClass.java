/*
 * Package-private class that declares no members.
 */
package com.briredor.qjt.views;

class PlaceholderClass {
}
