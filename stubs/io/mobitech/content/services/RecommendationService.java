// Stand-in for the Mobitech content SDK. There is no content server: every request answers an
// empty list (with the reason) through the callback, on the main looper.
package io.mobitech.content.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.mobitech.content.model.mobitech.Document;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class RecommendationService {
    private RecommendationService() {}

    public static RecommendationService build(Context context, String apiKey, String userId) {
        return new RecommendationService();
    }

    public void getMixedContent(String category, int limit, ContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onContent(Collections.emptyList(), new IOException("No content server")));
    }

    public interface ContentCallback {
        void onContent(List<Document> documents, Exception error);
    }
}
