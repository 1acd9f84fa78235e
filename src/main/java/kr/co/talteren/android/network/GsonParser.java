/*
 * Turns Gson JsonObject trees into the app's model objects. Five accessors each read one key. When
 * the object is null, the key is absent or the value is JSON null, they fall back to null, 0 or an
 * empty String. Every parse method builds a fresh model and copies named keys through those
 * accessors, so the String fields it copies are never null. Fields it does not copy keep their
 * Java defaults. The class keeps no state between calls.
 */
package kr.co.talteren.android.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kr.co.talteren.android.model.Banner;
import kr.co.talteren.android.model.Push;
import kr.co.talteren.android.model.RecentPayment;
import kr.co.talteren.android.model.SaasEasyPay;
import kr.co.talteren.android.model.SaasPayment;
import kr.co.talteren.android.model.SelAdStore;
import kr.co.talteren.android.model.SellBuyMusic;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.model.Survey;

public class GsonParser {
	
	/**
	 * Returns the nested object only when the value really is a JSON object. A string, array or
	 * JSON null under the key gives null instead of the ClassCastException that getAsJsonObject
	 * would throw.
	 */
	public static JsonObject getJsonObject(JsonObject json, String key) {
		return json != null && json.has(key) && json.get(key).isJsonObject() ? json.getAsJsonObject(key) : null;
	}

	/**
	 * Uses the same guard for arrays: null unless the value is a JSON array, so callers must
	 * null-check before iterating.
	 */
	public static JsonArray getJsonArray(JsonObject json, String key) {
		return json != null && json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : null;
	}
	
	/**
	 * A null object, missing key or JSON null all give 0, so a real 0 and an absent value look the
	 * same. A JSON number is truncated, so 12.7 becomes 12. A numeric string such as "12" is
	 * parsed, but text like "abc" makes getAsInt throw.
	 */
	public static int getInt(JsonObject json, String key) {
		return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsInt() : 0;
	}

	/**
	 * Returns "" rather than null for a null object, a missing key or JSON null. A JSON number
	 * comes back as text, so 5 becomes "5". A nested object under the key makes getAsString throw.
	 */
	public static String getString(JsonObject json, String key) {
		return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
	}
	
	/**
	 * The result is a boxed Double. The int fallback 0 is widened to 0.0 by the conditional before
	 * boxing, so the result is never null.
	 */
	public static Double getDouble(JsonObject json, String key) {
		return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsDouble() : 0;
	}

	/**
	 * This is the widest of the three Space parsers and includes the deprecated codes. read_count,
	 * friend_count and space_uuid stay null and temp_count stays 0. A null json still yields a
	 * Space whose copied fields are all "".
	 */
	public static Space parseSpace(JsonObject json) {
		Space item = new Space();
		item.space_id = getString(json, "space_id");
		item.space_name = getString(json, "space_name");
		
		item.space_mainimage = getString(json, "space_mainimage");
		item.space_thum = getString(json, "space_thum");
		
		item.member_id = getString(json, "member_id");
		item.member_name = getString(json, "member_name");
		item.member_image_uri = getString(json, "member_image_uri");
		
		item.like_count = getString(json, "like_count");
		item.like_yn = getString(json, "like_yn");
		
		item.comment_count = getString(json, "comment_count");
		
		item.created = getString(json, "created");
		item.updated = getString(json, "updated");
		
		item.space_bge_cd = getString(json, "space_bge_cd");
		item.space_bgm_cd = getString(json, "space_bgm_cd");
		item.space_url = getString(json, "space_url");
		item.unique_name = getString(json, "unique_name");
		item.deco_url = getString(json, "deco_url");
		item.short_url = getString(json, "short_url");
		item.space_desc = getString(json, "space_desc");
		item.space_hashtag = getString(json, "space_hashtag");
		item.following_yn = getString(json, "following_yn");
		
		item.address = getString(json, "address");
		item.lat = getString(json, "lat");
		item.lng = getString(json, "lng");
		
		item.bgm_provider = getString(json, "bgm_provider");
		item.bgm_idx = getString(json, "bgm_idx");
		item.bgm_url = getString(json, "bgm_url");
		
		item.top_fix_yn = getString(json, "top_fix_yn");
		
		item.open_range = getString(json, "open_range");
		
		item.space_type = getString(json, "space_type");
		
		item.view_content_cnt = getString(json, "view_content_cnt");
		
		item.link_allow_yn = getString(json, "link_allow_yn");
		item.space_panoimage = getString(json, "space_panoimage");

		return item;
	}

