/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.briredor.qjt.model;

class Placeholder {
}
