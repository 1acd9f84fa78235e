/*
 * Receives FCM token refreshes and sends the new token to the server, but only when a member id is
 * stored. The request goes through GCMAction.registToken. Only on a successful response is the
 * token saved locally through GcmUtils.storeRegistrationId, so the stored regid changes only after
 * the server has accepted the token. The messaging service extends this class, so one service
 * handles both tokens and messages.
 */
package kr.co.talteren.android.fcm;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.gcm.GcmUtils;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyInstanceIDListenerService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        TalterenLog.e("#### FCM #### onTokenRefresh");


        // 로그인 전에는 등록을 하고 싶어도 할수 없기 때문에
        String memberId = PrefUtils.getStringPreference(getApplicationContext(), "member_id");

        // 로그아웃 상태이거나 처음 설치시에는 리턴
        if( StringUtils.isEmpty(memberId)){
            return;
        }

        // 저장된 등록 토큰
        String saveRegId = PrefUtils.getStringPreference(getApplicationContext(), "regid");
        TalterenLog.e("#### FCM #### refreshedToken : " + refreshedToken);
        TalterenLog.e("#### FCM #### saveRegId : " + saveRegId);

        // 서버에 토큰 등록
        // Firebase calls onNewToken on its worker thread, and loopj makes its handler on a looper thread.
        new Handler(Looper.getMainLooper()).post(() -> GCMAction.registToken(memberId, refreshedToken, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                TalterenLog.e("#### FCM #### onSuccess 1 : " + response);
                // Because the token is stored only here, a failed request leaves the previously
                // stored regid unchanged.
                GcmUtils.storeRegistrationId(getApplicationContext(), refreshedToken);
            }


            // Both failure callbacks only call the parent handler, so a failed registration is not
            // retried here.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
            }

            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        }));
    }
}