	/**
	 * Copies a small subset that includes space_uuid and the int temp_count, which the other two
	 * Space parsers skip. Fields it does not copy, such as space_mainimage and like_count, stay
	 * null.
	 */
	public static Space parseSpace2(JsonObject json) {
		Space item = new Space();
		item.space_id = getString(json, "space_id");
		item.space_name = getString(json, "space_name");

		item.space_thum = getString(json, "space_thum");

		item.member_id = getString(json, "member_id");
		
		item.space_uuid = getString(json, "space_uuid");
		
		item.link_allow_yn = getString(json, "link_allow_yn");
		
		item.created = getString(json, "created");
		item.updated = getString(json, "updated");

		item.temp_count = getInt(json, "temp_count");

		return item;
	}

	/**
	 * This is the only Space parser that copies read_count. It also takes likes and hashtags, but
	 * not member_name or any image other than space_thum.
	 */
	public static Space parseSpaceMain(JsonObject json) {
		Space item = new Space();
		item.space_id = getString(json, "space_id");
		item.space_name = getString(json, "space_name");

		item.space_thum = getString(json, "space_thum");

		item.member_id = getString(json, "member_id");

		item.like_count = getString(json, "like_count");
		item.like_yn = getString(json, "like_yn");

		item.read_count = getString(json, "read_count");

		item.space_hashtag = getString(json, "space_hashtag");

		item.created = getString(json, "created");
		item.updated = getString(json, "updated");

		return item;
	}

	/**
	 * Copies the banner's texts, color values, image URL and landing type and parameter as
	 * Strings; the color strings are kept as given, with no format check.
	 */
	public static Banner parseBanner(JsonObject json) {
		Banner item = new Banner();
		item.banner_id = getString(json, "banner_id");
		item.name = getString(json, "name");
		item.title = getString(json, "title");
		item.title_bg_color = getString(json, "title_bg_color");
		item.title_txt_color = getString(json, "title_txt_color");
		item.desc = getString(json, "desc");
		item.desc_color = getString(json, "desc_color");
		item.img_url = getString(json, "img_url");
		item.landing_type = getString(json, "landing_type");
		item.landing_param = getString(json, "landing_param");

		return item;
	}

	/**
	 * The keys here are camelCase. musicIdx goes through getInt, so a missing index becomes 0 and
	 * 7.9 becomes 7.
	 */
	public static SellBuyMusic parseSellBuyMusic(JsonObject json) {
		SellBuyMusic item = new SellBuyMusic();

		item.musicIdx = getInt(json, "musicIdx");
		item.musicTitle = getString(json, "musicTitle");
		item.duration = getString(json, "duration");
		item.musicUrl = getString(json, "musicUrl");
		item.musicImgLow = getString(json, "musicImgLow");
		item.musician = getString(json, "musician");

		return item;
	}

	/**
	 * move_info stays a raw JsonObject. It is null when the key is absent or holds no object, so
	 * unlike the String fields it must be null-checked before use.
	 */
	public static Push parsePush(JsonObject json) {
		Push item = new Push();
		item.push_id = getString(json, "push_id");
		item.push_type = getString(json, "push_type");
		item.s_member_id = getString(json, "s_member_id");
		item.title = getString(json, "title");
		item.message = getString(json, "message");
		item.push_image_url = getString(json, "push_image_url");
		
		item.move_info = getJsonObject(json, "move_info");
		item.read_yn = getString(json, "read_yn");
		item.created = getString(json, "created");
		item.member_image_uri = getString(json, "member_image_uri");

		item.follow_yn = getString(json, "follow_yn");
		
		return item;
	}

