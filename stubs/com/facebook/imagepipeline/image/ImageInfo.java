// Stand-in for Fresco's ImageInfo; only used as a type argument.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
}
