// Stand-in for the Mobitech content SDK: one content document (an article card).
package io.mobitech.content.model.mobitech;

import java.util.ArrayList;
import java.util.List;

public class Document {
    public String title;
    public String description;
    public String author;
    public String authorLogo;
    public String clickUrl;
    public List<Thumbnail> thumbnails = new ArrayList<>();
}
