package kr.co.talteren.android.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * YouTube URL helpers.
 */
public class YoutubeUtil {

    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|live/|v/))([A-Za-z0-9_-]{11})");

    /**
     * The 11-character video id of a youtube.com (watch?v=, embed/, shorts/, live/, v/) or youtu.be link;
     * a bare id is returned as is; "" when there is none.
     */
    public static String getVideoId(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        Matcher m = VIDEO_ID.matcher(s);
        if (m.find()) {
            return m.group(1);
        }
        return s.matches("[A-Za-z0-9_-]{11}") ? s : "";
    }
}
