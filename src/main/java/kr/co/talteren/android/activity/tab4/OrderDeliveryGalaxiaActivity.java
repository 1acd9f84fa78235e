/*
 * Runs a single pickup checkout screen: it reads the order from the launching Intent, loads store
 * settings and the member's points, shows the price after coupon, pickup and point discounts, and
 * then places the order. Placing the order is a fixed chain: a sale-availability check, a confirm
 * popup, a pre-order request that returns order_id, payment, and then a completion request.
 * Payment happens either in the embedded WebView or in EasyPaymentActivity. Payment results come
 * back as redirect URLs or activity results and are copied into the g_ fields before the
 * completion call. If completion fails after a payment, a cancel request is sent automatically.
 */
package kr.co.talteren.android.activity.tab4;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.OrderAction;
import kr.co.talteren.android.actions.PaymentAction;
import kr.co.talteren.android.actions.PointAction;
import kr.co.talteren.android.actions.SettingAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.activity.dialog.DlgChoicePaymentActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.easypay.EasyPaymentActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityOrderDeliveryGalaxiaBinding;
import kr.co.talteren.android.model.CustomOrder;
import kr.co.talteren.android.utils.NetworkUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All checkout state lives in fields shared by the click listeners and the asynchronous HTTP
 * callbacks. Those callbacks run later and read whatever the fields hold at that moment. So
 * lastPayment, order_id, the three payment selectors and the g_ fields must be set before the
 * request that sends them is built.
 */
public class OrderDeliveryGalaxiaActivity extends RootActivity {
    private Context mContext;
    private ActivityOrderDeliveryGalaxiaBinding binding;
    private CustomOrder customOrder;

    private Intent intent;
    /**
     * pay_division decides which Intent extras are read and which request fields are sent. "D" and
     * "U" use food_id, food_price_opt_id and the option lists, and "C" uses the cart lists. "U"
     * also adds the customOrder material items when the pre-order is built.
     */
    private String pay_division, member_id, nickname, phone, food_id, food_price_opt_id, menuName, store_id, store_name, table_id;

    /**
     * These request codes are passed to startActivityForResult. onActivityResult switches on them
     * together with RESULT_COUPON, so all three values must stay distinct.
     */
    private final int RESULT_CHOICE_PAYMENT = 200;
    private final int RESULT_CHOICE_EASY_PAYMENT = 300;

    /**
     * Holds the whole response of the point query and is null until loadPoint succeeds. The point
     * dialog and setUsePoint read the commission_ limits from it.
     */
    private JSONObject pointData;
    /**
     * food_opt_ids and food_opt_item_ids are read index by index in parallel, and so are cart_ids,
     * cart_amount and cart_price. In each group the later lists must be at least as long as the
     * first one, or the request loops throw IndexOutOfBoundsException.
     */
    private ArrayList<String> food_opt_ids, food_opt_item_ids, cart_ids;
    private ArrayList<Integer> cart_price;
    private ArrayList<Integer> cart_amount;

    /**
     * totalPrice is the pre-discount sum supplied by the caller. It is the base for every discount
     * calculation and is sent unchanged as total_price.
     */
    private int totalCount, totalPrice;

    public double latitude = -1.0;
    public double longitude = -1.0;

    /**
     * There are three separate payment selectors. paymethod is the lowercase code that picks the
     * payment screen and is sent in the payment form. paymentMethod is "1" for paying now or "2"
     * for paying on the spot. paymentType is one of the PAYMENT_TYPE_ codes.
     * DlgChoicePaymentActivity returns all three together.
     */
    private String paymethod = "easy";
    /**
     * Stays -1 until the pre-order request returns a positive id. After that, the payment form,
     * both completion requests and the cancel request all read this field.
     */
    private int order_id = -1;
    /**
     * A my_coupon_id of "-1" means no coupon is chosen. The value is passed to
     * ChangeCouponActivity and replaced by its result. The card_, hpp_, issuer_code, checkflag and
     * p_tid fields are filled only while parsing the OK redirect for paymethod "kakao".
     */
    private String my_coupon_id = "-1", card_name = "", card_num = "", card_auth_num = "", issuer_code = "", hpp_corp = "", hpp_num = "", p_type = "", p_tid = "", checkflag = "";

    private final int price = 0;

    /**
     * discountPrice is couponDiscount plus eventDiscount. pointDiscount is kept separate because
     * it is capped against paymentPrice, which is the amount after the other discounts but before
     * points. lastPayment is the amount the user actually pays.
     */
    private int discountPrice, couponDiscount, eventDiscount, pointDiscount, lastPayment;
    private double paymentPrice;

    private final String ORDER_TYPE_DELIVERY = "1";
    private final String ORDER_TYPE_PICKUP = "2";
    private final String ORDER_TYPE_RESERVE = "3";
    /**
     * Starts as "2", the same value as ORDER_TYPE_PICKUP. In this class it is only ever set to
     * that value, so setPriceInfo's single case always applies.
     */
    private String orderType = "2";

    private final String PICKUP_TYPE_NOW = "1";
    private final String PICKUP_TYPE_RESERVE = "2";
    private final String pickupType = PICKUP_TYPE_NOW;

    private final String settingType = "11";

    private final String PAYMENT_METHOD_NOW_PAYMENT = "1";
    private final String PAYMENT_METHOD_MEET_PAYMENT = "2";
    private String paymentMethod = PAYMENT_METHOD_NOW_PAYMENT;

    private final String PAYMENT_TYPE_PHONE = "1";
    private final String PAYMENT_TYPE_CARD = "2";
    private final String PAYMENT_TYPE_EASY = "3";
    private final String PAYMENT_TYPE_CASH = "4";
    private final String PAYMENT_TYPE_KAKAO = "5";
    private String paymentType = PAYMENT_TYPE_EASY;

    /**
     * paymentYn stays "N" until a payment result says otherwise. order_add_before forces it to "Y"
     * when points, coupons and discounts bring lastPayment to zero.
     */
    private String paymentYn = "N";
    private String paymentDt = "";

    /**
     * These hold the payment result values. They are filled either from the OK redirect's query
     * string or from EasyPaymentActivity's result extras. They stay null until then, and
     * order_add_after and order_direct_cancel send them as they are.
     */
    private String g_service_id, g_service_code, g_service_type, g_order_id, g_order_date, g_transaction_id;
    private String g_auth_amount, g_auth_number, g_auth_date, g_response_code, g_response_message;
    private String g_detail_response_code, g_detail_response_message, g_reserved1, g_reserved2, g_reserved3, g_session_key;
    private String g_issue_company_code, g_issue_company_name, g_buy_company_code, g_buy_company_name;

    /**
     * These store flags come from the setting_info response. The defaults shown here are what the
     * payment-choice dialog receives if it is opened before that response arrives.
     */
    private String pickup_yn = "N", pickup_in = "N", pickup_out = "N", pickup_txt = "";
    private String meet_payment_delivery = "N", meet_payment_pickup = "N", meet_payment_reserv = "N", phone_payment_yn = "Y";

    private final String immediately_pickup = "N", reserv_pickup = "N";
    private String opening = "", closing = "", isBreakTime = "", break_time = "";

    private final int PICKUP_OPTION_NORMAL = 0;
    private final int PICKUP_OPTION_EAT_IN = 1;
    private final int PICKUP_OPTION_PACKING = 2;
    /**
     * 0 means no option is chosen, 1 means eat-in and 2 means packing. The two checkboxes clear
     * each other when clicked, and setting_info locks one of them on when the store allows only
     * that one. The value is sent as pickup_option.
     */
    int pickup_option = PICKUP_OPTION_NORMAL;

    /**
     * This is the prefix of the redirect URLs the payment page uses to hand results back.
     * DraftWebViewClient matches the derived constants with contains(), so a URL carrying one of
     * them is caught anywhere in its text.
     */
    private final String APP_SCHEMA_URI = "selfoodpayment://";

    private final String APP_SCHEMA_PAYMENT_RESULT_URI = "http://www.orderhost.example/pay/next";
    private final String APP_SCHEMA_PAYMENT_OK_URI = APP_SCHEMA_URI + "PaymentOK";
    private final String APP_SCHEMA_PAYMENT_FAIL_URI = APP_SCHEMA_URI + "PaymentFail";
    private final String APP_SCHEMA_PAYMENT_CANCEL_URI = APP_SCHEMA_URI + "PaymentCancel";
    private final String APP_SCHEMA_CANCEL_URI = APP_SCHEMA_URI + "ISPCancel/";
    private final String APP_SCHEMA_SUCCESS_URI = APP_SCHEMA_URI + "ISPSuccess/";

    private final String APP_SCHEMA_PAYMENT_GALAXIA_CARD_RESULT_URI = "http://www.orderhost.example/pay/g_pay_card_return";
    private final String APP_SCHEMA_PAYMENT_GALAXIA_MOBILE_RESULT_URI = "http://www.orderhost.example/pay/g_pay_mobile_return";

    /**
     * residual_point is the member's point balance copied from loadPoint. It is zero until that
     * query returns, so pressing the point button earlier shows the empty-point toast.
     */
    private final int RESULT_COUPON = 11;
    int residual_point = 0;

