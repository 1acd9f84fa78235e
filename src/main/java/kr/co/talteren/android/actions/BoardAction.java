/*
 * Wraps the board endpoints as static calls that keep no state: main banners, partnership and ad
 * inquiries, FAQ and one-to-one questions, event and notice lists, and item detail. Methods with
 * typed arguments build their own RequestParams. faq_list and qna_add forward caller-built
 * parameters unchanged, so the caller chooses every key. Each method posts to one fixed path, and
 * the JSON reply goes to the caller's handler rather than a return value.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class BoardAction {
	
	/*
	 * 메인상단 이벤트, 공지사항
	 */
	public static void board_main(JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 // No keys are added, so the request carries an empty parameter set.
		 HttpClient.post("/board/main.json", params, responseHandler);
	}
	/*
	 * 제휴문의 접수
	 */
	public static void alliance_add(String store_name, String responsibility, String responsibility_phone, String content,
			JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 // The store name goes out under the key name, not store_name, so the server-side key
		 // differs from the argument name.
		 params.put("name", store_name);
		 params.put("responsibility", responsibility);
		 params.put("responsibility_phone", responsibility_phone);
		 params.put("content", content);
		 HttpClient.post("/board/alliance_add.json", params, responseHandler);
	}
	
	/*
	 * 광고문의 접수
	 */
	public static void ad_add(String responsibility, String responsibility_phone, String content,
			JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("responsibility", responsibility);
		 params.put("responsibility_phone", responsibility_phone);
		 params.put("content", content);
		 // board_type is fixed to ad_qna here, and callers cannot override it; alliance_add sends
		 // no type key at all.
		 params.put("board_type", "ad_qna");
		 HttpClient.post("/board/ad_add.json", params, responseHandler);
	}	
	
	/**
	 * 자주하는 질문 1:1문의
	 * @param responseHandler 
	 */
	public static void faq_list(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/board/faq_list.json", params, responseHandler);
	}

	/**
	 * 1:1 문의
	 * @param responseHandler 
	 */
	public static void qna_add(RequestParams params, JsonHttpResponseHandler responseHandler ) {
		 // Unlike the other board calls, this path sits under the versioned /api/board/v2 prefix.
		 HttpClient.post("/api/board/v2/qnaAdd.json", params, responseHandler);
	}
	
	/**
	 * 이벤트리스트
	 * @param page
	 * @param responseHandler 
	 */
	public static void event_list(int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("page", page);
		HttpClient.post("/board/event_list.json", params, responseHandler);
	}
	
	/**
	 * 공지사항
	 * @param page
	 * @param responseHandler 
	 */
	public static void notice_list(int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("page", page);
		HttpClient.post("/board/notice_list.json", params, responseHandler);
	}
	
	/**
	 * 공지사항 및 이벤트 상세
	 * @param boardId
	 * @param boardType
	 * @param responseHandler 
	 */
	public static void pn(int boardId, String boardType, JsonHttpResponseHandler responseHandler) {
		 // Notices and events share this one path, and board_type goes along with boardId so the
		 // two boards can be told apart.
		 RequestParams params = new RequestParams();
		 params.put("board_id", boardId);
		 params.put("board_type", boardType);
		HttpClient.post("/board/pn.json", params, responseHandler);
	}	
	
	
}
