/*
 * Shows one store's stamp card and stamp coupons for the signed-in member, and opens a coupon's
 * details in a bottom sheet. onCreate takes the member id from preferences and the store id and
 * name from the launching intent, wires the buttons and the horizontal coupon list, then calls
 * getStampView. getStampView posts member and store to StampAction.getStampView, feeds the parsed
 * coupons to the adapter, passes the parsed stamps to setMyStamp and adds notices. setMyStamp
 * builds the stamp grid in flStamp once, then fills one slot per stamp. Tapping a coupon calls
 * getCouponView, which fetches that coupon and fills a new bottom sheet. The stamp count and
 * background fields persist across reloads.
 */
package kr.co.talteren.android.activity.sidemenu.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.StampAction;
import kr.co.talteren.android.adapter.StampCouponAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyStampListBinding;
import kr.co.talteren.android.model.Stamp;
import kr.co.talteren.android.model.StampCoupon;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStampListActivity extends RootActivity {

	private Context mContext;
	private ActivityMyStampListBinding binding;

	private String store_id;
	private String store_name;
	private String member_id;

	/**
	 * Count of slots in the stamp grid, kept as text. setMyStamp replaces it with the first
	 * stamp's cnt and keeps the last value when a reload returns no stamps.
	 */
	private String store_stamp_cnt = "10";
	/**
	 * Set only when a load returns stamps, and kept so a later load with no stamps can still draw
	 * the background in setMyStamp's else branch.
	 */
	private String bg_image_type;
	private String bg_image_uri;

	/**
	 * getStampView replaces both lists with new empty ones before each request, so a reload never
	 * appends to the previous results.
	 */
	private ArrayList<Stamp> stampList = new ArrayList<>();
	private ArrayList<StampCoupon> stampCouponList = new ArrayList<>();
	/**
	 * Created once and attached in onCreate; each load hands it a whole new list through
	 * setArrayData.
	 */
	private final StampCouponAdapter stampCouponAdapter = new StampCouponAdapter();

	/**
	 * The binding must be set before any handler runs, and getStampView is called only after the
	 * adapter is attached, because its success handler writes to both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		binding = ActivityMyStampListBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		// Sent as member_id in both requests on this screen.
		member_id = PrefUtils.getStringPreference(mContext, "member_id");
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent; store_id goes into every request
		// and store_name becomes the title.
		store_id = intent.getStringExtra("store_id");
		store_name = intent.getStringExtra("store_name");

		binding.myTopTitle.visibleUnderLine(false);
		binding.myTopTitle.setTitleName(store_name);

		// Back
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		binding.tvStampHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the store id is forwarded; the history screen gets no member id from here.
				Intent historyIntent = new Intent(mContext, MyStampHistoryActivity.class);
				historyIntent.putExtra("store_id", store_id);
				startActivity(historyIntent);
			}
		});

		// Clears the image in every grid slot before reloading. setMyStamp keeps existing slots
		// and loads images only for slots that have a stamp, so without this a slot whose stamp is
		// gone would keep its old image.
		binding.btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(binding.flStamp.getChildCount() > 0) {
					for (int i=0; i<binding.flStamp.getChildCount(); i++) {
						View child = binding.flStamp.getChildAt(i);
						CircleImageView civStamp = child.findViewById(R.id.civStamp);
						civStamp.setImageDrawable(null);
					}
				}

				getStampView();
			}
		});

		LinearLayoutManagerWrapper mLayoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.HORIZONTAL, false);
		binding.rvStampCoupon.setLayoutManager(mLayoutManager);
		// Adds 57dp before the first card and 12dp after every card. Position 0 gets left 57dp and
		// right 12dp; position 3 gets only right 12dp. A view with no adapter position reports -1,
		// so it also gets only the right inset.
		binding.rvStampCoupon.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

				super.getItemOffsets(outRect, view, parent, state);

				int position = parent.getChildAdapterPosition(view);

				if(position == 0) outRect.left = Utils.dpToPx(57);

				outRect.right = Utils.dpToPx(12);
			}
		});
		binding.rvStampCoupon.setAdapter(stampCouponAdapter);
		binding.rvStampCoupon.scrollToPosition(0);

		stampCouponAdapter.setOnItemClickListener(new StampCouponAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int pos, StampCoupon item) {

				// The coupon's own store_id is sent, not the screen's store_id.
				if(item == null) return;

				getCouponView(member_id, item.store_id, item.id);
			}
		});

		getStampView();


		// Marks the held-coupon button as the selected state.
		binding.btnHaveCoupon.setSelected(true);
	}

	@Override
	protected void onDestroy () {

		super.onDestroy();
	}

	// 보유 쿠폰/스탬프 상세(매장별)
	private void getStampView() {
		// A loading dialog opens in onStart and closes in onFinish, which the handler calls after
		// success and after failure.
		TalterenLog.e("보유 쿠폰/스탬프 상세(매장별)(getStampView))");

		stampList = new ArrayList<>();
		stampCouponList = new ArrayList<>();

		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		params.put("store_id", store_id);

		TalterenLog.e(params.toString());

		StampAction.getStampView(params, new JsonHttpResponseHandler() {

			@Override
			public void onFinish() {
				dismissDialog();
			}

			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

				TalterenLog.e(response.toString());

				// Each coupon needs MyCoupon, StoreCoupon and Store objects, and each stamp needs
				// StampAccumulate, Store and StoreStamp. Any missing key throws JSONException,
				// which skips everything after it, including stamps, notices and the total.
				try {
					String result = response.getString("result");

					// Any result other than "ok" leaves the screen as it was; the freshly emptied
					// lists are not pushed to the adapter.
					if(result.equals("ok")) {
						JSONObject data = response.getJSONObject("data");

						JSONArray myCoupons = data.getJSONArray("coupons");
						TalterenLog.e("coupons size : " + myCoupons.length());
						if(myCoupons.length() > 0) {
							for (int i=0; i<myCoupons.length(); i++) {
								JSONObject myCoupon = (JSONObject)myCoupons.get(i);
								StampCoupon stampCoupon = new StampCoupon();

								JSONObject MyCoupon = myCoupon.getJSONObject("MyCoupon");
								stampCoupon.id = MyCoupon.getString("id");
								stampCoupon.member_id = MyCoupon.getString("member_id");
								stampCoupon.store_coupon_id = MyCoupon.getString("store_coupon_id");
								stampCoupon.state = MyCoupon.getString("state");
								stampCoupon.end_dt = MyCoupon.getString("end_dt");
								stampCoupon.division = MyCoupon.getString("division");
								stampCoupon.isExpiryExpected = MyCoupon.getString("isExpiryExpected");

								JSONObject StoreCoupon = myCoupon.getJSONObject("StoreCoupon");
								stampCoupon.coupon_num = StoreCoupon.getString("coupon_num");
								stampCoupon.name = StoreCoupon.getString("name");
								stampCoupon.image_uri = StoreCoupon.getString("image_uri");

								JSONObject Store = myCoupon.getJSONObject("Store");
								stampCoupon.store_id = Store.getString("id");
								stampCoupon.store_name = Store.getString("store_name");

								stampCouponList.add(stampCoupon);
							}
						}

						// Also applied for an empty array, so coupons used since the last load leave
						// the list and the empty label shows.
						if(stampCouponList.size() > 0) {
							binding.tvEmptyStampCoupon.setVisibility(View.GONE);
						} else {
							binding.tvEmptyStampCoupon.setVisibility(View.VISIBLE);
						}

						// The adapter receives the list built in this call.
						stampCouponAdapter.setArrayData(stampCouponList);

						JSONArray myStamps = data.getJSONArray("stamps");
						TalterenLog.e("stamps size : " + myStamps.length());
						// The StoreStamp fields repeat on every stamp; setMyStamp reads count and
						// image types from the first one.
						if(myStamps.length() > 0) {
							for (int i=0; i<myStamps.length(); i++) {
								JSONObject myStamp = (JSONObject)myStamps.get(i);
								Stamp stamp = new Stamp();

								JSONObject StampAccumulate = myStamp.getJSONObject("StampAccumulate");
								stamp.order_id = StampAccumulate.getString("order_id");
								stamp.order_food_id = StampAccumulate.getString("order_food_id");
								stamp.member_id = StampAccumulate.getString("member_id");
								stamp.store_id = StampAccumulate.getString("store_id");
								stamp.store_stamp_id = StampAccumulate.getString("store_stamp_id");
								stamp.division = StampAccumulate.getString("division");
								stamp.accumulate_price = StampAccumulate.getString("accumulate_price");
								stamp.phone = StampAccumulate.getString("phone");
								stamp.expire = StampAccumulate.getString("expire");
								stamp.end_dt = StampAccumulate.getString("end_dt");
								stamp.state = StampAccumulate.getString("state");

								JSONObject Store = myStamp.getJSONObject("Store");
								stamp.store_name = Store.getString("store_name");

								JSONObject StoreStamp = myStamp.getJSONObject("StoreStamp");
								stamp.store_stamp_cnt = StoreStamp.getString("cnt");
								stamp.store_stamp_image_type = StoreStamp.getString("image_type");
								stamp.store_stamp_image_uri = StoreStamp.getString("image_uri");
								stamp.store_stamp_bg_image_type = StoreStamp.getString("bg_image_type");
								stamp.store_stamp_bg_image_uri = StoreStamp.getString("bg_image_uri");
								stampList.add(stamp);
							}
						}

						// Called for an empty array too, so a store without stamps still gets its grid.
						setMyStamp(stampList);

						// llStampNotice is cleared only when this array has entries, so an empty
						// array leaves the notices already shown in place.
						JSONArray notices = data.getJSONArray("notices");
						TalterenLog.e("notices size : " + notices.length());
						if(notices.length() > 0) {
							// Removing the old rows first stops a reload from stacking a second
							// copy of the notices.
							binding.llStampNotice.removeAllViews();
							for (int i=0; i<notices.length(); i++) {
								JSONObject notice = (JSONObject)notices.get(i);
								JSONObject StoreStampNotice = notice.getJSONObject("StoreStampNotice");
								View view = View.inflate(mContext, R.layout.item_stamp_notice, null);
								TextView tvStampNotice = view.findViewById(R.id.tvStampNotice);

								tvStampNotice.setText(StoreStampNotice.getString("contents"));

								binding.llStampNotice.addView(view);
							}
						}

						// total_coupon is read from the top level of the response, not from data.
						// For "3" the button reads the have_stamp_coupon text followed by "(3)".
						String total_coupon = response.getString("total_coupon");
						binding.btnHaveCoupon.setText(getString(R.string.have_stamp_coupon) + "("+total_coupon+")");
					}
				} catch(JSONException e) {
					e.printStackTrace();
				}
			}

			// The alert uses the HTTP status code as its title and the throwable's message as its
			// body, and is skipped once the activity is finishing.
			private void error(int code, String message) {
				if(!isFinishing()) {
					Utils.alert(mContext, String.valueOf(code), message);
				}
			}

			// The handler calls this overload when the error body is plain text and the next one
			// when it is JSON; both show the same alert.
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
		});
	}

	// 보유쿠폰 상세페이지 호출
	private void getCouponView(String member_id, String store_id, String my_coupon_id) {
		// Takes the member, the coupon's store and the member coupon id, and on success builds a
		// fresh bottom sheet for that one coupon.
		TalterenLog.e("보유 스탬프 쿠폰 상세(getCouponView))");

		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		params.put("store_id", store_id);
		params.put("my_coupon_id", my_coupon_id);

		TalterenLog.e(params.toString());

		StampAction.getCouponView(params, new JsonHttpResponseHandler() {

			@Override
			public void onFinish() {
				dismissDialog();
			}

			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

				TalterenLog.e(response.toString());

				try {
					String result = response.getString("result");

					// No sheet is opened over a screen that is finishing.
					if(result.equals("ok") && !isFinishing()) {
						JSONObject data = response.getJSONObject("data");

						// Here "coupons" is a single object, not an array as in getStampView.
						JSONObject coupons = data.getJSONObject("coupons");
						StampCoupon stampCoupon = new StampCoupon();
						
						JSONObject MyCoupon = coupons.getJSONObject("MyCoupon");
						stampCoupon.id = MyCoupon.getString("id");
						stampCoupon.member_id = MyCoupon.getString("member_id");
						stampCoupon.store_coupon_id = MyCoupon.getString("store_coupon_id");
						stampCoupon.state = MyCoupon.getString("state");
						stampCoupon.end_dt = MyCoupon.getString("end_dt");
						stampCoupon.division = MyCoupon.getString("division");
						stampCoupon.isExpiryExpected = MyCoupon.getString("isExpiryExpected");

						JSONObject StoreCoupon = coupons.getJSONObject("StoreCoupon");
						stampCoupon.coupon_num = StoreCoupon.getString("coupon_num");
						stampCoupon.discount_type = StoreCoupon.getString("discount_type");
						stampCoupon.discount_per = StoreCoupon.getString("discount_per");
						stampCoupon.discount = StoreCoupon.getString("discount");
						stampCoupon.name = StoreCoupon.getString("name");
						stampCoupon.image_uri = StoreCoupon.getString("image_uri");

						JSONObject store = coupons.getJSONObject("Store");
						stampCoupon.store_id = store.getString("id");
						stampCoupon.store_name = store.getString("store_name");

						// Joins food names with ", ": names A, B and C give "A, B, C". An empty
						// array leaves menuStr as "", so the menu label appears with nothing after
						// it.
						JSONArray foodStrArr = data.getJSONArray("foods");
						String menuStr = "";
						if(foodStrArr.length() > 0) {
							for (int i=0; i<foodStrArr.length(); i++) {
								JSONObject food = (JSONObject)foodStrArr.get(i);
								JSONObject Food = food.getJSONObject("Food");
								if(menuStr.length() > 0) menuStr += ", ";
								menuStr += Food.getString("food_name");
							}
						}

						// A new sheet is made on every tap. It closes on an outside touch or
						// through ivClose.
						BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
						bottomDialog.setCanceledOnTouchOutside(true);
						bottomDialog.setDismissWithAnimation(true);
						@SuppressLint("InflateParams") View bottomDialogView = View.inflate(mContext, R.layout.bottom_sheet_dialog_stamp_detail, null);
						bottomDialog.setContentView(bottomDialogView);

						ImageView ivQRCode = bottomDialogView.findViewById(R.id.ivQRCode);
						TextView tvCouponName = bottomDialogView.findViewById(R.id.tvCouponName);
						TextView tvEndDate = bottomDialogView.findViewById(R.id.tvEndDate);
						TextView tvExpiry = bottomDialogView.findViewById(R.id.tvExpiry);
						TextView tvCouponInfo = bottomDialogView.findViewById(R.id.tvCouponInfo);
						TextView tvMenuList = bottomDialogView.findViewById(R.id.tvMenuList);
						ImageView ivClose = bottomDialogView.findViewById(R.id.ivClose);

						// The sheet is shown first and its views are filled afterward.
						bottomDialog.show();

						String image_uri = stampCoupon.image_uri;
						// The literal text "null" is treated like an empty URI, so no image
						// request is made and ivQRCode keeps its layout content.
						if(StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
							String url = "https://www.stampstore.example" + image_uri;
							GlideManager.load(mContext, url, ivQRCode);
						}

						tvCouponName.setText(stampCoupon.name);
						tvEndDate.setText(getString(R.string.end_date) + stampCoupon.end_dt);

						// Only "Y" shows tvExpiry; any other value leaves the layout's own
						// visibility.
						if(StringUtils.isNotEmpty(stampCoupon.isExpiryExpected) &&
								stampCoupon.isExpiryExpected.equals("Y")) {
							tvExpiry.setVisibility(View.VISIBLE);
						}

						StringBuilder couponInfo = new StringBuilder();
						// Type "1" formats discount_per into stamp_order_price_discount_per, and
						// type "2" formats discount, after TalterenNumberUtil.replaceComma, into
						// stamp_order_price_discount. Any other type still sets tvCouponInfo, but
						// to the coupon_info prefix alone. An empty or "null" type leaves
						// tvCouponInfo untouched.
						if(StringUtils.isNotEmpty(stampCoupon.discount_type) && !stampCoupon.discount_type.equals("null")) {
							if(stampCoupon.discount_type.equals("1")) {
								couponInfo.append(getString(R.string.stamp_order_price_discount_per, stampCoupon.discount_per));
							} else if(stampCoupon.discount_type.equals("2")) {
								String discount = TalterenNumberUtil.replaceComma(stampCoupon.discount);
								couponInfo.append(getString(R.string.stamp_order_price_discount, discount));
							}

							tvCouponInfo.setText(getString(R.string.coupon_info) + couponInfo);
						}

						tvMenuList.setText(getString(R.string.coupon_menu_list) + menuStr);

						ivClose.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								bottomDialog.dismiss();
							}
						});
					}


				} catch(JSONException e) {
					e.printStackTrace();
				}

			}

			// Same rule as in getStampView: no alert over a finishing activity.
			private void error(int code, String message) {
				if(!isFinishing()) {
					Utils.alert(mContext, String.valueOf(code), message);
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
		});
	}

	/**
	 * Sizes the grid from the first stamp's cnt, builds it only while flStamp is empty, then fills
	 * one slot per stamp in list order.
	 */
	private void setMyStamp(ArrayList<Stamp> myStampList) {

		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yy.MM.dd");

		// With no stamps, store_stamp_cnt keeps its earlier value, which is "10" until a load sets
		// it.
		if(myStampList != null && myStampList.size() > 0) {
			store_stamp_cnt = myStampList.get(0).store_stamp_cnt;
		}

		int stampCount = 10;

		// A value that is not a whole number, or null, throws NumberFormatException and keeps 10:
		// "12" gives 12, "abc" gives 10.
		try {
			stampCount = Integer.parseInt(store_stamp_cnt);
		} catch (NumberFormatException e) { /* keep the default count */ }

		// Slots are built only on the first call. Later calls reuse them, so a count that differs
		// after the grid exists does not change the number of slots.
		if(binding.flStamp.getChildCount() == 0) {
			// With stampCount 12, slots 0, 5 and 10 use the new-line layout, and the slots show
			// the numbers 1 to 12.
			for (int i=0; i<stampCount; i++) {
				// every fifth stamp starts a new line
				int resId = (i % 5 == 0) ? R.layout.item_stamp_new_line : R.layout.item_stamp;
				@SuppressLint("InflateParams") View view = View.inflate(mContext, resId, null);
				TextView tvNumber = view.findViewById(R.id.tvNumber);
				CircleImageView civStamp = view.findViewById(R.id.civStamp);
				TextView tvEndDate = view.findViewById(R.id.tvEndDate);

				tvNumber.setText(String.valueOf(i+1));

				binding.flStamp.addView(view);
			}
		}

		if(myStampList != null && myStampList.size() > 0) {

			// The first stamp supplies the stamp and background image settings for the whole card.
			Stamp firstStamp = myStampList.get(0);

			String image_type = firstStamp.store_stamp_image_type;
			bg_image_type = firstStamp.store_stamp_bg_image_type;
			// The background is loaded only when its type is "2" and its URI is neither empty nor
			// "null"; otherwise ivStampBg is left as it was.
			if(StringUtils.isNotEmpty(bg_image_type) && bg_image_type.equals("2")) {
				bg_image_uri = firstStamp.store_stamp_bg_image_uri;

				if(StringUtils.isNotEmpty(bg_image_uri) && !bg_image_uri.equals("null")) {
					String url = "https://www.stampstore.example" + bg_image_uri;
					GlideManager.load(mContext, url, binding.ivStampBg);
				}
			}

			// Slot i shows stamp i. Stamps past stampCount have no slot and are skipped: 12 stamps
			// on a 10-slot card show only the first 10.
			for (int i=0; i<myStampList.size(); i++) {
				if(i < stampCount) {
					View view = binding.flStamp.getChildAt(i);

					CircleImageView civStamp = view.findViewById(R.id.civStamp);
					TextView tvEndDate = view.findViewById(R.id.tvEndDate);
					Stamp stamp = myStampList.get(i);

					// The type comes from the first stamp, but each stamp uses its own URI.
					// stamp_logo is used when the type is not "2" or the URI is empty or "null".
					if (StringUtils.isNotEmpty(image_type) && image_type.equals("2")) {

						String image_uri = stamp.store_stamp_image_uri;

						if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
							String url = "https://www.stampstore.example" + image_uri;
							GlideManager.load(mContext, url, civStamp);
						} else {
							GlideManager.load(mContext, R.drawable.stamp_logo, civStamp);
						}
					} else {
						GlideManager.load(mContext, R.drawable.stamp_logo, civStamp);
					}

					// Tapping a filled stamp shows its end date, and tapping the date hides it
					// again.
					civStamp.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							tvEndDate.setVisibility(View.VISIBLE);
						}
					});

					// Rewrites end_dt from yyyy-MM-dd to yy.MM.dd. Non-lenient parsing rejects
					// out-of-range fields such as month 13, and parse(String) ignores trailing
					// text such as a time part. On ParseException the date text is left unchanged.
					try {
						@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
						sdf1.setLenient(false);

						@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("yy.MM.dd");
						sdf2.setLenient(false);

						String newEdDate = sdf2.format(sdf1.parse(stamp.end_dt));

						tvEndDate.setText(newEdDate);

					} catch (ParseException ignored) { }

					tvEndDate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							v.setVisibility(View.GONE);
						}
					});
				}
			}
		} else {
			// With no stamps, the background comes from the fields kept from an earlier load that
			// had stamps, if there was one.
			if(StringUtils.isNotEmpty(bg_image_type) && bg_image_type.equals("2")) {
				if(StringUtils.isNotEmpty(bg_image_uri) && !bg_image_uri.equals("null")) {
					String url = "https://www.stampstore.example" + bg_image_uri;
					GlideManager.load(mContext, url, binding.ivStampBg);
				}
			}
		}
	}
}