    private final String SALES_INFO_OPEN = "open";
    private final String SALES_INFO_HOLIDAY = "holiday";
    private final String SALES_INFO_CLOSE = "close";
    /**
     * Set by setting_info to open, holiday or close, and null before that. gotoOrder blocks the
     * order only for holiday or close, so a null or "open" value lets the order proceed.
     */
    String salesInfo;

    String request;
    /**
     * nPickupDiscount is a whole percent read from the store's pickup_discount. pickupDiscountRate
     * is that percent as a fraction: 10 becomes 0.1. select_tab multiplies totalPrice by the rate
     * to get eventDiscount.
     */
    int nPickupDiscount;
    double pickupDiscountRate;
    private final String order_method = "A";
    private String pg_division = "galaxia";//결제대행사 이니시스 : inicis,갤럭시아 : galaxia

    /**
     * Set to true by a long press on the title bar. When true, the pay button calls
     * requestSpotSaleFood without checking whether the connection is Wi-Fi.
     */
    private boolean is_wifi_pass = false;
    /**
     * Read from the Intent. setting_info uses it: when the store's app_qr_yn is "Y" and this flag
     * is false, a popup closes the screen.
     */
    private boolean is_from_qr_scan = false;

    private final boolean isTodayPickup = false;//today pickup 적용여부

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = OrderDeliveryGalaxiaActivity.this;
        binding = ActivityOrderDeliveryGalaxiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();

        //static
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        // Member details come from preferences, not from the Intent. member_id must parse to a
        // positive integer or checkMemberId shows an error toast and finishes the activity.
        nickname = PrefUtils.getStringPreference(mContext, "nickname");
        phone = PrefUtils.getStringPreference(mContext, "phone");

        //check
        checkMemberId();

        // Extras for the other pay_division group are not read and stay null. requestSpotSaleFood,
        // order_add_before and the completion calls branch on the same pay_division value, so they
        // only touch the lists read here.
        pay_division = intent.getStringExtra("pay_division");

        if ("D".equals(pay_division) || "U".equals(pay_division)) {
            food_id = intent.getStringExtra("food_id");
            food_price_opt_id = intent.getStringExtra("food_price_opt_id");
            food_opt_ids = intent.getStringArrayListExtra("food_opt_ids");
            food_opt_item_ids = intent.getStringArrayListExtra("food_opt_item_ids");
        } else if ("C".equals(pay_division)) {
            cart_ids = intent.getStringArrayListExtra("cart_ids");
            cart_amount = intent.getIntegerArrayListExtra("cart_amount");
            cart_price = intent.getIntegerArrayListExtra("cart_price");
        }

        request = intent.getStringExtra("request");
        totalCount = intent.getIntExtra("totalCount", 0);
        totalPrice = intent.getIntExtra("totalPrice", 0);
        menuName = intent.getStringExtra("menuName");
        store_id = intent.getStringExtra("store_id");
        table_id = intent.getStringExtra("table_id");

        is_from_qr_scan = intent.getBooleanExtra("is_from_qr_scan", false);
        store_name = intent.getStringExtra("store_name");

        // customOrder is read for every order but only used when pay_division is "U". In that case
        // its material lists must be non-null.
        customOrder = (CustomOrder) intent.getSerializableExtra("customOrder");

