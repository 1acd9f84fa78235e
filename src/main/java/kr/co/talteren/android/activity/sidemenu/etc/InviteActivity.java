/*
 * Invite screen whose one button shares a fixed feed message through the Kakao SDK. When KakaoTalk
 * sharing is available on the device, the SDK builds the share and the returned intent is started
 * to open KakaoTalk. Otherwise a web sharer URL is built from the same template and opened in a
 * custom tab. Failures are only logged, and the user sees no message.
 */
package kr.co.talteren.android.activity.sidemenu.etc;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityInviteBinding;

public class InviteActivity extends RootActivity {
    private Context mContext;
    private ActivityInviteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setTitleName(getString(R.string.label_invite));
        // The title-bar back button just closes the screen, with no result set.
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 카카오톡 공유하기
         */
        binding.btnInviteKakao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feed template has the title, image URL and description in the content, an
                // empty Link, and one button that also has an empty Link. The nulls leave the
                // template's optional fields unset.
                FeedTemplate defaultFeed = new FeedTemplate(
                        new Content(
                                "Mealmates",
                                "https://www.mealmates.example/images/img.jpg",
                                new Link(),
                                "너와 나, 우리의 현실 속 경험을 더 특별하게",
                                null,
                                null
                        ),
                        null, null,
                        Collections.singletonList(
                                new Button(
                                        "앱으로 보기",
                                        new Link()
                                )
                        )
                );

                // 카카오톡 설치여부 확인
                if (ShareClient.getInstance().isKakaoTalkSharingAvailable(mContext)) {
                    // 카카오톡으로 카카오톡 공유 가능
                    ShareClient.getInstance().shareDefault(mContext, defaultFeed, null, new Function2<SharingResult, Throwable, Unit>() {
                        // On error the failure is only logged. On success the intent in the
                        // SharingResult is started, which opens KakaoTalk with the message, and
                        // any warning and argument messages from the SDK are logged. The Function2
                        // contract needs a Unit return, and null is returned from Java.
                        @Override
                        public Unit invoke(SharingResult sharingResult, Throwable error) {
                            if (error != null) {
                                Log.e("TAG", "카카오링크 보내기 실패", error);
                            } else if (sharingResult != null) {
                                mContext.startActivity(sharingResult.getIntent());

                                // 카카오톡 공유 성공
                                Log.w("TAG", "Warning Msg: " + sharingResult.getWarningMsg());
                                Log.w("TAG", "Argument Msg: " + sharingResult.getArgumentMsg());
                            }
                            return null;
                        }
                    });
                } else {
                    // 카카오톡 미설치: 웹 공유 사용
                    Uri sharerUrl = WebSharerClient.getInstance().makeDefaultUrl(defaultFeed);
                    // Opening the custom tab throws UnsupportedOperationException when no browser
                    // offers custom tabs. It is caught and printed, so the tap then has no visible
                    // effect.
                    try {
                        KakaoCustomTabsClient.INSTANCE.openWithDefault(mContext, sharerUrl);
                    } catch (UnsupportedOperationException e) {
                        // CustomTabsService를 찾을 수 없는 경우
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
