// Stand-in for the Kakao SDK's template Button: a title and the link it opens.
package com.kakao.sdk.template.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Button {
    private final String title;
    private final Link link;

    public Button(String title, Link link) {
        this.title = title;
        this.link = link;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("title", title).put("link", link.toJson());
    }
}
