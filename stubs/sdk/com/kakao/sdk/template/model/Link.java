// Stand-in for the Kakao SDK's template Link: the app only builds empty links, so it carries no URLs and serializes as {}.
package com.kakao.sdk.template.model;

import org.json.JSONObject;

public class Link {
    JSONObject toJson() {
        return new JSONObject();
    }
}
