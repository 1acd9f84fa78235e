/*
 * Runs the app's main screen: a bottom bar of five buttons that switch Navigation fragments, and
 * an end-side drawer of account menus that open other screens. onCreate reads member_id and intro
 * from preferences and wires the tab buttons. For a signed-in member it also registers the FCM
 * token. It then shows the starting tab from the tabIdx extra, fetches popup notices when the
 * stored check_day is not today, and runs the runtime-permission prompts one after another.
 * moveTabMenu handles tab changes by pairing navigateTab with setTopButton, so the shown fragment
 * and the highlighted button stay in step. Logout signs out of the social SDK, deletes the server
 * token, clears preferences and restarts this activity in a fresh task.
 */
package kr.co.talteren.android.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.kakao.sdk.user.UserApiClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.NidOAuthLoginState;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.BoardAction;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.activity.dialog.DlgBoardMainActivity;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.sidemenu.CustomerCenterActivity;
import kr.co.talteren.android.activity.sidemenu.EventNoticeActivity;
import kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity;
import kr.co.talteren.android.activity.sidemenu.coupon.MyCouponActivity;
import kr.co.talteren.android.activity.sidemenu.easypay.EasyPaymentSettingActivity;
import kr.co.talteren.android.activity.sidemenu.etc.InviteActivity;
import kr.co.talteren.android.activity.sidemenu.etc.PartnershipActivity;
import kr.co.talteren.android.activity.sidemenu.myinfo.MySettingActivity;
import kr.co.talteren.android.activity.sidemenu.point.MySelPointActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyFavoriteListActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyOrderListActivity;
import kr.co.talteren.android.activity.tab3.SpaceTutorialActivity;
import kr.co.talteren.android.activity.tab3.cube.StartCubeActivity;
import kr.co.talteren.android.activity.tab3.round.RoundTakePictureActivity;
import kr.co.talteren.android.activity.tab5.membership.MemberShipPayCardListActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMainBinding;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.gcm.GcmUtils;
import kr.co.talteren.android.model.Board;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends RootActivity, from which showDialog and dismissDialog are inherited; the notice, cart
 * and token-registration handlers use them to show a loading indicator.
 */
public class MainActivity extends RootActivity {

    /**
     * Tab indices passed to moveTabMenu and carried in the tabIdx intent extra. navigateTab has no
     * case for 3, so moveTabMenu(3) leaves the current fragment in place, and setTopButton leaves
     * every button unselected with the drawer locked.
     */
    public static final int TAB_MENU_1_FEED = 1;
    public static final int TAB_MENU_2_MAIN = 2;
    public static final int TAB_MENU_3_CREATE = 3;
    public static final int TAB_MENU_4_SHOP = 4;
    public static final int TAB_MENU_5_PROFILE = 5;

    /**
     * Navigation destination ids. navigateTab compares them with the current destination so that a
     * tab already on screen is not navigated to again.
     */
    public static final int navigation_tab1 = R.id.navigation_tab1;
    public static final int navigation_tab2 = R.id.navigation_tab2;
    public static final int navigation_tab3 = R.id.navigation_tab3;
    public static final int navigation_tab4 = R.id.navigation_tab4;
    public static final int navigation_tab5 = R.id.navigation_tab5;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult together with the
     * literal 1 used for MySettingActivity.
     */
    private final int START_SPACE_RENDERING_LIST = 100;
    private final int REQUEST_START_CUBE = 200;

    private Context mContext;

    private ActivityMainBinding binding;
    private NavController navController;

    /**
     * member_id is assigned in onCreate. When it is empty the user is treated as signed out: the
     * drawer starts locked, and the create and profile tabs send the user to LoginActivity.
     */
    public String member_id, intro;

    /**
     * Two back presses less than 2000 ms apart finish the activity. backPressedTime holds the time
     * of the last press that showed the toast. Because it starts at 0, the first press always
     * shows the toast instead of exiting.
     */
    private final long BACK_PRESSED_TERM = 2000;
    private long backPressedTime = 0;

