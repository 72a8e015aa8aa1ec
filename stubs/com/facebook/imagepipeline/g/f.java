// Stand-in for Fresco's ImageInfo (obfuscated com.facebook.imagepipeline.g.f); only used as a type argument.
package com.facebook.imagepipeline.g;

public interface f {
}
