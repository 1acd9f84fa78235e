// Stand-in for the Kakao SDK's FeedTemplate: a feed card (content and buttons) serialized to the template JSON the share clients send.
package com.kakao.sdk.template.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class FeedTemplate {
    private final Content content;
    private final List<Button> buttons;

    /** itemContent and social are parts of the SDK's feed the app always leaves null. */
    public FeedTemplate(Content content, Object itemContent, Object social, List<Button> buttons) {
        this.content = content;
        this.buttons = buttons;
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject().put("object_type", "feed").put("content", content.toJson());
            if (buttons != null) {
                JSONArray array = new JSONArray();
                for (Button button : buttons) array.put(button.toJson());
                json.put("buttons", array);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