    /**
     * Last tab asked for by a tab click or by the launching intent. moveTabMenu does not write it,
     * so a call such as the one made on return from the cube flow leaves it unchanged.
     */
    public int tabIdx = TAB_MENU_2_MAIN;
    /**
     * Bottom sheet for the create button. It is built on the first showBottomDialog2 call and
     * reused after that, so its views and listeners are set up only once.
     */
    BottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The binding must be inflated and set as content before findNavController, which looks up
        // the nav host fragment inside this layout.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults to 2, the main tab, when the launching intent has no tabIdx extra.
        tabIdx = getIntent().getIntExtra("tabIdx", 2);
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        intro = PrefUtils.getStringPreference(mContext, "intro");

        // The controller has to exist before moveTabMenu runs at the end of onCreate, because
        // navigateTab reads its current destination.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        // Locks the drawer against swipes for signed-out users. setTopButton, called later in
        // onCreate through moveTabMenu, sets the lock mode again for the starting tab.
        if (StringUtils.isEmpty(member_id)) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Feed and main need no sign-in. tabIdx is updated before moveTabMenu so the field matches
        // the button just tapped.
        binding.navigationTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalterenLog.e("# navigation_tab1 click");
                tabIdx = TAB_MENU_1_FEED;
                moveTabMenu(TAB_MENU_1_FEED);
            }
        });
        binding.navigationTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalterenLog.e("# navigation_tab2 click");
                tabIdx = TAB_MENU_2_MAIN;
                moveTabMenu(TAB_MENU_2_MAIN);
            }
        });

        // When TalterenCommonUtil.isRealServer() returns false, the create button gets the normal
        // create icon; otherwise the image from the layout stays.
        if (!TalterenCommonUtil.isRealServer()) {
            binding.navigationTab3.setImageResource(R.drawable.ic_btn_tab_create_normal);
        }
        // The create button never changes fragment. A signed-in member gets the bottom sheet of
        // creation options; anyone else goes to LoginActivity with no tabIdx extra.
        binding.navigationTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalterenLog.e("# navigation_tab3 click");

                if (StringUtils.isNotEmpty(member_id)) {
                    showBottomDialog2();
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        binding.navigationTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalterenLog.e("# navigation_tab4 click");
                tabIdx = TAB_MENU_4_SHOP;
                moveTabMenu(TAB_MENU_4_SHOP);
            }
        });
        // tabIdx becomes 5 even when the user is sent to sign in. The extra tells LoginActivity
        // which tab was wanted.
        binding.navigationTab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalterenLog.e("# navigation_tab5 click");
                tabIdx = TAB_MENU_5_PROFILE;
                if (StringUtils.isNotEmpty(member_id)) {
                    moveTabMenu(TAB_MENU_5_PROFILE);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tabIdx", TAB_MENU_5_PROFILE);
                    startActivity(intent);
                }
            }
        });

        /**
         * 1.FCM 초기화
         * 1.1 FCM regId 취득
         * 1.2 Server에 retistration id 등록
         */
        if (StringUtils.isNotEmpty(member_id)) {
            // Only for a signed-in member. The current FCM token is fetched asynchronously and
            // sent with member_id, and a failed task is dropped without notice. The stored regid
            // is only logged and not compared, so registToken runs on every creation even when the
            // token has not changed.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (task.isSuccessful()) {
                        String newToken = task.getResult();
                        String saveRegId = PrefUtils.getStringPreference(getApplicationContext(), "regid");
                        TalterenLog.e("#### FCM #### newToken : " + newToken);
                        TalterenLog.e("#### FCM #### saveRegId : " + saveRegId);

                        registToken(member_id, newToken);
                    }
                }
            });
        }

        // Drawer listeners are wired before the first tab is shown, so openDrawer from a tab finds
        // a working menu.
        initMyMenu();

        moveTabMenu(tabIdx);

        /**
         * 매일 1번만 공지를 체크 한다.
         */
        String check_day = PrefUtils.getStringPreference(mContext, "check_day", "");
        // Formats today's date as eight digits (year, month, day) in the device's default time
        // zone. Notices are requested when check_day is empty or holds any other string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = dateFormat.format(new Date());
        if (StringUtils.isEmpty(check_day) || !check_day.equals(date)) {
            requestBoardMain();
        }

        // Until OK has been tapped once, each launch shows the explanation dialog first. It cannot
        // be closed with back or an outside touch, so OK is the only way forward.
        if (!PrefUtils.getBooleanPreferenceNotDelete(mContext, "check_permission")) {
            Dialog dialog = new Dialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.activity_dlg_need_permission);

            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The flag is stored before the system prompts appear, so the explanation
                    // dialog is not shown again even if the prompts are interrupted.
                    PrefUtils.setPreferenceNotDelete(mContext, "check_permission", true);

                    // On API 33 and above, READ_MEDIA_IMAGES replaces the two external-storage
                    // permissions. Location, camera and phone call are requested on every version.
                    String[] permissions = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
                    } else {
                        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
                    }

                    // The notification prompt follows whether permissions are granted or denied,
                    // so the two TedPermission requests run one after another instead of
                    // overlapping.
                    PermissionListener permission = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            TalterenLog.e("onPermissionGranted");
                            POST_NOTIFICATIONS();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            TalterenLog.e("onPermissionDenied");
                            POST_NOTIFICATIONS();
                        }
                    };

                    TedPermission.create()
                            .setPermissionListener(permission)
                            .setPermissions(permissions)
                            .check();
                }
            });

            dialog.show();
        } else {
            // When the general prompt was handled on an earlier launch, the flow goes straight to
            // the notification prompt.
            POST_NOTIFICATIONS();
        }
    }

    /**
     * 안드로이드 13 푸시 권한 요청
     */
    private void POST_NOTIFICATIONS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Either answer sets select_post_notifications, so the request is made at most once
            // while that flag stays set. Below API 33 the method does nothing.
            if (!PrefUtils.getBooleanPreferenceNotDelete(mContext, "select_post_notifications")) {
                PermissionListener permission = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        TalterenLog.e("onPermissionGranted");
                        PrefUtils.setPreferenceNotDelete(mContext, "select_post_notifications", true);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        TalterenLog.e("onPermissionDenied");
                        PrefUtils.setPreferenceNotDelete(mContext, "select_post_notifications", true);
                    }
                };

                TedPermission.create()
                        .setPermissionListener(permission)
                        .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        .check();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the stored badge count to zero and refreshes the
        // launcher icon badge.
        Utils.setBadgeCount(0);
        Utils.setIconBadge(MainActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        pageBack();
    }

    public void pageBack() {
        // Back first closes the end-side drawer if it is open. Only when the drawer is closed does
        // the double-press exit check run.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            abountFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("MainActivity > onActivityResult");

        // Code 1 comes from the drawer's my-info entry and 100 from its rendering list entry, and
        // both close the drawer on return. Return from the cube flow (200) shows the feed tab.
        // None of these cases looks at resultCode, so a cancelled screen is handled the same as a
        // completed one.
        switch (requestCode) {
            case 1: // MySetting에서 복귀
            case START_SPACE_RENDERING_LIST: // 렌더링 리스트에서 복귀
                if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    binding.drawerLayout.closeDrawers();
                }
                break;
            case REQUEST_START_CUBE:
                moveTabMenu(TAB_MENU_1_FEED);
                break;
        }
    }

    /**
     * 뒤로 버튼 처리
     */
    private void abountFinish() {
        // Example: a press at 10000 ms after a toast at 8500 ms gives 1500, which is less than
        // 2000, so the activity finishes. A press at 11000 ms gives 2500, so the toast shows again
        // and the window restarts from 11000.
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;
        if (intervalTime < BACK_PRESSED_TERM) {
            finish();
        } else {
            ToastUtil.show(mContext, getString(R.string.label_back_press_message));
            backPressedTime = tempTime;
        }
    }

    /**
     * 3. 탭메뉴 이동
     *
     * @param idx 1.피드  2.메인   3.만들기  4.쇼핑  5.내 프로필
     */
    public void moveTabMenu(int idx) {
        // navigateTab changes the fragment, and setTopButton sets the button highlight and the
        // drawer lock. Calling only one of them would leave the bar out of step with the screen.
        navigateTab(idx);
        setTopButton(idx);
    }

    /**
     * navigation fragment 이동
     *
     * @param idx
     */
    private void navigateTab(int idx) {
        // If the graph has no current destination yet, nothing is navigated; moveTabMenu still
        // updates the buttons.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;

        // Index 3 and any value outside 1 to 5 match no case, so the fragment stays as it is.
        switch (idx) {
            case TAB_MENU_1_FEED:
                // The id check stops a tap on the tab already shown from pushing another copy of
                // the same destination onto the back stack.
                if (currentDestination.getId() != navigation_tab1) {
                    navController.navigate(navigation_tab1);
                }
                break;
            case TAB_MENU_2_MAIN:
                if (currentDestination.getId() != navigation_tab2) {
                    navController.navigate(navigation_tab2);
                }
                break;
            case TAB_MENU_4_SHOP:
                if (currentDestination.getId() != navigation_tab4) {
                    navController.navigate(navigation_tab4);
                }
                break;
            case TAB_MENU_5_PROFILE:
                if (currentDestination.getId() != navigation_tab5) {
                    navController.navigate(navigation_tab5);
                }
                break;
        }
    }

    /**
     * 탭 버튼 선택 상태 및 드로어 잠금 설정
     *
     * @param index
     */
    private void setTopButton(int index) {
        // All five buttons are cleared and the drawer locked first. Afterwards exactly one button
        // is selected for indices 1, 2, 4 and 5, and none for any other value.
        binding.navigationTab1.setSelected(false);
        binding.navigationTab2.setSelected(false);
        binding.navigationTab3.setSelected(false);
        binding.navigationTab4.setSelected(false);
        binding.navigationTab5.setSelected(false);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        switch (index) {
            case TAB_MENU_1_FEED:
                binding.navigationTab1.setSelected(true);
                break;
            case TAB_MENU_2_MAIN:
                binding.navigationTab2.setSelected(true);
                break;
            case TAB_MENU_4_SHOP:
                binding.navigationTab4.setSelected(true);
                break;
            case TAB_MENU_5_PROFILE:
                binding.navigationTab5.setSelected(true);
                // The drawer can be swiped open only while the profile tab is showing; every other
                // tab relocks it.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
        }
    }

    /**
     * 8.
     * 메뉴 드로어를 연다.
     */
    public void openDrawer() {
        // Opens the drawer from code. DrawerLayout still allows this in LOCK_MODE_LOCKED_CLOSED,
        // which only blocks the user's swipe.
        binding.drawerLayout.openDrawer(binding.settingDrawer.getRoot());
    }

    /**
     * 8. 2
     * 열에있는 버튼을 모두 닫힌다.
     */
    private void closeMyMenuButton() {
        // Collapses all three drawer sections. The expand handlers call this before opening one,
        // so at most one section is open at a time.
        binding.settingDrawer.btnSpaceService.setSelected(false);
        binding.settingDrawer.layoutMyActive.setVisibility(View.GONE);

        binding.settingDrawer.btnShopService.setSelected(false);
        binding.settingDrawer.layoutShopService.setVisibility(View.GONE);

        binding.settingDrawer.btnEtcOpton.setSelected(false);
        binding.settingDrawer.layoutEtcOption.setVisibility(View.GONE);
    }

    /**
     * 9. 최초 초기화
     */
    private void initMyMenu() {
        // Started with request code 1 so that onActivityResult closes the drawer when the settings
        // screen returns.
        binding.settingDrawer.btnMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(mContext, MySettingActivity.class);
                startActivityForResult(i1, 1);
            }
        });

        /**
         * 9.1
         * 스페이스 서비스
         */
        binding.settingDrawer.btnSpaceService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected header collapses only its own section. Tapping an unselected
                // header collapses every section first, then opens this one.
                if (v.isSelected()) {
                    v.setSelected(false);
                    binding.settingDrawer.layoutMyActive.setVisibility(View.GONE);
                } else {
                    closeMyMenuButton();
                    v.setSelected(true);
                    binding.settingDrawer.layoutMyActive.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.settingDrawer.tvSpaceRendering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpaceRenderingListActivity.class);
                // Started for result so the drawer closes on return. The bottom sheet's rendering
                // list entry uses plain startActivity, which leaves the drawer as it was.
                startActivityForResult(intent, START_SPACE_RENDERING_LIST);
            }
        });
        binding.settingDrawer.tvMemberShipEasyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipPayCardListActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 9.2
         * 쇼핑 서비스
         */
        binding.settingDrawer.btnShopService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the space service section, applied to the shopping entries.
                if (v.isSelected()) {
                    v.setSelected(false);
                    binding.settingDrawer.layoutShopService.setVisibility(View.GONE);
                } else {
                    closeMyMenuButton();
                    v.setSelected(true);
                    binding.settingDrawer.layoutShopService.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.settingDrawer.tvMyFaverite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyFavoriteListActivity.class);
                startActivity(intent);
            }
        });
        binding.settingDrawer.tvMyCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCartActivity.class);
                startActivity(intent);
            }
        });
        // A long press asks for confirmation before deleting every cart item. Returning true
        // consumes the long press, so the normal click does not also open MyCartActivity.
        binding.settingDrawer.tvMyCart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion runs only on the yes answer. The request carries the member_id read in
                // onCreate.
                Utils.alert_yesno(mContext, getString(R.string.alert_cart_init), new AlertListener() {
                    @Override
                    public void yes() {
                        cart_all_del();
                    }

                    @Override
                    public void no() {

                    }
                });

                return true;
            }
        });
        binding.settingDrawer.tvMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyOrderListActivity.class);
                startActivity(intent);
            }
        });
        binding.settingDrawer.tvSelPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MySelPointActivity.class);
                startActivity(intent);
            }
        });
        binding.settingDrawer.tvCouponStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCouponActivity.class);
                startActivity(intent);
            }
        });
        binding.settingDrawer.tvEasyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EasyPaymentSettingActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 9.2
         * 기타 옵션
         */
        binding.settingDrawer.btnEtcOpton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule, applied to the other-options section.
                if (v.isSelected()) {
                    v.setSelected(false);
                    binding.settingDrawer.layoutEtcOption.setVisibility(View.GONE);
                } else {
                    closeMyMenuButton();
                    v.setSelected(true);
                    binding.settingDrawer.layoutEtcOption.setVisibility(View.VISIBLE);
                }
            }
        });

        // 카카오톡 추천하기
        binding.settingDrawer.tvKakaoRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InviteActivity.class);
                startActivity(intent);
            }
        });

        binding.settingDrawer.tvPartnershipAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PartnershipActivity.class);
                startActivity(intent);
            }
        });

        binding.settingDrawer.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms page opens in AgreeSingleActivity, with its URL and a localized title
                // passed as extras.
                String title = getString(R.string.label_terms1_title);
                String url = "https://www.company.example/agree/agree1";

                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

        /**
         * 9.3
         * 고객센터 및 로그아웃
         */
        binding.settingDrawer.btnCustomerCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CustomerCenterActivity.class);
                startActivity(intent);
            }
        });

        binding.settingDrawer.btnEventNoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EventNoticeActivity.class);
                startActivity(intent);
            }
        });

        // Shows the installed versionName with a v in front of it.
        String versionName = TalterenCommonUtil.getCurrentVersionName(mContext);
        binding.settingDrawer.tvVersion.setText("v" + versionName);

        binding.settingDrawer.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, actionLogout runs, then MainActivity restarts with
                // CLEAR_TASK and NEW_TASK. This removes this and every other activity in the task.
                // The new instance reads member_id from preferences again in onCreate, after
                // clearPreference has run.
                Utils.alert_yesno(mContext, getString(R.string.want_to_sign_out), new AlertListener() {
                    @Override
                    public void yes() {
                        actionLogout();

                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void no() {

                    }
                });
            }
        });
    }

    /**
     * 공지 가져오기
     */
    private void requestBoardMain() {
        // Fetches the notice list and copies each entry's Board object field by field. Only
        // entries whose popup_yn equals Y, ignoring case, are passed to DlgBoardMainActivity. A
        // missing key or a non-object entry throws JSONException, which drops the whole list, so
        // no popup appears.
        TalterenLog.e("requestBoardMain");

        BoardAction.board_main(new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                TalterenLog.e(jsonObject.toString());

                try {
                    List<Board> board_list = new ArrayList<Board>();

                    // Example: three entries with popup_yn Y, n and y give a list of two boards,
                    // and the dialog shows those two.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject object = (JSONObject) jsonArray.get(k);
                        JSONObject dataObj = object.getJSONObject("Board");
                        Board board = new Board();
                        board.setId(dataObj.getString("id"));
                        board.setSubject(dataObj.getString("subject"));
                        board.setCreated(dataObj.getString("created"));
                        board.setPopup_yn(dataObj.getString("popup_yn"));
                        board.setS_d(dataObj.getString("s_d"));
                        board.setE_d(dataObj.getString("e_d"));
                        board.setImage_uri(dataObj.getString("image_uri"));

                        if (StringUtils.isNotEmpty(dataObj.getString("popup_yn")) && dataObj.getString("popup_yn").equalsIgnoreCase("Y")) {
                            board_list.add(board);
                        }
                    }

                    // An empty list, or one with no entry flagged Y, starts nothing.
                    if (board_list.size() > 0) {
                        Intent intent = new Intent(mContext, DlgBoardMainActivity.class);
                        // The list travels as a Serializable extra, since ArrayList is
                        // Serializable, so each Board must serialize as well.
                        intent.putExtra("board_image", (ArrayList<Board>) board_list);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures show an alert titled with the HTTP status code. The alert is skipped when
            // the activity is finishing, so no dialog is attached to a closing window.
            private void error(int statusCode, String message) {
                if (isFinishing()) return;
                Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
                // The loading dialog opens when the request starts. onFinish dismisses it after
                // either success or failure.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 카트의 물건을 모드 삭제한다.
     */
    private void cart_all_del() {
        TalterenLog.e("카트 전체 삭제(cart_all_del)");

        // The request carries only the member_id read in onCreate.
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);

        TalterenLog.e(params.toString());

        CartAction.cart_all_del(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // Only a result of ok shows the green toast. Any other value shows nothing,
                    // and a missing result key lands in the catch.
                    if (response.getString("result").equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.cart_all_del), ToastUtil.Type.GREEN);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                if (isFinishing()) return;
                Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
        });
    }

    /**
     * 새로운 다이얼 로그 처리
     */
    private void showBottomDialog2() {
        // The sheet, its inflated layout and all listeners are created on the first call only.
        // Later calls just show the same instance.
        if (dialog == null) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            dialog.setCancelable(false);  // 뒤로 버튼 처리
            dialog.getWindow().setWindowAnimations(-1);
            View bottomSheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_make_space_2, null);
            dialog.setContentView(bottomSheetView);

            ImageView close = (ImageView) bottomSheetView.findViewById(R.id.ivClose);
            TextView cube = (TextView) bottomSheetView.findViewById(R.id.tvCube);
            TextView round = (TextView) bottomSheetView.findViewById(R.id.tvRound);
            TextView tvRenderingList = (TextView) bottomSheetView.findViewById(R.id.tvRenderingList);
            ImageView ivInfo = (ImageView) bottomSheetView.findViewById(R.id.ivInfo);

            // Close plays main_create_close on the sheet's view and dismisses only when the
            // animation ends. ivInfo is hidden when the animation starts so it does not show while
            // the sheet animates.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation close = AnimationUtils.loadAnimation(mContext, R.anim.main_create_close);
                    close.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            ivInfo.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    bottomSheetView.startAnimation(close);
                }
            });

            // The cube flow is started with code 200, so the feed tab is shown when it returns.
            cube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Intent intent = new Intent(mContext, StartCubeActivity.class);
                    startActivityForResult(intent, REQUEST_START_CUBE);
                }
            });

            // The round flow needs the camera: RoundTakePictureActivity starts only after CAMERA
            // is granted. On denial, TedPermission is given need_permission_camera as its denied
            // message, and the listener does nothing more.
            round.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(mContext, RoundTakePictureActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing
                            // RoundTakePictureActivity in the task instead of stacking a second
                            // one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }
                    };

                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setDeniedMessage(getString(R.string.need_permission_camera))
                            .setPermissions(Manifest.permission.CAMERA)
                            .check();
                }
            });

            tvRenderingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    Intent intent = new Intent(mContext, SpaceRenderingListActivity.class);
                    startActivity(intent);
                }
            });

            // Opens the tutorial while the sheet stays open.
            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SpaceTutorialActivity.class);
                    startActivity(intent);
                }
            });

            // Every show replays main_create_open. ivInfo stays hidden until the animation ends,
            // matching what the close path does.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Animation open = AnimationUtils.loadAnimation(mContext, R.anim.main_create_open);
                    open.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            ivInfo.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ivInfo.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    bottomSheetView.startAnimation(open);
                }
            });
        }
        // Runs on every call, whether the sheet was just built or reused.
        dialog.show();
    }

    /**
     * registToken
     *
     * @param member_id
     * @param refreshedToken
     */
    private void registToken(final String member_id, final String refreshedToken) {
        TalterenLog.e("#### FCM #### registToken");
        // The token is stored locally through GcmUtils only after the server accepts it. On
        // failure the status alert is shown and the stored value is left as it was.
        GCMAction.registToken(member_id, refreshedToken, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                TalterenLog.e("#### FCM #### onSuccess 1 : " + response);
                GcmUtils.storeRegistrationId(getApplicationContext(), refreshedToken);
            }

            private void error(int statusCode, String message) {
                if (isFinishing()) return;
                Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
                // Unlike the notice and cart calls, this one shows the inherited loading dialog
                // with no message text.
                showDialog();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    private void actionLogout() {
        // join_type selects which social SDK to sign out of: F, N and K each call their own
        // logout. An empty or unknown value skips this step.
        String joinType = PrefUtils.getStringPreference(mContext, "join_type");

        if (StringUtils.isNotEmpty(joinType)) {
            switch (joinType) {
                case "F":
                    LoginManager.getInstance().logOut();
                    break;
                case "N":
                    try {
                        // The Naver logout runs only when its state is OK, and any exception is
                        // caught so the rest of the logout still happens.
                        if (NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK) {
                            NaverIdLoginSDK.INSTANCE.logout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case "K":
                    // The Kakao logout callback ignores its Throwable, so a failed SDK logout does
                    // not stop the local sign-out.
                    UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {

                            return null;
                        }
                    });
                    break;
            }
        }

        // 로그 아웃 하면 Server에서 리스트어 아이디 삭제
        GCMAction.deleteToken(PrefUtils.getStringPreference(mContext, "member_id"), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                TalterenLog.e("#### FCM #### Logout registToken: " + response.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });

        /**
         * 기존에 값 가자자는 것들 삭제
         */
        PrefUtils.clearPreference(mContext);
    }
}