	/**
	 * Copies all sixteen Subscription fields. Prices and discount_rate stay text, so a price such
	 * as "9900" is never checked as a number here.
	 */
	public static Subscription parseSubscription(JsonObject json) {
		Subscription item = new Subscription();
		item.id = getString(json, "id");
		item.product_id = getString(json, "product_id");
		item.product_type = getString(json, "product_type");
		item.product_name = getString(json, "product_name");
		item.term_type = getString(json, "term_type");
		item.term_name = getString(json, "term_name");
		item.product_desc = getString(json, "product_desc");
		item.product_service = getString(json, "product_service");
		item.start_day = getString(json, "start_day");
		item.end_day = getString(json, "end_day");
		item.next_payment_day = getString(json, "next_payment_day");
		item.normal_price = getString(json, "normal_price");
		item.sale_price_month = getString(json, "sale_price_month");
		item.sale_price_year = getString(json, "sale_price_year");
		item.discount_rate = getString(json, "discount_rate");

		item.cancel_request_yn = getString(json, "cancel_request_yn");
		
		return item;
	}

	/**
	 * The four pin_number parts are copied as separate Strings; nothing here joins them.
	 */
	public static SaasEasyPay parseSaasEasyPay(JsonObject json) {
		SaasEasyPay item = new SaasEasyPay();
		item.easy_pay_id = getString(json, "easy_pay_id");
		item.issue_company_code = getString(json, "issue_company_code");
		item.issue_company_name = getString(json, "issue_company_name");
		item.pin_number1 = getString(json, "pin_number1");
		item.pin_number2 = getString(json, "pin_number2");
		item.pin_number3 = getString(json, "pin_number3");
		item.pin_number4 = getString(json, "pin_number4");
		item.default_yn = getString(json, "default_yn");

		return item;
	}

	/**
	 * Amounts and vat_txt are taken as display text; no total is computed, so payment_price is
	 * exactly what the JSON holds.
	 */
	public static SaasPayment parseSaasPayment(JsonObject json) {
		SaasPayment item = new SaasPayment();
		item.product_name = getString(json, "product_name");
		item.term_type = getString(json, "term_type");
		item.term_name = getString(json, "term_name");
		item.product_price = getString(json, "product_price");
		item.promotion_discount = getString(json, "promotion_discount");
		item.discount_price = getString(json, "discount_price");
		item.payment_price = getString(json, "payment_price");
		item.vat_txt = getString(json, "vat_txt");
		item.g_issue_company_code = getString(json, "g_issue_company_code");
		item.g_issue_company_name = getString(json, "g_issue_company_name");
		item.payment_day = getString(json, "payment_day");

		return item;
	}

	/**
	 * Copies six Strings whose keys match the field names; dt is kept as raw text, not parsed as a
	 * date.
	 */
	public static RecentPayment parseRecentPayment(JsonObject json) {
		RecentPayment item = new RecentPayment();
		item.dt = getString(json, "dt");
		item.order_num = getString(json, "order_num");
		item.product_name = getString(json, "product_name");
		item.method = getString(json, "method");
		item.price = getString(json, "price");
		item.state = getString(json, "state");

		return item;
	}

	/**
	 * Copies only the three keys from the JSON; checked and input_content keep their initial
	 * values, false and "".
	 */
	public static Survey parseSurvey(JsonObject json) {
		Survey item = new Survey();
		item.question_id = getString(json, "question_id");
		item.contents = getString(json, "contents");
		item.input_yn = getString(json, "input_yn");

		return item;
	}

	/**
	 * Maps seven keys into SelAdStore, all as Strings, read_count included.
	 */
	public static SelAdStore parseSeldAdStore(JsonObject json) {
		SelAdStore item = new SelAdStore();

		item.parking_nm = getString(json, "parking_nm");
		item.space_thum = getString(json, "space_thum");
		item.store_id = getString(json, "store_id");
		item.post_seq = getString(json, "post_seq");
		item.space_url = getString(json, "space_url");
		item.short_url = getString(json, "short_url");
		item.read_count = getString(json, "read_count");

		return item;
	}
}
