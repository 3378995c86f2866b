// Stand-in for the Mobitech content SDK: an image of a content document.
package io.mobitech.content.model.mobitech;

public class Thumbnail {
    public String url;
}
