/*
 * Sends member account requests: login and phone login, joining, finding an id or resetting a
 * password, viewing and editing a profile, order and favorite lists, withdrawal, and easy-pay card
 * management. Every method is static and keeps no state. Each one either builds RequestParams from
 * typed arguments or forwards the caller's set unchanged, then sends them to one fixed path
 * through HttpClient.get, post or put. The JSON reply goes to the caller's handler. Versioned
 * /api/.../v2 paths sit beside unversioned /member and /join paths, and the HTTP verb differs per
 * endpoint, so each method must keep both its own verb and its own path.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class MemberAction {

	/**
	 * /api/member/v2/getMyRecentOrderStore
	 * 최근
	 */
	public static void getMyRecentOrderStore(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// The recent-order and favorite list calls all use GET and take caller-built parameters,
		// so the caller decides which filter or paging keys go out.
		HttpClient.get("/api/member/v2/getMyRecentOrderStore.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/getMyRecentOrderFood
	 * 최근
	 */
	public static void getMyRecentOrderFood(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.get("/api/member/v2/getMyRecentOrderFood.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/getMyFavoriteStore
	 * 좋아요
	 */
	public static void getMyFavoriteStore(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.get("/api/member/v2/getMyFavoriteStore.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/getMyFavoriteFood
	 * 좋아요
	 */
	public static void getMyFavoriteFood(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.get("/api/member/v2/getMyFavoriteFood.json", params, responseHandler);
	}
	
	/**
	 * /api/login/v2/memberLoginProc
	 * 로그인
	 */
	public static void memberLoginProc(String user_id, String user_pwd, String join_type, String sns_key, JsonHttpResponseHandler responseHandler) {
		// All four keys are put every time, whatever join_type is; this method does not choose
		// between sending the password and sending the SNS key.
		RequestParams params = new RequestParams();
		params.put("user_id", user_id);
		params.put("user_pwd", user_pwd);
		params.put("join_type", join_type);
		params.put("sns_key", sns_key);
		HttpClient.post("/api/login/v2/memberLoginProc.json", params, responseHandler);
	}	
	
	/**
	 * /api/login/v2/phoneLoginAuthNumber
	 * 인증번호 요청
	 */
	public static void phoneLoginAuthNumber(String phone, JsonHttpResponseHandler responseHandler) {
		// Only the phone number is sent here; phoneLoginProc sends the phone again, together with
		// the entered number and a token.
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		HttpClient.post("/api/login/v2/phoneLoginAuthNumber.json", params, responseHandler);
	}
	
		
	/**
	 * /api/login/v2/phoneLoginProc
	 * 인증번호 로그인
	 */
	public static void phoneLoginProc(String phone, String auth_number, String token, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		// The key is auth_number with an underscore, unlike the camelCase authNumber used by the
		// join and recovery checks. Keep each spelling, since these exact keys are what the form
		// carries.
		params.put("auth_number", auth_number);
		params.put("token", token);
		HttpClient.post("/api/login/v2/phoneLoginProc.json", params, responseHandler);
	}		

	
	/**
	 * /api/join/v2/sendAuthNumber
	 * 인증번호 요청
	 */
	public static void sendAuthNumber(String phone, JsonHttpResponseHandler responseHandler) {
		// Makes the same single-phone request as phoneLoginAuthNumber, but on the join path.
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		HttpClient.post("/api/join/v2/sendAuthNumber.json", params, responseHandler);
	}
	
	/**
	 * /api/join/v2/checkAuthNumber
	 * 인증번호 확인
	 */
	public static void checkAuthNumber(String phone, String authNumber, String token, JsonHttpResponseHandler responseHandler) {
		// This class never obtains the token itself; the caller supplies it. getJoinToken is the
		// call here that requests one from the join path.
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("authNumber", authNumber);
		params.put("token", token);
		HttpClient.post("/api/join/v2/checkAuthNumber.json", params, responseHandler);
	}	
	
	
	/**
	 * /api/join/v2/checkEmailOverlap
	 * 이메일 계정 확인
	 */
	public static void checkEmailOverlap(String user_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// The email is sent under user_id, the same key that memberLoginProc uses for the login
		// id.
		params.put("user_id", user_id);
		HttpClient.post("/api/join/v2/checkEmailOverlap.json", params, responseHandler);
	}	
	
	/**
	 * /api/join/v2/checkUqNameOverlap
	 * 고유 이름 중복 확인
	 */
	public static void checkUqNameOverlap(String unique_name, JsonHttpResponseHandler responseHandler) {
		// This one-argument overload checks on the join path without a member id. The two-argument
		// overload below also sends member_id and goes to /api/member/v2, so the number of
		// arguments decides which endpoint is used.
		RequestParams params = new RequestParams();
		params.put("unique_name", unique_name);
		HttpClient.post("/api/join/v2/checkUqNameOverlap.json", params, responseHandler);
	}	
	
	/**
	 * /api/join/v2/getJoinToken
	 * 토큰 요청
	 */
	public static void getJoinToken(JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// No keys are added, so the GET goes out with an empty parameter set.
		HttpClient.get("/api/join/v2/getJoinToken.json", params, responseHandler);
	}	
	
	/**
	 * /api/join/v2/joinProcP3
	 * 회원가입
	 */
	public static void joinProc(RequestParams params, JsonHttpResponseHandler responseHandler){
		// The caller builds every joining field, and the path is joinProcP3 even though the method
		// name has no suffix.
		HttpClient.post("/api/join/v2/joinProcP3.json", params, responseHandler);
	}

	
	
	/**
	 * /api/member/v2/sendForgotIdAuthNumber
	 * 아이디 인증번호
	 */
	public static void sendForgotIdAuthNumber(String phone, JsonHttpResponseHandler responseHandler) {
		// The id and password recovery calls mirror the join calls: a phone-only request, then a
		// check that sends phone, authNumber and token. Each step has its own /api/member/v2 path.
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		HttpClient.post("/api/member/v2/sendForgotIdAuthNumber.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/checkForgotIdAuthNumber
	 * 인증번호 확인
	 */
	public static void checkForgotIdAuthNumber(String phone, String authNumber, String token, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("authNumber", authNumber);
		params.put("token", token);
		HttpClient.post("/api/member/v2/checkForgotIdAuthNumber.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/forgotId
	 * 아이디 찾기
	 */
	public static void forgotId(String phone, String token, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// Only phone and token go out; the auth number is not sent again.
		params.put("phone", phone);
		params.put("token", token);
		HttpClient.post("/api/member/v2/forgotId.json", params, responseHandler);
	}	
	
	/*
	 * /api/member/v2/sendForgotPwdAuthNumber
	 * 비밀번호 찾기 인증번호 요청
	 */
	public static void sendForgotPwdAuthNumber(String phone, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		// Uses the same phone-only form as sendForgotIdAuthNumber, on its own password path.
		HttpClient.post("/api/member/v2/sendForgotPwdAuthNumber.json", params, responseHandler);
	}

	
	/**
	 * /api/member/v2/checkForgotPwdAuthNumber
	 * 인증번호 확인
	 */
	public static void checkForgotPwdAuthNumber(String phone, String authNumber, String token, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		params.put("authNumber", authNumber);
		params.put("token", token);
		HttpClient.post("/api/member/v2/checkForgotPwdAuthNumber.json", params, responseHandler);
	}	
	
	/**
	 * /api/member/v2/forgotPwd
	 * 비밀번호 재설정
	 */
	public static void forgotPwd(String member_id, String user_pwd, String token, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// The reset is keyed by member_id, not by the phone used in the matching check, so the
		// caller must already hold the member id.
		params.put("member_id", member_id);
		params.put("user_pwd", user_pwd);
		params.put("token", token);
		HttpClient.post("/api/member/v2/forgotPwd.json", params, responseHandler);
	}
	
	/*
	 * 회원가입 여부 (로그인시)
	 */
	public static void isMember(String user_id, String division, String sns_user_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// The argument names differ from the keys: division is sent as join_type and sns_user_id
		// as sns_key, matching memberLoginProc's keys, but this goes to the unversioned /join
		// path.
		params.put("user_id", user_id);
		params.put("join_type", division);
		params.put("sns_key", sns_user_id);
		HttpClient.post("/join/isMember.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/getMemberProfile
	 * @param member_id
	 * @param target_member_id
	 * @param responseHandler
	 */
	public static void getMemberProfile(String member_id, String target_member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// Sends both member_id and target_member_id, whereas getMemberInfo sends member_id alone.
		params.put("member_id", member_id);
		params.put("target_member_id", target_member_id);		
		HttpClient.get("/api/member/v2/getMemberProfile.json", params, responseHandler);
	}	
	
	/**
	 * /api/member/v2/getMemberInfo
	 * @param member_id
	 * @param responseHandler
	 */
	public static void getMemberInfo(String member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// Uses the same GET style as getMemberProfile, but without a target id, so only member_id
		// goes out.
		params.put("member_id", member_id);
		HttpClient.get("/api/member/v2/getMemberInfo.json", params, responseHandler);
	}	
	
	/**
	 * /api/member/v2/checkUqNameOverlap
	 * @param member_id
	 * @param unique_name
	 * @param responseHandler
	 */
	public static void checkUqNameOverlap(String member_id, String unique_name, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// Sends the same unique_name key as the join-path check, plus member_id.
		params.put("member_id", member_id);
		params.put("unique_name", unique_name);
		HttpClient.post("/api/member/v2/checkUqNameOverlap.json", params, responseHandler);
	}
	
	/**
	 * /api/member/v2/editMemberProfile
	 * @param responseHandler
	 */
	public static void editMemberProfile(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 // Profile edits forward the caller's parameters unchanged, and checkMemberPwd does the
		 // same, so neither method fixes any key here.
		 HttpClient.post("/api/member/v2/editMemberProfile.json", params, responseHandler);
	}	

	/**
	 * /api/member/v2/checkMemberPwd
	 * @param responseHandler
	 */
	public static void checkMemberPwd(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/api/member/v2/checkMemberPwd.json", params, responseHandler);
	}	

	
	/*
	 * /api/member/v2/sendMemberPhoneAuthNumber
	 * 휴대폰번호 변경 인증번호 요청
	 */
	public static void sendMemberPhoneAuthNumber(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 // Both sending and checking the code for a phone change take caller-built parameters. By
		 // contrast, the join and recovery checks fix phone, authNumber and token as their keys.
		 HttpClient.post("/api/member/v2/sendMemberPhoneAuthNumber.json", params, responseHandler);
	}

	
	/*
	 * /api/member/v2/checkMemberPhoneAuthNumber
	 * 휴대폰번호 변경 인증번호 확인
	 */
	public static void checkMemberPhoneAuthNumber(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/api/member/v2/checkMemberPhoneAuthNumber.json", params, responseHandler);
	}

	
	/**
	 * /api/member/v2/getMemberEditToken
	 * @param member_id
	 * @param responseHandler
	 */
	public static void getMemberEditToken(String member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// Fetches an edit token by GET. memberEditProc takes caller-built parameters, so any token
		// it needs has to be put there by the caller.
		HttpClient.get("/api/member/v2/getMemberEditToken.json", params, responseHandler);
	}	
	
	/**
	 * /api/member/v2/memberEditProc
	 * @param params
	 * @param responseHandler
	 */
	public static void memberEditProc(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// This is the only call in the class that uses HttpClient.put.
		HttpClient.put("/api/member/v2/memberEditProc.json", params, responseHandler);
	}
	
	/**
	 * 내 매장리스트
	 * @param member_id
	 * @param page
	 * @param responseHandler
	 */
	public static void mystore(String member_id, int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 // mystore, myfood and myorder share the same pair of keys, member_id and page, and differ
		 // only in path.
		 params.put("member_id", member_id);
		 params.put("page", page);
		 HttpClient.post("/member/mystore.json", params, responseHandler);
	}
	
	
	/**
	 * 내 상품리스트
	 * @param member_id
	 * @param page
	 * @param responseHandler
	 */
	public static void myfood(String member_id, int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("member_id", member_id);
		 params.put("page", page);
		 HttpClient.post("/member/myfood.json", params, responseHandler);
	}
	
	/**
	 * 주문 내 상품리스트
	 * @param member_id
	 * @param page
	 * @param responseHandler
	 */
	public static void myorder(String member_id, int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("member_id", member_id);
		 params.put("page", page);
		 HttpClient.post("/member/myorder.json", params, responseHandler);
	}	
	
	/**
	 * 구매목록
	 * @param member_id
	 * @param order_food_id
	 * @param responseHandler
	 */
	public static void myorder_detail(String member_id, String order_food_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// The detail lookup sends order_food_id instead of a page, alongside the member id.
		params.put("order_food_id", order_food_id);
		HttpClient.post("/member/myorder_detail.json", params, responseHandler);
	}	
	
	/**
	 * 회원 탈퇴
	 * @param member_id
	 * @param responseHandler
	 */
	public static void drop_out(String member_id, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("member_id", member_id);
		 // Withdrawal posts to the secession path, and only member_id is sent.
		 HttpClient.post("/member/secession.json", params, responseHandler);
	}
	
	/**
	 * 이지결제 카드리스트
	 * @param member_id
	 * @param responseHandler
	 */
	public static void easy_pay_list(String member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// Every easy-pay call posts to a /member path. The card list and full removal need only
		// member_id.
		HttpClient.post("/member/easy_pay_list.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 카드 추가
	 * @param params
	 * @param responseHandler
	 */
	public static void easy_pay_append(RequestParams params, JsonHttpResponseHandler responseHandler) {

		// easy_pay_append and easy_pay_append2 post to the same path with caller-built parameters,
		// so any difference between them lies only in what each caller puts in params.
		HttpClient.post("/member/easy_pay_append.json", params, responseHandler);
	}
	/**
	 * 기존 이지결제 카드 추가
	 * @param params
	 * @param responseHandler
	 */
	public static void easy_pay_append2(RequestParams params, JsonHttpResponseHandler responseHandler) {

		HttpClient.post("/member/easy_pay_append.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 카드 삭제
	 * @param member_id
	 * @param member_galaxia_id
	 * @param responseHandler
	 */
	public static void easy_pay_remove(String member_id, String member_galaxia_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// member_galaxia_id names the card to remove, while easy_pay_all_remove sends no card id.
		params.put("member_galaxia_id", member_galaxia_id);
		HttpClient.post("/member/easy_pay_remove.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 전체 카드 삭제
	 * @param member_id
	 * @param responseHandler
	 */
	public static void easy_pay_all_remove(String member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		HttpClient.post("/member/easy_pay_all_remove.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 비밀번호 변경
	 * @param member_id
	 * @param ori_easy_passwd
	 * @param new_easy_passwd
	 * @param responseHandler
	 */
	public static void easy_pay_change_pwd(String member_id, String ori_easy_passwd, String new_easy_passwd, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// Both the current and the new password are sent in one request.
		params.put("ori_easy_passwd", ori_easy_passwd);
		params.put("new_easy_passwd", new_easy_passwd);
		HttpClient.post("/member/easy_pay_change_pwd.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 비밀번호 찾기
	 * @param member_id
	 * @param easy_passwd
	 * @param responseHandler
	 */
	public static void get_easy_passwd(String member_id, String easy_passwd, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// The easy-pay password travels in the form next to member_id, like every other value in
		// this class.
		params.put("easy_passwd", easy_passwd);
		HttpClient.post("/member/get_easy_passwd.json", params, responseHandler);
	}	
	
	/**
	 * 사용되지 않음
	 * @param params
	 * @param responseHandler
	 */
	@Deprecated
	public static void member_jwt_access_token_publish(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/member/jwt_access_token_publish.json", params, responseHandler);
	}
	
	/**
	 * 사용되지 않음
	 * @param params
	 * @param responseHandler
	 */
	@Deprecated
	public static void login_store_proc(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/login/store_proc.json", params, responseHandler);
	}
}
