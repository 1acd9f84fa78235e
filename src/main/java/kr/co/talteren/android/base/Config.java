package kr.co.talteren.android.base;

/**
 * Base URLs of every backend and the API access token. All hosts follow one setting, the system property
 * talteren.server (e.g. http://127.0.0.1:8080): when it is set, each base URL keeps its own path and takes that
 * scheme, host and port; when it is not, the code's own hosts apply.
 */
public class Config {

    public static final String SERVER_PROPERTY = "talteren.server";
    private static final String SERVER = System.getProperty(SERVER_PROPERTY, "").replaceAll("/+$", "");

    // main API (HttpClient)
    public static final String SERVER_URL = url("https://www.storeapp.example");
    // partner host of StoreAction's full URLs (HttpClient.get_url)
    public static final String PARTNER_URL = url("http://www.partner-api.example");
    public static final String SPACE_URL = url("https://space.service.example");
    public static final String SELAD_URL = url("https://www.campaign-host.example");
    public static final String STITCH_URL = url("http://203.0.113.10:45222");
    // music catalogue (Retrofit_SellBuyMusic)
    public static final String MUSIC_URL = url("https://music.service.example");

    // sent as x-selvers-api-v2-access-token; the real value is not part of the code
    public static final String header_token = "";

    private Config() {
    }

    /**
     * An http(s) URL moved onto the talteren.server host (path and query kept); unchanged when the setting is
     * not set or the value is not an http(s) URL.
     */
    public static String url(String url) {
        if (SERVER.isEmpty() || url == null || !url.matches("(?i)^https?://.*")) {
            return url;
        }
        return SERVER + url.replaceFirst("(?i)^https?://[^/?#]*", "");
    }
}