        //title
        binding.myTopTitle.setTitleName(getString(R.string.label_delivery_title));
        // The left title button is the only way to leave the screen by the user's own choice,
        // because onBackPressed is overridden to show a toast instead.
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each long press sets is_wifi_pass and shows its value. Returning false leaves the
        // long-click event unconsumed.
        binding.myTopTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                is_wifi_pass = true;
                ToastUtil.show(mContext, "is_wifi_pass : " + is_wifi_pass);
                return false;
            }
        });

        binding.tvStoreName.setText(store_name);

        // Preferences can hold the literal text "null". This check treats that text like an empty
        // value, so the label is cleared instead of showing the word.
        if (StringUtils.isNotEmpty(nickname) && !nickname.equals("null")) {
            binding.userNameTV.setText(nickname);
        } else {
            binding.userNameTV.setText("");
        }

        if (StringUtils.isNotEmpty(phone) && !phone.equals("null")) {
            // The stored phone digits are shown with hyphens added by TalterenNumberUtil. Empty or
            // "null" values blank the label.
            binding.phoneNumberTV.setText(TalterenNumberUtil.phoneNumberHyphenAdd(phone, false));
        } else {
            binding.phoneNumberTV.setText("");
        }

        // Clicking eat-in always unchecks packing first. pickup_option then follows eat-in's new
        // state, falling back to 0 when it is unchecked. The packing listener below mirrors this.
        binding.cbEatIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cbPacking.setChecked(false);
                if (binding.cbEatIn.isChecked()) {
                    pickup_option = PICKUP_OPTION_EAT_IN;
                } else {
                    pickup_option = PICKUP_OPTION_NORMAL;
                }
            }
        });

        binding.cbPacking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cbEatIn.setChecked(false);

                if (binding.cbPacking.isChecked()) {
                    pickup_option = PICKUP_OPTION_PACKING;
                } else {
                    pickup_option = PICKUP_OPTION_NORMAL;
                }
            }
        });

        binding.tvViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_agree_personal_info);
                String url = "https://www.orderhost.example/agree/agree5";
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

        // Opens the coupon picker with the current total and coupon. The result comes back under
        // RESULT_COUPON, where couponDiscount is replaced and the price is recalculated.
        binding.btnSale1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChangeCouponActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("orderPrice", totalPrice);
                intent.putExtra("my_coupon_id", my_coupon_id);
                startActivityForResult(intent, RESULT_COUPON);
            }
        });

        binding.btnUsePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate uses the field residual_point from loadPoint. The checks inside read
                // the limits from pointData. For example, commission_order_total 10000 with
                // totalPrice 8000 shows the minimum-total popup and no dialog opens. If a key is
                // missing, the exception is printed and the dialog still opens.
                if (residual_point > 0) {
                    try {
                        int residual_point = pointData.getInt("residual_point");
                        int commission_order_total = pointData.getInt("commission_order_total");
                        int commission_possession = pointData.getInt("commission_possession");
                        String esidual_point_formatted = TalterenNumberUtil.replaceComma(commission_possession);

                        if (totalPrice < commission_order_total) {
                            Utils.popup_center_ok(mContext, getString(R.string.label_available_more_total, TalterenNumberUtil.replaceComma(commission_order_total)), null);
                            return;
                        } else if (residual_point < commission_possession) {
                            Utils.popup_center_ok(mContext, getString(R.string.label_available_more_point, esidual_point_formatted), null);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    final Dialog dialog = new Dialog(mContext);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dlg_input_point);
                    final TextView tvPoint = (TextView) dialog.findViewById(R.id.tvPoint);
                    final EditText etPoint = (EditText) dialog.findViewById(R.id.etPoint);
                    final TextView tvAlert = (TextView) dialog.findViewById(R.id.tvAlert);
                    final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                    final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);

                    // The dialog header shows the field balance, formatted with commas. The limit
                    // check in btnOk compares against the same field.
                    tvPoint.setText(getString(R.string.current_have_point, TalterenNumberUtil.replaceComma(residual_point)));

                    etPoint.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Number input plus a five-character limit caps typed values at 99999. The
                    // entered number is still checked against the balance, and later against the
                    // caps in setUsePoint.
                    etPoint.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    etPoint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean b) {
                            v.setSelected(b);
                        }
                    });
                    etPoint.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Any edit clears the error background and the alert text that btnOk
                            // sets when the number exceeds the balance.
                            etPoint.setBackgroundResource(R.drawable.new_input_box_selector);
                            tvAlert.setText("");
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NumberUtils.toInt returns 0 for text it cannot parse. A value above
                            // the balance marks the field as an error and keeps the dialog open.
                            // Any other value closes the dialog and goes to setUsePoint, which
                            // applies the minimum and maximum rules.
                            String pointStr = etPoint.getText().toString().trim();

                            if (StringUtils.isNotEmpty(pointStr)) {
                                int point = NumberUtils.toInt(pointStr);

                                if (point > residual_point) {
                                    etPoint.setBackgroundResource(R.drawable.new_input_box_error);
                                    tvAlert.setText(R.string.label_over_point);
                                } else {
                                    dialog.dismiss();
                                    setUsePoint(pointData, point);
                                }
                            } else {
                                ToastUtil.show(mContext, getString(R.string.label_input_point));
                            }
                        }
                    });

                    dialog.show();
                } else {
                    ToastUtil.show(mContext, getString(R.string.label_empty_point));
                }
            }
        });

        binding.tvPayTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 키보드 숨기기
                Utils.hideKeyboard(OrderDeliveryGalaxiaActivity.this);

                // Ordering needs the agreement checkbox first. Without it, a popup is shown and
                // the scroll view jumps to the bottom, where the checkbox sits.
                boolean agree = binding.cbPayAgree.isChecked();
                if (agree) {
                    if (is_wifi_pass) {
                        requestSpotSaleFood();

                    } else {
                        // 와이파이 연결 상태에서는 주문 불가
                        if (NetworkUtil.isConnected(mContext)) {
                            // With a connection, Wi-Fi blocks the order unless is_wifi_pass was
                            // set. With no connection at all, the check-internet popup is shown
                            // instead.
                            if (NetworkUtil.isWIFI(mContext)) {
                                Utils.popup_center_ok(mContext, getString(R.string.disable_wifi), null);
                            } else {
                                requestSpotSaleFood();
                            }
                        } else {
                            Utils.popup_center_ok(mContext, getString(R.string.check_internet), null);
                        }
                    }
                } else {
                    Utils.popup_center_ok(mContext, getString(R.string.label_payment_agree), null);
                    binding.bodySV.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        // The dialog receives the current selectors and the store's meet-payment and phone-payment
        // flags. Its choices return under RESULT_CHOICE_PAYMENT.
        binding.tvChoicePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DlgChoicePaymentActivity.class);
                intent.putExtra("paymethod", paymethod);
                intent.putExtra("paymentMethod", paymentMethod);
                intent.putExtra("paymentType", paymentType);
                intent.putExtra("orderType", orderType);
                intent.putExtra("meet_payment_delivery", meet_payment_delivery);
                intent.putExtra("meet_payment_pickup", meet_payment_pickup);
                intent.putExtra("meet_payment_reserv", meet_payment_reserv);
                intent.putExtra("phone_payment_yn", phone_payment_yn);
                startActivityForResult(intent, RESULT_CHOICE_PAYMENT);
            }
        });

        // Shows the label for the default selectors: paymethod "easy" gives the simple-payment
        // label. select_tab sets the same defaults again once the store settings arrive.
        setChoicePaymentLayout();

        // This WebView is shown only for card, mobile and paymethod "kakao" payments.
        // DraftWebViewClient intercepts its navigations to catch payment results, and
        // MyChromClient turns page confirm prompts into native dialogs.
        binding.paymentWV.setWebViewClient(new DraftWebViewClient());
        binding.paymentWV.setWebChromeClient(new MyChromClient());
        binding.paymentWV.setVerticalScrollBarEnabled(false);
        binding.paymentWV.setHorizontalScrollBarEnabled(false);
        // These calls remove any JavaScript bridges registered under these names, so pages loaded
        // here cannot reach them.
        binding.paymentWV.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.paymentWV.removeJavascriptInterface("accessibility");
        binding.paymentWV.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = binding.paymentWV.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSaveFormData(true);
        // JavaScript, automatic window opening and multiple windows are enabled for the payment
        // pages posted into this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        binding.paymentWV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 파일 접근 설정
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);

        WebView.setWebContentsDebuggingEnabled(true);

        // Lets pages loaded over https also load http sub-resources inside this WebView.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 서드 파티 쿠키 설정
        CookieManager cm = CookieManager.getInstance();
        // Cookies are accepted globally, and third-party cookies are accepted for this WebView
        // only.
        cm.setAcceptCookie(true);
        cm.setAcceptThirdPartyCookies(binding.paymentWV, true);

        // WebStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // setting_info and loadPoint return asynchronously. setPriceInfo first renders the price
        // with zero discounts. select_tab, setUsePoint and the coupon result rerun it once their
        // values are known.
        setting_info();
        loadPoint(); // 포인트 정보 가져오기(결제창에서)
        setPriceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 주문 전 메뉴의 판매 가능 여부 확인
     */
    private void requestSpotSaleFood() {
        // Cart orders send every cart_id as an indexed field, while "D" and "U" send only food_id.
        // The result "ok" continues to gotoOrder. Any other result shows the server message and
        // closes the screen. A missing result or message key only prints the exception and leaves
        // the user on the screen.
        TalterenLog.e("requestSpotSaleFood");
        RequestParams params = new RequestParams();
        params.put("pay_division", pay_division);

        if ("D".equals(pay_division) || "U".equals(pay_division)) {
            params.put("food_id", food_id);
        } else if ("C".equals(pay_division)) {
            for (int i = 0; i < cart_ids.size(); i++) {
                params.add("cart_id[" + i + "]", cart_ids.get(i));
            }
        }

        StoreAction.sale_food(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    if (result.equals("ok")) {
                        gotoOrder();
                    } else {
                        ToastUtil.show(mContext, message);
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            // Shared by both failure overloads. It shows the HTTP status code as the title and the
            // throwable's message as the body, but only while the activity is not finishing.
            private void error(int statusCode, String errorMsg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMsg);
                }
            }
        });
    }

    private void gotoOrder() {
        // salesInfo 체크(open, holiday, close)
        // holiday, close 이면 메세지, 그렇지 않으면 정상
        if (StringUtils.isNotEmpty(salesInfo)) {
            // For example, salesInfo "close" with opening and closing both set shows the closed
            // message including those two times. Without them, a generic closed message is shown.
            // Either way the method returns before any payment step.
            if (salesInfo.equals(SALES_INFO_HOLIDAY)) {
                Utils.popup_center_ok(mContext, getString(R.string.label_sales_info_holiday), null);
                return;
            } else if (salesInfo.equals(SALES_INFO_CLOSE)) {
                if (StringUtils.isNotEmpty(opening) && StringUtils.isNotEmpty(closing)) {
                    Utils.popup_center_ok(mContext, getString(R.string.label_sales_info_close_time, opening, closing), null);
                } else {
                    Utils.popup_center_ok(mContext, getString(R.string.label_sales_info_close), null);
                }
                return;
            }
        }

        // 선택한 방법으로 결제 진행 phone, card, easy => pg_division : galaxia, kakao => inicis
        if (paymentMethod.equals(PAYMENT_METHOD_NOW_PAYMENT)) {
            // 바로 결제 방식(휴대폰, 카드, 간편결제, 카카오페이)
            if (paymentType.equals(PAYMENT_TYPE_PHONE)) {
                // Each now-payment type maps to a paymethod and a pg_division. PAYMENT_TYPE_KAKAO
                // is the only type that switches pg_division to the second value. paymethod later
                // decides between the WebView form and EasyPaymentActivity in order_add_before.
                paymethod = "mobile";
                pg_division = "galaxia";
            } else if (paymentType.equals(PAYMENT_TYPE_CARD)) {
                paymethod = "wcard";
                pg_division = "galaxia";
            } else if (paymentType.equals(PAYMENT_TYPE_EASY)) {
                paymethod = "easy";
                pg_division = "galaxia";
            } else if (paymentType.equals(PAYMENT_TYPE_KAKAO)) {
                paymethod = "kakao";
                pg_division = "inicis";
            }

            // PAYMENT_TYPE_CASH, or any other code, falls to the popup below, so no pre-order is
            // created for it under now-payment.
            if (paymentType.equals(PAYMENT_TYPE_PHONE) || paymentType.equals(PAYMENT_TYPE_CARD) || paymentType.equals(PAYMENT_TYPE_EASY) || paymentType.equals(PAYMENT_TYPE_KAKAO)) {
                if (!isFinishing()) {
                    Utils.popup_center_yesno(mContext, getString(R.string.label_order_warning), new AlertListener() {
                        @Override
                        public void yes() {
                            // Confirming creates the pre-order. Declining shows a cancel toast and
                            // closes the whole screen, not just the popup.
                            order_add_before();
                        }

                        @Override
                        public void no() {
                            Toast.makeText(mContext, R.string.alert_cancel_order, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            } else {
                if (!isFinishing()) {
                    Utils.popup_center_ok(mContext, getString(R.string.alert_now_only_phone_and_card_easy), null);
                }
            }
        } else if (paymentMethod.equals(PAYMENT_METHOD_MEET_PAYMENT)) {
            // 현장결제 방식
            pg_division = "galaxia";
            // paymethod keeps whatever the choice dialog returned. order_add_before sends
            // meet-payment orders straight to order_add_after without any payment page.
            if (!isFinishing()) {
                Utils.popup_center_yesno(mContext, getString(R.string.label_order_warning), new AlertListener() {
                    @Override
                    public void yes() {
                        order_add_before();
                    }

                    @Override
                    public void no() {
                        Toast.makeText(mContext, R.string.alert_cancel_order, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        } else {
            // Reached when paymentMethod is neither "1" nor "2", for example when the choice
            // dialog returned without that extra.
            if (!isFinishing()) {
                Utils.popup_center_ok(mContext, getString(R.string.alert_select_paymethod), null);
            }
        }
    }

    // 포인트&수수료&매장정보( : 11
    private void setting_info() {
        // Fetches the store settings for type 11 and applies them in a fixed order: sales state,
        // payment flags, the QR-only check, the pickup discount, pickup options, opening hours and
        // break time, then pickup availability. A missing key throws JSONException and skips every
        // step after it.
        TalterenLog.e("포인트&수수료&매장정보( : 11");
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);
        params.put("type", settingType);
        TalterenLog.e(params.toString());
        SettingAction.setting_info(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // Both getJSONObject calls throw if "store" or its inner "Store" object is
                    // missing. Nothing after them is applied in that case.
                    salesInfo = response.getString("salesInfo");

                    JSONObject store = response.getJSONObject("store");
                    JSONObject Store = store.getJSONObject("Store");

                    pickup_yn = Store.getString("pickup_yn");

                    pickup_in = Store.getString("pickup_in");
                    pickup_out = Store.getString("pickup_out");
                    pickup_txt = Store.getString("pickup_txt");

                    meet_payment_delivery = Store.getString("meet_payment_delivery");
                    meet_payment_pickup = Store.getString("meet_payment_pickup");
                    meet_payment_reserv = Store.getString("meet_payment_reserv");
                    phone_payment_yn = Store.getString("phone_payment_yn");

                    String delivery_discount = Store.getString("delivery_discount");
                    String pickup_discount = Store.getString("pickup_discount");
                    String reserv_discount = Store.getString("reserv_discount");

                    String app_qr_yn = Store.getString("app_qr_yn");
                    // When the store requires ordering through a QR scan and this screen was not
                    // opened from one, the popup closes the activity on OK.
                    if (app_qr_yn.equalsIgnoreCase("Y") && !is_from_qr_scan) {
                        Utils.popup_center_ok(mContext, getString(R.string.alert_app_qr_yn), new AlertListener() {
                            @Override
                            public void no() {
                            }

                            @Override
                            public void yes() {
                                finish();
                            }
                        });
                    }

                    // A numeric pickup_discount such as "10" gives nPickupDiscount 10 and
                    // pickupDiscountRate 0.1. A non-numeric text such as "ten" falls back to 0 and
                    // rate 0. An empty value leaves both at their previous values, which are 0 on
                    // first load.
                    if (StringUtils.isNotEmpty(pickup_discount)) {
                        try {
                            nPickupDiscount = Integer.parseInt(pickup_discount);
                        } catch (NumberFormatException e) {
                            nPickupDiscount = 0;
                        }

                        pickupDiscountRate = nPickupDiscount * 0.01;
                    }

                    // The pickup option panel appears only when the store allows eat-in or
                    // packing. Each checkbox is shown only for an allowed option.
                    if (pickup_in.equalsIgnoreCase("Y") || pickup_out.equalsIgnoreCase("Y")) {
                        binding.llPickupDetailOptions.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(pickup_txt)) {
                            binding.tvPickupSelectDesc.setVisibility(View.VISIBLE);
                            binding.tvPickupSelectDesc.setText(pickup_txt);
                        }

                        if (pickup_in.equalsIgnoreCase("Y")) {
                            binding.cbEatIn.setVisibility(View.VISIBLE);
                        } else {
                            binding.cbEatIn.setVisibility(View.GONE);
                        }

                        if (pickup_out.equalsIgnoreCase("Y")) {
                            binding.cbPacking.setVisibility(View.VISIBLE);
                        } else {
                            binding.cbPacking.setVisibility(View.GONE);
                        }

                        // When only one option is allowed, its box is pre-checked and disabled,
                        // and pickup_option is set to match. The user cannot clear it, so the
                        // order always carries that option.
                        if (pickup_in.equalsIgnoreCase("Y") && pickup_out.equalsIgnoreCase("N")) {
                            binding.cbEatIn.setChecked(true);
                            binding.cbEatIn.setEnabled(false);
                            pickup_option = PICKUP_OPTION_EAT_IN;
                        }

                        if (pickup_in.equalsIgnoreCase("N") && pickup_out.equalsIgnoreCase("Y")) {
                            binding.cbPacking.setChecked(true);
                            binding.cbPacking.setEnabled(false);
                            pickup_option = PICKUP_OPTION_PACKING;
                        }
                    }

                    opening = Store.getString("opening");
                    closing = Store.getString("closing");
                    isBreakTime = Store.getString("isBreakTime");
                    break_time = Store.getString("break_time");

                    isBreakTime = Store.getString("isBreakTime");
                    break_time = Store.getString("break_time");

                    // During break time, a dialog that cannot be dismissed closes the screen on
                    // OK. The pickup setup in the else branch is skipped entirely.
                    if (StringUtils.isNotEmpty(isBreakTime) && isBreakTime.equalsIgnoreCase("Y") && !isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(getString(R.string.alert_this_is_break_time, break_time))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // select_tab resets the payment choice to easy now-payment and applies the
                        // pickup discount. It then reruns setPriceInfo, so the shown price
                        // includes eventDiscount from here on.
                        if ("Y".equals(pickup_yn)) {
                            orderType = ORDER_TYPE_PICKUP;
                            select_tab(orderType);
                        }

                        // A pickup_yn of "N" means this screen cannot take the order, because it
                        // only handles pickup. Its popup closes the activity on OK.
                        if (pickup_yn.equals("N")) {
                            Utils.popup_center_ok(mContext, getString(R.string.label_can_not_order), new AlertListener() {
                                @Override
                                public void no() {
                                }

                                @Override
                                public void yes() {
                                    finish();
                                }
                            });
                        } else {
                            // operation_stop_yn is read only when pickup is allowed. A "Y" shows a
                            // popup that closes the screen on OK.
                            String operation_stop_yn = Store.getString("operation_stop_yn");
                            if (operation_stop_yn.equalsIgnoreCase("Y")) {
                                Utils.popup_center_ok(mContext, getString(R.string.alert_operation_stop_yn), new AlertListener() {
                                    @Override
                                    public void no() {
                                    }

                                    @Override
                                    public void yes() {
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            private void error(int statusCode, String errorMsg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMsg);
                }
            }
        });
    }

    private void setPriceInfo() {
        // Recomputes every amount from the current discount fields. Example: totalPrice 10000,
        // couponDiscount 1000, eventDiscount 500 and pointDiscount 2000 give discountPrice 1500,
        // paymentPrice 8500 and lastPayment 6500, with the button reading 6,500.
        discountPrice = couponDiscount + eventDiscount; // 할인가(계산포함)

        switch (orderType) {
            case ORDER_TYPE_PICKUP:
                // 픽업시
                lastPayment = totalPrice - discountPrice - pointDiscount;
                paymentPrice = (double) (totalPrice - discountPrice);

                // Negative results are clamped so the button and the request never show a negative
                // amount. For example, discounts of 12000 on 10000 give lastPayment 0, which
                // routes the order through the full-point path.
                if (lastPayment < 0) {
                    lastPayment = 0;
                }

                if (paymentPrice < 0) {
                    paymentPrice = 0;
                }

                if (nPickupDiscount > 0) {
                    // When a pickup discount exists, the discount title gets the percent appended.
                    binding.tvDiscountPriceTitle.setText(getString(R.string.label_sale) + getString(R.string.title_order_price_dc, nPickupDiscount));
                } else {
                    binding.tvDiscountPriceTitle.setText(getString(R.string.label_sale));
                }
                binding.orderPriceTV.setText(TalterenNumberUtil.replaceComma(totalPrice));
                // A minus sign is prepended only for positive amounts, so a zero discount shows as
                // "0" and not "-0".
                binding.discountPriceTV.setText(((discountPrice > 0 ? "-" : "") + TalterenNumberUtil.replaceComma(discountPrice)));
                binding.pointDiscountTV.setText((pointDiscount > 0 ? "-" : "") + TalterenNumberUtil.replaceComma(pointDiscount));
                binding.tvPayTotalPrice.setText(TalterenNumberUtil.replaceComma(lastPayment) + "원 " + getString(R.string.label_pay));
                break;
        }
    }

    /**
     * Applies a requested point amount after re-checking the same gates as the point button, plus
     * the minimum use. It then caps the amount by commission_max and rerenders the price. The cap
     * is computed from paymentPrice, so it uses the discounts active when points are applied.
     */
    private void setUsePoint(JSONObject point, int usePoint) {
        try {
            int residual_point = point.getInt("residual_point");
            String commission_use_area = point.getString("commission_use_area");
            int commission_order_total = point.getInt("commission_order_total");
            int commission_possession = point.getInt("commission_possession");
            int commission_min_use = point.getInt("commission_min_use");
            String commission_max_type = point.getString("commission_max_type");
            int commission_max = point.getInt("commission_max");
            String esidual_point_formatted = TalterenNumberUtil.replaceComma(commission_possession);

            if (totalPrice < commission_order_total) {
                Utils.popup_center_ok(mContext, getString(R.string.label_available_more_total, TalterenNumberUtil.replaceComma(commission_order_total)), null);
                return;
            } else if (residual_point < commission_possession) {
                Utils.popup_center_ok(mContext, getString(R.string.label_available_more_point, esidual_point_formatted), null);
                return;
            } else if (usePoint < commission_min_use) {
                Utils.popup_center_ok(mContext, getString(R.string.label_minimum_use_point, TalterenNumberUtil.replaceComma(commission_min_use)), null);
                return;
            }

            // 최대사용가능 포인트 설정
            double maxSalePoint;
            // With type "%", commission_max is a percent of paymentPrice: 10 with paymentPrice
            // 8500 allows 850. Otherwise it is a fixed cap, limited to paymentPrice:
            // commission_max 3000 with paymentPrice 8500 allows 3000, and with paymentPrice 2000
            // allows 2000.
            if ("%".equals(commission_max_type)) {
                double commission_max_percent = (double) commission_max / 100.0;
                maxSalePoint = (double) paymentPrice * commission_max_percent;
            } else {
                if ((double) paymentPrice <= commission_max) {
                    maxSalePoint = paymentPrice;
                } else {
                    maxSalePoint = commission_max;
                }
            }

            // The cap is truncated to int before comparing. For example, a cap of 850.9 with
            // usePoint 1000 sets pointDiscount to 850, and usePoint 500 keeps 500.
            if (usePoint >= (int) maxSalePoint) {
                pointDiscount = (int) maxSalePoint;
            } else {
                pointDiscount = usePoint;
            }

            TalterenLog.e("usePoint : " + usePoint);
            TalterenLog.e("maxSalePoint : " + maxSalePoint);
            TalterenLog.e("pointDiscount : " + pointDiscount);

            // Rerendering updates lastPayment before the confirmation popup. order_add_before then
            // sends this pointDiscount as use_point.
            setPriceInfo();

            Utils.popup_center_ok(mContext, getString(R.string.alert_applied), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadPoint() {
        TalterenLog.e("나의 잔여 포인트(my_point)");
        // pointData is set before residual_point is parsed. So even when that key is missing, the
        // point dialog later reads its limits from this same response.
        PointAction.point_my(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                pointData = response;
                try {
                    residual_point = response.getInt("residual_point");
                    // The label text is assembled here: the literal prefix, the balance with
                    // commas, and the point unit string.
                    binding.tvMySelPoint.setText("현재 " + TalterenNumberUtil.replaceComma(residual_point) + getString(R.string.point));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            private void error(int statusCode, String errorMsg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMsg);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_COUPON:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen coupon id and its discount amount. A missing
                    // discount extra counts as 0, which clears the coupon line and recomputes the
                    // total.
                    my_coupon_id = data.getStringExtra("my_coupon_id");
                    couponDiscount = data.getIntExtra("discount", 0);
                    binding.tvEtcDiscount.setText((couponDiscount > 0 ? "-" : "") + TalterenNumberUtil.replaceComma(couponDiscount));
                    setPriceInfo();
                }
                break;
            case RESULT_CHOICE_PAYMENT:
                if (resultCode == RESULT_OK) {
                    // All three selectors are replaced without checking, and only the label is
                    // refreshed. gotoOrder reads them when the pay button is pressed.
                    paymethod = data.getStringExtra("paymethod");
                    paymentMethod = data.getStringExtra("paymentMethod");
                    paymentType = data.getStringExtra("paymentType");
                    setChoicePaymentLayout();
                }
                break;

            case RESULT_CHOICE_EASY_PAYMENT:
                if (resultCode == RESULT_OK) {
                    // The easy-payment screen returns every g_ value plus p_type and pg_division,
                    // so the result looks the same as a WebView payment. order_add_proc then
                    // completes the order. Any other resultCode leaves the pre-order without a
                    // completion call.
                    paymentYn = data.getStringExtra("paymentYn");
                    paymentDt = data.getStringExtra("g_auth_date");
                    g_service_id = data.getStringExtra("g_service_id");
                    g_service_code = data.getStringExtra("g_service_code");
                    g_order_id = data.getStringExtra("g_order_id");
                    g_order_date = data.getStringExtra("g_order_date");
                    g_service_type = data.getStringExtra("g_service_type");
                    g_transaction_id = data.getStringExtra("g_transaction_id");
                    g_auth_amount = data.getStringExtra("g_auth_amount");
                    g_auth_number = data.getStringExtra("g_auth_number");
                    g_auth_date = data.getStringExtra("g_auth_date");
                    g_response_code = data.getStringExtra("g_response_code");
                    g_response_message = data.getStringExtra("g_response_message");
                    g_detail_response_code = data.getStringExtra("g_detail_response_code");
                    g_detail_response_message = data.getStringExtra("g_detail_response_message");
                    g_reserved1 = data.getStringExtra("g_reserved1");
                    g_reserved2 = data.getStringExtra("g_reserved2");
                    g_reserved3 = data.getStringExtra("g_reserved3");
                    g_session_key = data.getStringExtra("g_session_key");
                    g_issue_company_code = data.getStringExtra("g_issue_company_code");
                    g_issue_company_name = data.getStringExtra("g_issue_company_name");
                    g_buy_company_code = data.getStringExtra("g_buy_company_code");
                    g_buy_company_name = data.getStringExtra("g_buy_company_name");
                    p_type = data.getStringExtra("p_type");
                    pg_division = data.getStringExtra("pg_division");

                    order_add_proc();
                }
                break;
        }
    }

    /**
     * Builds and sends the pre-order, which creates order_id on the server. The success callback
     * then picks the next step from lastPayment, paymentMethod and paymethod. The pickup date,
     * pickup time, delivery address and commission are always sent empty, and pickup_type is
     * always "1".
     */
    public void order_add_before() {
        TalterenLog.e("order_add_before");

        final String pickup_d = "";
        final String pickup_time = "";

        final String order_type = orderType;
        final String pickup_type = "1";

        // The free-text request comes from the request box on screen, trimmed, and not from the
        // "request" Intent extra.
        final String requests = binding.requestET.getEditableText().toString().trim();

        final String delivery_addr = "";

        final String commission = "";

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("pay_division", pay_division);

        // "D" and "U" send the food, price option, quantity and option pairs. "C" sends each cart
        // line's id, amount and price under the same index. Any other pay_division sends only the
        // common fields below.
        if ("D".equals(pay_division)) {
            params.put("store_id", store_id);
            params.put("food_id", food_id);
            params.put("food_price_opt_id", food_price_opt_id);
            params.put("amount", totalCount);

            // Option ids and option item ids share one index. For example, lists [3,4] and [30,40]
            // become food_opt_id[0]=3 with food_opt_item_id[0]=30, and food_opt_id[1]=4 with
            // food_opt_item_id[1]=40.
            for (int i = 0; i < food_opt_ids.size(); i++) {
                params.add("food_opt_id[" + i + "]", food_opt_ids.get(i));
                params.add("food_opt_item_id[" + i + "]", food_opt_item_ids.get(i));
            }
        } else if ("C".equals(pay_division)) {
            params.put("store_id", store_id);
            for (int i = 0; i < cart_ids.size(); i++) {
                params.add("cart_id[" + i + "]", cart_ids.get(i));
                params.add("cart_amount[" + i + "]", String.valueOf(cart_amount.get(i)));
                params.add("cart_price[" + i + "]", String.valueOf(cart_price.get(i)));
            }
        } else if ("U".equals(pay_division)) {
            params.put("store_id", store_id);
            params.put("food_id", food_id);
            params.put("food_price_opt_id", food_price_opt_id);
            params.put("amount", totalCount);
            params.put("custom_food_name", menuName);    // 커스텀식품명

            for (int i = 0; i < food_opt_ids.size(); i++) {
                params.add("food_opt_id[" + i + "]", food_opt_ids.get(i));
                params.add("food_opt_item_id[" + i + "]", food_opt_item_ids.get(i));
            }

            // The nested material lists are flattened with one running index, and "-1" entries are
            // skipped. For example, [[5,-1],[7]] becomes food_material_item[0]=5 and
            // food_material_item[1]=7.
            List<List<String>> materialItemIds = customOrder.getMaterialItemIds();
            List<List<String>> typeAmounts = customOrder.getTypeAmounts();
            int index = 0;

            for (int i = 0; i < materialItemIds.size(); i++) {
                List<String> array = materialItemIds.get(i);
                for (String val : array) {
                    if ("-1".equals(val)) {
                        continue;
                    }
                    params.add("food_material_item[" + (index++) + "]", val);
                }
            }

            // The index restarts at zero, so the usage amounts are numbered separately from the
            // material items. They are flattened and filtered the same way.
            index = 0;
            for (int i = 0; i < typeAmounts.size(); i++) {
                List<String> array = typeAmounts.get(i);
                for (String val : array) {
                    if ("-1".equals(val)) {
                        continue;
                    }
                    params.add("food_material_use[" + (index++) + "]", val);
                }
            }
        }

        // When nothing is left to pay, the order is sent as already paid with now-payment and the
        // easy type, whatever the user chose. The success callback then skips every payment
        // screen.
        if (lastPayment == 0) {
            // 전액 포인트 결제
            paymentYn = "Y";
            paymentMethod = "1";
            paymentType = "3";
        }

        params.put("pickup_d", pickup_d);
        params.put("pickup_time", pickup_time);
        params.put("pickup_option", pickup_option);
        params.put("reserv_time", "");
        params.put("reserv_cnt", "");
        params.put("order_type", order_type);
        params.put("pickup_type", pickup_type);
        params.put("requests", requests);
        params.put("delivery_addr", delivery_addr);
        params.put("payment_method", paymentMethod);
        params.put("payment_type", paymentType);
        params.put("my_coupon_id", my_coupon_id);
        params.put("total_price", totalPrice);
        params.put("commission", commission);
        // discountPrice already includes couponDiscount and the pickup eventDiscount. price is
        // lastPayment after points, and use_point is sent separately.
        params.put("etc_sale", discountPrice);        // 통합쿠폰 + 이벤트쿠폰 할인가(금액)
        params.put("coupon_sale", couponDiscount); // 쿠폰할인가(금액)
        params.put("price", lastPayment);
        params.put("use_point", pointDiscount);
        params.put("order_method", order_method);
        params.put("pg_division", pg_division);//결제대행사 이니시스 : inicis,갤럭시아 : galaxia
        params.put("store_table_id", table_id);

        TalterenLog.e(params.toString());
        OrderAction.new_order_add_before(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog covers the request. onFinish dismisses it after success or
                // failure.
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    // order_id is stored in the field before the result check. A response without
                    // it throws JSONException, which is only printed.
                    order_id = response.getInt("order_id");

                    // The order continues only for result "ok" with a positive id. Zero payment
                    // and meet-payment go straight to order_add_after. Card and mobile post a form
                    // into the WebView, "easy" opens EasyPaymentActivity, and "kakao" posts to a
                    // second endpoint.
                    if (result.equals("ok") && order_id > 0) {
                        //결제 정보가 있는 경우

                        if (lastPayment == 0) {
                            //전액 포인트 일때
                            order_add_after();
                        } else {
                            if (paymentMethod.equals(PAYMENT_METHOD_MEET_PAYMENT)) {
                                //오프라인 결제 결제 방식
                                order_add_after();
                            } else {
                                if ("wcard".equals(paymethod) || "mobile".equals(paymethod)) {
                                    // Only menuName is URL-encoded. For example, lastPayment 6500
                                    // and menuName "a b" give
                                    // "P_AMT=6500&P_GOODS=a+b&member_id=...". A null food_id, as
                                    // in cart orders, is written as the text null.
                                    String params = "P_AMT=" + lastPayment + "&P_GOODS=" + urlEncode(menuName) + "&member_id=" + member_id + "&order_id=" + order_id + "&food_id=" + food_id + "&paymethod=" + paymethod + "&device=A";

                                    // The form and the pay button are hidden and the WebView fills
                                    // the screen. The result returns through DraftWebViewClient's
                                    // redirect handling, which calls order_add_proc.
                                    binding.bodySV.setVisibility(View.GONE);
                                    binding.tvPayTotalPrice.setVisibility(View.GONE);
                                    binding.paymentWV.setVisibility(View.VISIBLE);

                                    TalterenLog.e("url : https://www.orderhost.example/pay/g_pay");
                                    TalterenLog.e("parmas : " + params);

                                    binding.paymentWV.postUrl(Config.url("https://www.orderhost.example/pay/g_pay"), EncodingUtils.getBytes(params, "BASE64"));
                                } else if ("easy".equals(paymethod)) {
                                    // The amount is passed as text and order_id as an int. The
                                    // result returns under RESULT_CHOICE_EASY_PAYMENT with the
                                    // same g_ fields the WebView path fills.
                                    Intent intent = new Intent(mContext, EasyPaymentActivity.class);
                                    intent.putExtra("P_AMT", String.valueOf(lastPayment));
                                    intent.putExtra("P_GOODS", menuName);
                                    intent.putExtra("food_id", food_id);
                                    intent.putExtra("order_id", order_id);
                                    intent.putExtra("point_product_id", "");
                                    intent.putExtra("paymethod", paymethod);
                                    intent.putExtra("device", "A");
                                    intent.putExtra("product_type", "food");
                                    startActivityForResult(intent, RESULT_CHOICE_EASY_PAYMENT);
                                } else if ("kakao".equals(paymethod)) {// 이니시스 카카오 페이
                                    // Builds the same fields as the card and mobile form, one at a
                                    // time, and posts them to a different endpoint. The OK
                                    // redirect for this paymethod is parsed by the first branch of
                                    // DraftWebViewClient.
                                    String params = "P_AMT=" + lastPayment;
                                    params += "&P_GOODS=" + urlEncode(menuName);
                                    params += "&member_id=" + member_id;
                                    params += "&order_id=" + order_id;
                                    params += "&food_id=" + food_id;
                                    params += "&paymethod=" + paymethod;
                                    params += "&device=A";

                                    binding.bodySV.setVisibility(View.GONE);
                                    binding.tvPayTotalPrice.setVisibility(View.GONE);
                                    binding.paymentWV.setVisibility(View.VISIBLE);

                                    TalterenLog.e("url : https://www.orderhost.example/pay/req");
                                    TalterenLog.e("parmas : " + params);

                                    binding.paymentWV.postUrl(Config.url("https://www.orderhost.example/pay/req"), EncodingUtils.getBytes(params, "BASE64"));
                                }
                            }
                        }
                    } else {
                        // "payment_error" shows a fixed message, while "fail" and "sold_out" show
                        // the server's message. Any other result, or "ok" with a zero order_id,
                        // shows nothing and leaves the screen open.
                        if (result.equals("payment_error")) {
                            ToastUtil.show(mContext, getString(R.string.label_payment_error), ToastUtil.Type.RED);
                        } else {
                            if (result.equals("fail")) {
                                String message = response.getString("message");
                                ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                            } else if (result.equals("sold_out")) {
                                String message = response.getString("message");
                                ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            private void error(int statusCode, String errorMsg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMsg);
                }
            }
        });
    }

    /**
     * Completes orders that need no payment page: zero-amount and meet-payment orders. It sends
     * paymentYn and the g_ fields, which are still null on these paths. A network failure cannot
     * tell whether the order was saved, so the user is pointed to the order list.
     */
    public void order_add_after() {
        TalterenLog.e("order_add_after");
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("order_id", order_id);
        params.put("store_id", store_id);

        // Cart orders repeat their cart ids here, so the server can match the completed order to
        // those cart lines.
        if ("C".equals(pay_division)) {
            for (int i = 0; i < cart_ids.size(); i++) {
                params.add("cart_id[" + i + "]", cart_ids.get(i));
            }
        }

        params.put("payment_yn", paymentYn);
        params.put("p_type", p_type);
        params.put("g_service_id", g_service_id);
        params.put("g_service_code", g_service_code);
        params.put("g_order_id", g_order_id);
        params.put("g_order_date", g_order_date);
        params.put("g_service_type", g_service_type);
        params.put("g_transaction_id", g_transaction_id);
        params.put("g_auth_amount", g_auth_amount);
        params.put("g_auth_number", g_auth_number);
        params.put("g_auth_date", g_auth_date);
        params.put("g_response_code", g_response_code);
        params.put("g_response_message", g_response_message);
        params.put("g_detail_response_code", g_detail_response_code);
        params.put("g_detail_response_message", g_detail_response_message);
        params.put("g_reserved1", g_reserved1);
        params.put("g_reserved2", g_reserved2);
        params.put("g_reserved3", g_reserved3);
        params.put("g_session_key", g_session_key);
        params.put("g_issue_company_code", g_issue_company_code);
        params.put("g_issue_company_name", g_issue_company_name);
        params.put("g_buy_company_code", g_buy_company_code);
        params.put("g_buy_company_name", g_buy_company_name);
        TalterenLog.e(params.toString());
        OrderAction.new_order_add_after(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    TalterenLog.e("result : " + result);
                    // Every response is expected to carry order_food_id. Without it, JSONException
                    // skips all handling below.
                    String order_food_id = response.getString("order_food_id");

                    if (result.equals("ok")) {
                        // 정상결제 된 경우
                        if (StringUtils.isNotEmpty(order_food_id)) {
                            ToastUtil.show(mContext, getString(R.string.label_payment_ok), ToastUtil.Type.GREEN);

                            Intent intent = new Intent(mContext, MainActivity.class);
                            // Clearing the task makes MainActivity the only screen left. The
                            // order_food_id extra passes the new order to it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("order_food_id", order_food_id);
                            startActivity(intent);
                            finish();
                        } else {
                            //결제가 되었지만 주문이 실패한 경우
                            Utils.alert(mContext, getString(R.string.label_pay_error2));
                        }
                    } else if (result.equals("fail")) {
                        String message = response.getString("message");
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    } else if (result.equals("sold_out")) {
                        String message = response.getString("message");
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error();
            }

            private void error() {
                if (!isFinishing()) {
                    showOrderCheckErrorPopup();
                }
            }
        });
    }

    /**
     * Completes an order after an actual payment and sends only the order, store and cart ids. A
     * successful payment followed by "fail", "sold_out" or an empty order_food_id triggers
     * order_direct_cancel with the stored g_ values.
     */
    public void order_add_proc() {
        TalterenLog.e("order_add_proc");
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("order_id", order_id);
        params.put("store_id", store_id);

        if ("C".equals(pay_division)) {
            for (int i = 0; i < cart_ids.size(); i++) {
                // Uses put where the other requests use add. Each key is distinct per index, so
                // the fields sent are the same.
                params.put("cart_id[" + i + "]", cart_ids.get(i));
            }
        }

        OrderAction.new_order_add_proc(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    TalterenLog.e("result : " + result);
                    String order_food_id = response.getString("order_food_id");

                    if (result.equals("ok")) {
                        // 정상결제 된 경우
                        if (StringUtils.isNotEmpty(order_food_id)) {
                            ToastUtil.show(mContext, getString(R.string.label_payment_ok), ToastUtil.Type.GREEN);

                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("order_food_id", order_food_id);
                            startActivity(intent);
                            finish();
                        } else {
                            //결제가 되었지만 주문이 실패한 경우
                            //아래는 [주문 실패] 시 자동으로 결제 취소 하는 로직
                            order_direct_cancel(order_id, g_service_id, g_order_id, g_order_date, g_transaction_id, g_reserved3);
                            Utils.alert(mContext, getString(R.string.label_pay_error2));
                        }
                    } else if (result.equals("fail")) {
                        // The cancel runs before the message toast. Its own dialog closes the
                        // screen once the cancel succeeds.
                        order_direct_cancel(order_id, g_service_id, g_order_id, g_order_date, g_transaction_id, g_reserved3);
                        String message = response.getString("message");
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    } else if (result.equals("sold_out")) {
                        order_direct_cancel(order_id, g_service_id, g_order_id, g_order_date, g_transaction_id, g_reserved3);
                        String message = response.getString("message");
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error();
            }

            private void error() {
                if (!isFinishing()) {
                    showOrderCheckErrorPopup();
                }
            }
        });
    }

    /**
     * The values come in as final parameters, so every retry resends exactly what the first
     * attempt sent. "ok" shows a dialog that closes the screen. "fail" and network errors show a
     * retry dialog that cannot be dismissed, and each tap calls this method again with no limit.
     */
    public void order_direct_cancel(final int order_id, final String g_service_id, final String g_order_id, final String g_order_date, final String g_transaction_id, final String g_reserved3) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("g_service_id", g_service_id);
        params.put("g_order_id", g_order_id);
        params.put("g_order_date", g_order_date);
        params.put("g_transaction_id", g_transaction_id);
        params.put("g_reserved3", g_reserved3);

        PaymentAction.g_cancel(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");

                    // Other result values, or a response without result or message, show nothing,
                    // so the screen stays open.
                    if ("ok".equals(result)) {
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("결제가 취소 되었습니다.")
                                    .setCancelable(false)
                                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else if ("fail".equals(result)) {
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("결제취소에 오류가 발생하였습니다.");
                            builder.setMessage(message);
                            builder.setCancelable(false);
                            builder.setPositiveButton("재시도", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    order_direct_cancel(order_id, g_service_id, g_order_id, g_order_date, g_transaction_id, g_reserved3);
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            private void error(int statusCode, String errorMsg) {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("결제 취소에 오류가 발생하였습니다.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("재시도", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            order_direct_cancel(order_id, g_service_id, g_order_id, g_order_date, g_transaction_id, g_reserved3);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }


    private void select_tab(String orderType) {
        // The payment choice is reset to easy now-payment every time, discarding earlier picks. In
        // the shown flow this runs only after setting_info, which happens before the user can act.
        paymethod = "easy";
        paymentMethod = PAYMENT_METHOD_NOW_PAYMENT;
        paymentType = PAYMENT_TYPE_EASY;
        setChoicePaymentLayout();

        switch (orderType) {
            case ORDER_TYPE_PICKUP:
                if (nPickupDiscount > 0) {
                    Utils.popup_center_ok(mContext, getString(R.string.alert_pickup_discount, nPickupDiscount), new AlertListener() {
                        @Override
                        public void no() {

                        }

                        @Override
                        public void yes() {

                        }
                    });

                    // The cast truncates. For example, totalPrice 12345 at rate 0.1 gives 1234.5,
                    // which becomes 1234. The discount is computed from totalPrice, before any
                    // coupon.
                    eventDiscount = (int) (totalPrice * pickupDiscountRate);
                } else {
                    eventDiscount = 0;
                }
                break;
        }

        // Rerenders the price so the pickup discount shows up in discountPrice and lastPayment.
        setPriceInfo();
    }

    private static String urlEncode(String value) {
        try {
            // String.valueOf turns null into the text "null" before encoding, so a null name is
            // sent as that word. Spaces become "+", so "a b" becomes "a+b".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private boolean checkMemberId() {
        // Returns true only for a positive integer. "0", "-3" and "abc" each show the error toast
        // and call finish(), and so does an empty id.
        if (StringUtils.isNotEmpty(member_id)) {
            try {
                int memberId = Integer.parseInt(member_id);
                if (memberId > 0) {
                    return true;
                } else {
                    ToastUtil.show(mContext, getString(R.string.error_member_id), ToastUtil.Type.RED);
                    finish();
                }
            } catch (NumberFormatException e) {
                ToastUtil.show(mContext, getString(R.string.error_member_id), ToastUtil.Type.RED);
                finish();
            }
        } else {
            ToastUtil.show(mContext, getString(R.string.error_member_id), ToastUtil.Type.RED);
            finish();
        }
        return false;
    }

    /**
     * Handles navigation inside the payment WebView. Web and JavaScript URLs stay in the view,
     * intent URLs launch external apps, and URLs carrying the result constants are turned into
     * order actions. Anything else is handed to the system.
     */
    private class DraftWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TalterenLog.e("shouldOverrideUrlLoading url : " + url);

            // Web and JavaScript URLs are loaded into the same view, and returning true stops the
            // default handling. Because of this, the result constants are only matched on non-web
            // URLs.
            if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("javascript:")) {
                view.loadUrl(url);
                return true;
            } else if (url.startsWith("intent")) {
                // 외부 결제 앱 호출, 앱이 없으면 마켓으로 이동
                Intent intent;
                try {
                    TalterenLog.e("<INIPAYMOBILE> intent url : " + url);
                    // The parsed intent gets the browsable category, and its component and
                    // selector are cleared. It can then only resolve to activities that accept
                    // browsable intents, not to a component named in the URL.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    TalterenLog.e("<INIPAYMOBILE> intent getDataString : " + intent.getDataString());
                    TalterenLog.e("<INIPAYMOBILE> intent getPackage : " + intent.getPackage());
                } catch (URISyntaxException e) {
                    TalterenLog.e("<INIPAYMOBILE> URI syntax error : " + url + ":" + e.getMessage());
                    return false;
                }

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TalterenLog.e("ActivityNotFoundException : " + e.getMessage());
                    if (url.startsWith("intent://")) {
                        TalterenLog.e("<INIPAYMOBILE> Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");
                        String packageName = intent.getPackage();
                        TalterenLog.e("<INIPAYMOBILE> excepIntent getPackage : " + packageName);
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        startActivity(marketIntent);
                    }
                }
                // Returns true even when no app was launched, so the WebView never tries to load
                // the intent URL itself.
                return true;
            } else {
                // A cancel from the payment page shows a dialog that cannot be dismissed and
                // closes the screen. The pre-order stays without a completion call.
                if (url.contains(APP_SCHEMA_PAYMENT_CANCEL_URI)) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(getString(R.string.label_pay_error_cancel))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        // The message view exists only after show(), so centering it has to happen
                        // after the dialog is displayed.
                        TextView messageView = (TextView) alert.findViewById(android.R.id.message);
                        messageView.setGravity(Gravity.CENTER);
                    }
                    return true;
                } else if (url.contains(APP_SCHEMA_PAYMENT_OK_URI)) {
                    // Takes everything after the first "?" as the query. A URL with no query gives
                    // one empty pair, which matches no key.
                    String[] urlParts = url.split("\\?", 2);
                    String urlParams = urlParts.length > 1 ? urlParts[1] : "";
                    String[] params = urlParams.split("&");

                    if ("kakao".equals(paymethod)) { //이니시스-카카오페이
                        for (int i = 0; i < params.length; i++) {
                            String[] keyval = params[i].split("=", -1);

                            // Status "00" marks the payment as made, and any other status marks it
                            // as not made.
                            if ("status".equals(keyval[0])) {
                                if ("00".equals(keyval[1])) {
                                    paymentYn = "Y";
                                } else {
                                    paymentYn = "N";
                                }
                            } else if ("authDt".equals(keyval[0])) {
                                // authDt is kept only if an earlier status pair already set
                                // paymentYn to "Y". If authDt comes first in the query, it is
                                // judged by the paymentYn left over from before.
                                if ("Y".equals(paymentYn)) {
                                    paymentDt = keyval[1];
                                } else {
                                    paymentDt = "";
                                }
                            } else if ("ptype".equals(keyval[0])) {
                                p_type = keyval[1].toUpperCase();
                            }

                            // val is empty when the pair has no "=". The card and mobile fields
                            // below therefore read it safely.
                            String val = "";
                            try {
                                val = keyval[1];
                            } catch (ArrayIndexOutOfBoundsException e) {
                            }

                            // Card fields are kept only when p_type is "CARD", and phone fields
                            // only for "MOBILE". So a ptype pair must come before them in the
                            // query, or they are skipped.
                            if ("cardNum".equals(keyval[0]) && "CARD".equals(p_type)) {
                                card_num = val;
                            } else if ("issuerCode".equals(keyval[0]) && "CARD".equals(p_type)) {
                                issuer_code = val;
                            } else if ("checkflag".equals(keyval[0]) && "CARD".equals(p_type)) {
                                checkflag = val;
                            } else if ("authNum".equals(keyval[0]) && "CARD".equals(p_type)) {
                                card_auth_num = val;
                            } else if ("cardName".equals(keyval[0]) && "CARD".equals(p_type)) {
                                card_name = val;
                            } else if ("hppCorp".equals(keyval[0]) && "MOBILE".equals(p_type)) {
                                hpp_corp = val;
                            } else if ("hppNum".equals(keyval[0]) && "MOBILE".equals(p_type)) {
                                hpp_num = val;
                            } else if ("ptid".equals(keyval[0])) {
                                p_tid = val;
                            }
                        }
                    } else { //갤럭시아
                        for (int i = 0; i < params.length; i++) {
                            String[] keyval = params[i].split("=", -1);

                            // Response code "0000" marks the payment as made. The raw code is kept
                            // either way and is sent later with the other g_ fields.
                            if ("g_response_code".equals(keyval[0])) {
                                if ("0000".equals(keyval[1])) {
                                    paymentYn = "Y";
                                } else {
                                    paymentYn = "N";
                                }

                                g_response_code = keyval[1];
                            } else if ("g_auth_date".equals(keyval[0])) {
                                // As in the first branch, the auth date counts as the payment time
                                // only if the response code pair came first and succeeded. The raw
                                // date is still stored in g_auth_date.
                                if ("Y".equals(paymentYn)) {
                                    paymentDt = keyval[1];
                                } else {
                                    paymentDt = "";
                                }

                                g_auth_date = keyval[1];
                            } else if ("ptype".equals(keyval[0])) {
                                p_type = keyval[1].toUpperCase();
                            } else if ("g_service_id".equals(keyval[0])) {
                                g_service_id = keyval[1];
                            } else if ("g_service_code".equals(keyval[0])) {
                                g_service_code = keyval[1];
                            } else if ("g_order_id".equals(keyval[0])) {
                                g_order_id = keyval[1];
                            } else if ("g_order_date".equals(keyval[0])) {
                                g_order_date = keyval[1];
                            } else if ("g_service_type".equals(keyval[0])) {
                                // With split limit -1, "key=" gives an empty second element. The
                                // length is 1 only when the pair has no "=" at all, and then the
                                // field becomes empty.
                                if (keyval.length > 1) {
                                    g_service_type = keyval[1];
                                } else {
                                    g_service_type = "";
                                }
                            } else if ("g_transaction_id".equals(keyval[0])) {
                                g_transaction_id = keyval[1];
                            } else if ("g_auth_amount".equals(keyval[0])) {
                                g_auth_amount = keyval[1];
                            } else if ("g_auth_number".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_auth_number = keyval[1];
                                } else {
                                    g_auth_number = "";
                                }
                            } else if ("g_response_message".equals(keyval[0])) {
                                g_response_message = keyval[1];
                            } else if ("g_detail_response_code".equals(keyval[0])) {
                                g_detail_response_code = keyval[1];
                            } else if ("g_detail_response_message".equals(keyval[0])) {
                                g_detail_response_message = keyval[1];
                            } else if ("g_reserved1".equals(keyval[0])) {
                                g_reserved1 = keyval[1];
                            } else if ("g_reserved2".equals(keyval[0])) {
                                g_reserved2 = keyval[1];
                            } else if ("g_reserved3".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_reserved3 = keyval[1];
                                } else {
                                    g_reserved3 = "";
                                }
                            } else if ("g_session_key".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_session_key = keyval[1];
                                } else {
                                    g_session_key = "";
                                }
                            } else if ("g_issue_company_code".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_issue_company_code = keyval[1];
                                } else {
                                    g_issue_company_code = "";
                                }
                            } else if ("g_issue_company_name".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_issue_company_name = keyval[1];
                                } else {
                                    g_issue_company_name = "";
                                }
                            } else if ("g_buy_company_code".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_buy_company_code = keyval[1];
                                } else {
                                    g_buy_company_code = "";
                                }
                            } else if ("g_buy_company_name".equals(keyval[0])) {
                                if (keyval.length > 1) {
                                    g_buy_company_name = keyval[1];
                                } else {
                                    g_buy_company_name = "";
                                }
                            } else if ("pg_division".equals(keyval[0])) {//결제대행사 구분 PG : galaxia
                                pg_division = keyval[1];
                            }
                        }
                    }

                    // Completion runs whatever paymentYn ended up as, because order_add_proc sends
                    // only the order and cart ids. Its failure path is what triggers the automatic
                    // cancel.
                    order_add_proc();

                    return true;
                } else if (url.contains(APP_SCHEMA_PAYMENT_RESULT_URI)) {
                    return true;
                } else if (url.contains(APP_SCHEMA_PAYMENT_GALAXIA_CARD_RESULT_URI)) {
                    return true;
                } else if (url.contains(APP_SCHEMA_PAYMENT_GALAXIA_MOBILE_RESULT_URI)) {
                    return true;
                } else if (url.contains(APP_SCHEMA_PAYMENT_FAIL_URI)) {
                    if (!isFinishing()) {
                        String result = "";
                        String message = "";

                        String[] urlParts = url.split("\\?", 2);
                        String urlParams = urlParts.length > 1 ? urlParts[1] : "";
                        String[] params = urlParams.split("&");

                        for (int i = 0; i < params.length; i++) {
                            String[] keyval = params[i].split("=", -1);

                            // result is lowercased, so "SOLD_OUT" and "sold_out" match the same
                            // case. message is URL-decoded, so "a+b" becomes "a b".
                            if ("result".equals(keyval[0])) {
                                result = keyval[1].toLowerCase();
                            } else if ("message".equals(keyval[0])) {
                                try {
                                    message = URLDecoder.decode(keyval[1], "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The known results use the server message when one is given, otherwise a
                        // fixed fallback. An unknown or missing result always shows
                        // label_pay_error1, even if a message was sent.
                        if ("sold_out".equals(result)) {
                            message = "".equals(message) ? getString(R.string.label_pay_error1) : message;
                        } else if ("order_fail".equals(result)) {
                            message = "".equals(message) ? getString(R.string.label_pay_error2) : message;
                        } else if ("fail".equals(result)) {
                            message = "".equals(message) ? getString(R.string.label_pay_error3) : message;
                        } else if ("inicis_fail".equals(result)) { //이니시스
                            message = "".equals(message) ? getString(R.string.label_pay_error3) : message;
                        } else {
                            message = getString(R.string.label_pay_error1);
                        }

                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            TextView messageView = (TextView) alert.findViewById(android.R.id.message);
                            messageView.setGravity(Gravity.CENTER);
                        }
                    }
                    return true;
                }

                // Any other scheme goes to whichever app handles it. If none does, the exception
                // is printed and false lets the WebView try to load the URL.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The progress dialog shows at each page start and is dismissed in onPageFinished.
            // Redirects intercepted above do not start a page.
            showDialog();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the failed page with a short inline page showing the error code, the
            // description and the failing URL.
            view.loadData("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head><body>" + "요청실패 : (" + errorCode + ")" + description + " : " + failingUrl + "</body></html>", "text/html", "utf-8");
        }
    }

    /**
     * Logs page alerts and leaves them to the default handling. Page confirm prompts become native
     * dialogs that cannot be dismissed.
     */
    private class MyChromClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            TalterenLog.e("onJsAlert url = " + url + " / message = " + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Every path through the dialog calls confirm or cancel on the JsResult. Returning
            // true tells the WebView the prompt is being handled here.
            new AlertDialog.Builder(view.getContext()).setTitle(getString(R.string.label_alarm)).setMessage(message).setPositiveButton(getString(R.string.label_alert_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(getString(R.string.label_alert_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).setCancelable(false).create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            setProgress(progress * 1000);
        }
    }

    private void setChoicePaymentLayout() {
        // "easy" matches whatever paymentMethod is. The other labels need both paymethod and
        // paymentMethod to match. Any other pair, such as "cash" with now-payment, leaves the
        // previous label in place.
        if ("easy".equals(paymethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_simple_payment));
        } else if ("wcard".equals(paymethod) && PAYMENT_METHOD_NOW_PAYMENT.equals(paymentMethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_card_payment));
        } else if ("mobile".equals(paymethod) && PAYMENT_METHOD_NOW_PAYMENT.equals(paymentMethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_hpp_payment));
        } else if ("wcard".equals(paymethod) && PAYMENT_METHOD_MEET_PAYMENT.equals(paymentMethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_choice_payment_meet_card));
        } else if ("cash".equals(paymethod) && PAYMENT_METHOD_MEET_PAYMENT.equals(paymentMethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_choice_payment_meet_cash));
        } else if ("kakao".equals(paymethod) && PAYMENT_METHOD_NOW_PAYMENT.equals(paymentMethod)) {
            binding.tvChoicePayment.setText(getString(R.string.label_choice_payment_kakao));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is turned into a toast, and the default handling is not called. The title's left
        // button is the only way to leave without finishing an order.
        ToastUtil.show(mContext, getString(R.string.toast_limited_back_press));
    }


    private void showOrderCheckErrorPopup() {
        // When offline, the toast warns first. The dialog is shown either way.
        if (!NetworkUtil.isConnected(mContext)) {
            ToastUtil.show(mContext, getString(R.string.check_network_connect));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.title_order_check_error));
        builder.setMessage(getString(R.string.plz_order_check));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.go_order_list), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Going to the order list needs a connection. When offline, the same dialog is
                // shown again, and this repeats until a tap finds a connection.
                if (NetworkUtil.isConnected(mContext)) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("go_my_order", true);
                    startActivity(intent);
                    finish();
                } else {
                    showOrderCheckErrorPopup();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
