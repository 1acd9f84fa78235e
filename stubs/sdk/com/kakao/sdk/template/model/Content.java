// Stand-in for the Kakao SDK's template Content: title, image, link and description of a feed card.
package com.kakao.sdk.template.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Content {
    private final String title;
    private final String imageUrl;
    private final Link link;
    private final String description;
    private final Integer imageWidth;
    private final Integer imageHeight;

    public Content(String title, String imageUrl, Link link, String description, Integer imageWidth, Integer imageHeight) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.description = description;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    JSONObject toJson() throws JSONException {
        // JSONObject.put drops a key whose value is null, as the SDK's serializer does.
        return new JSONObject().put("title", title).put("image_url", imageUrl).put("link", link.toJson())
                .put("description", description).put("image_width", imageWidth).put("image_height", imageHeight);
    }
}
