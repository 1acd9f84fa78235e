/*
 * Shows one menu item's detail page and turns the user's choices into an order or a cart entry.
 * loadData fetches the item, its store, sizes, option groups, custom material categories and an
 * optional recommendation, then fills the adapter lists and the UI; for unapproved, sold-out or
 * break-time items it shows an alert that closes the screen. Size taps, option taps and the
 * material dialog change selection state, and the handlers for them finish by calling calPrice.
 * That state lives in row view tags, in addData and in six nested slot lists, and calPrice
 * rebuilds every total from it. The order button validates and hands everything to the order
 * screen; the cart button validates, asks the server how full the cart is, then adds either a
 * plain cart entry or a saved custom food followed by a custom cart entry.
 */
package kr.co.talteren.android.activity.tab4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.actions.CustomAction;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.FoodAction;
import kr.co.talteren.android.activity.dialog.DlgSelectCustomMenuActivity;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.adapter.FoodOptAdapter;
import kr.co.talteren.android.adapter.FoodPriceOptAdapter;
import kr.co.talteren.android.adapter.MenuCustomAdapter2;
import kr.co.talteren.android.adapter.MenuCustomAddAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMenuDetailBinding;
import kr.co.talteren.android.model.CustomOrder;
import kr.co.talteren.android.model.FoodMaterial;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.model.FoodOpt;
import kr.co.talteren.android.model.FoodOptItem;
import kr.co.talteren.android.model.FoodPriceOpt;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenBitmapUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.TalterenTextUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuDetailActivity extends RootActivity {
	/**
	 * This activity itself; used as the Context for dialogs, toasts and image loads, and cast back
	 * to Activity in click1Listener to start the material dialog.
	 */
	private Context mContext;
	private InputMethodManager immhide;
	/**
	 * The launching Intent, read once in onCreate for the food, store and table ids, the custom
	 * and QR-scan flags and the coordinates.
	 */
	private Intent intent;

	/**
	 * Saved auto-login flag; when false, the order button, actionPut and favorites_food send the
	 * user to LoginActivity instead. The cart button tests member_id for emptiness instead of this
	 * flag.
	 */
	private boolean autoLogin;
	private ActivityMenuDetailBinding binding;
	/**
	 * member_id and nickname come from preferences; store_name, soldOutYn, approvalYn and isClosed
	 * are filled by loadData. isClosed equal to "Y" blocks the order button, and store_name is
	 * forwarded only to the order screen.
	 */
	private String member_id, nickname, store_name, store_id, table_id, food_id, soldOutYn, approvalYn, isClosed;
	//key값
	private final int MAX_CART_COUNT = 10;//장바구니 최대값
	private String parent_food_id;
	private String custom_food_id;
	/**
	 * Starts from the Intent's custom_yn extra but is overwritten by the server's custom_yn in
	 * loadData; when true, actionPut saves a custom food before adding it to the cart, otherwise
	 * it adds a plain cart entry.
	 */
	private boolean isCustomYn = false;
	/**
	 * Id returned by the custom save request; stays -1 until save succeeds and is then sent by
	 * cart_custom_add.
	 */
	private int new_food_id = -1;
	/**
	 * Break-time flag and text from the store; when the flag is "Y", loadData puts the time into
	 * an alert and closes the screen on confirm.
	 */
	private String isBreakTime = "", break_time = "";
	/**
	 * Forwarded unchanged to the order screen.
	 */
	private boolean is_from_qr_scan;
	/**
	 * Coordinates passed in by the caller and sent with the detail request; 0 when the extras are
	 * absent.
	 */
	private double latitude = (double) 0;
	private double longitude = (double) 0;

	/******************************
	 * Option
	 *****************************/
	String food_name;
	/**
	 * Sizes of the menu, filled once by loadData in response order; when this list is empty,
	 * calPrice uses defaultPrice as the base price instead of a size price.
	 */
	private final ArrayList<FoodPriceOpt> foodPriceOptData = new ArrayList<FoodPriceOpt>();
	/**
	 * Option groups indexed like the rows of optionLV; calPrice and both validation loops read
	 * group i against row i and item j against child j of that row, so the two orders must match.
	 */
	private final ArrayList<FoodOpt> foodOptData = new ArrayList<FoodOpt>();
	private FoodPriceOptAdapter foodPriceOptAdapter;
	private FoodOptAdapter foodOptAdapter;

	/**
	 * Id of the chosen size: the first size right after loading, then whichever size row was
	 * tapped; stays null for a menu without sizes.
	 */
	private String food_price_opt_id;
	/**
	 * Parallel lists rebuilt by the order button and by actionPut from the option rows whose tempV
	 * tag is "Y"; entry i of both lists describes the same picked item, and the request builders
	 * send them as pairs with the same index.
	 */
	private ArrayList<String> food_opt_ids, food_opt_item_ids;

	/******************************
	 * Custom 나만의 재료 선택
	 *****************************/
	private final int RESULT_DEFAULT_ADD = 100, RESULT_OPTION_ADD = 200;
	/**
	 * These six nested slot lists share one shape: the outer index is the material category
	 * (parentPosition) and the inner index is the item within it (position). loadData fills every
	 * slot with "-1" (empty text for names), onActivityResult writes one slot when a material is
	 * added, and deleteListener and resetListener put the placeholders back. For example, after
	 * item 2 of category 0 is added with amount 3, typeAmounts.get(0).get(2) reads "3".
	 */
	private final List<List<String>> positions = new ArrayList<List<String>>();//포지션 값
	private final List<List<String>> materialItemIds = new ArrayList<List<String>>();//재료 아이디
	private final List<List<String>> materialItemNames = new ArrayList<List<String>>();//재료 이름
	private final List<List<String>> typeAmounts = new ArrayList<List<String>>();//수량
	private final List<List<String>> materialItemPrice = new ArrayList<List<String>>();//재료 가격
	private final List<List<String>> materialItemUris = new ArrayList<List<String>>();//재료 image

	/******************************
	 * 커스텀 액션
	 *****************************/
	private final ArrayList<FoodMaterial> adapterData = new ArrayList<FoodMaterial>();
	/**
	 * Materials the user has added, each carrying its own use_count; it drives the material cost
	 * in calPrice, the "U" pay division, the min and max material counts and the material pairs
	 * sent by save and cart_custom_add.
	 */
	private final ArrayList<FoodMaterialItem> addData = new ArrayList<FoodMaterialItem>();
	/**
	 * Adapter over adapterData, the material categories and their items; it is given
	 * click1Listener to pick an item and resetListener to clear a whole category.
	 */
	public MenuCustomAdapter2 menuCustomAdapter2;//재료리스트 어댑터
	/**
	 * Grid adapter over addData; deleteListener removes one added material from it.
	 */
	private MenuCustomAddAdapter addItemAdapter;//추가된 재료 그리드 어댑터

	/******************************
	 * 가격설정
	 *****************************/
	private int materialPrice = 0;//재료 추가시 합산
	/**
	 * Per-unit price from size and options without materials, as last set by calPrice.
	 */
	private int price = 0;//원래 제품 가격
	/**
	 * Number of units; starts at 1 and the minus button never takes it below 1. calPrice
	 * multiplies the unit price by it.
	 */
	private int totalCount = 1;//총 주문 수량
	/**
	 * Total for all units including materials; rewritten by calPrice and sent as price with both
	 * cart requests and as totalPrice to the order screen.
	 */
	private int totalPrice = 0;//총 주문 가격
	/**
	 * Base price parsed from the first size, the tapped size or the menu's own price, 0 when the
	 * text is not a number; calPrice uses it only when the menu has no sizes.
	 */
	private int defaultPrice = 0;//기본 제품 가격

	/******************************
	 * blur bitmap
	 *****************************/
	private Bitmap blurBitmap = null;

	/**
	 * Limits on the summed use_count of addData, read from the server by loadData; they stay -1
	 * until then, and each check applies a limit only when it is above 0.
	 */
	int material_min_count = -1, material_max_count = -1;

	/**
	 * Reads the caller's extras and the saved login data, wires every list, button and panel
	 * listener, and only then calls loadData, whose callback fills the adapter lists created here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = MenuDetailActivity.this;
		binding = ActivityMenuDetailBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		immhide = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		intent = getIntent();

		member_id = PrefUtils.getStringPreference(mContext, "member_id");
		nickname = PrefUtils.getStringPreference(mContext, "nickname");
		autoLogin = PrefUtils.getBooleanPreference(mContext, "autoLogin");
		custom_food_id = intent.getStringExtra("custom_food_id");
		isCustomYn = intent.getBooleanExtra("custom_yn", false);
		food_id = intent.getStringExtra("food_id");
		store_id = intent.getStringExtra("store_id");
		table_id = intent.getStringExtra("table_id");
		is_from_qr_scan = intent.getBooleanExtra("is_from_qr_scan", false);

		latitude = intent.getDoubleExtra("latitude", (double) 0);
		longitude = intent.getDoubleExtra("longitude", (double) 0);

		// OnScrollChangedListener 를 설정
		binding.scrollView.getViewTreeObserver()
		        .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener () {
			        @Override
			        public void onScrollChanged() {
				        int scrollY = binding.scrollView.getScrollY(); // 해당 스크롤뷰의 스크롤된 y좌표 값

				        int cPrimary = getColor(R.color.dark_gray3);

				        TalterenLog.e("scrollY : " + scrollY);

				        // The header takes the dark_gray3 color once the page is scrolled at all
				        // and turns transparent again at the top; the equality checks skip
				        // setBgColor when the color already matches, since this listener fires on
				        // every scroll step.
				        if (scrollY > 0) {
					        if (binding.myTopTitle.getBgColor() == Color.TRANSPARENT) {
						        binding.myTopTitle.setBgColor(cPrimary);
					        }
				        } else {
					        if (binding.myTopTitle.getBgColor() == cPrimary) {
						        binding.myTopTitle.setBgColor(Color.TRANSPARENT);
					        }
				        }
			        }
		        });

		// The title starts empty and transparent; loadData later writes the store name into it.
		binding.myTopTitle.setTitleName(null);//초기화
		binding.myTopTitle.setBgColor(getResources().getColor(R.color.transparent));
		binding.myTopTitle.visibleUnderLine(false);
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new OnClickListener () {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// A long press shows the raw food_id as a toast; returning false leaves the long press
		// unconsumed.
		binding.ivMenu.setOnLongClickListener(new OnLongClickListener () {
			@Override
			public boolean onLongClick(View v) {
				ToastUtil.show(mContext, food_id);
				return false;
			}
		});

		// A tap on the description opens its full text in a centered popup, but only when that
		// text is not blank.
		binding.tvFoodInfo.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				if (binding.tvFoodInfo.getText().toString()
				        .trim()
				        .length() > 0) {
					Utils.popup_center_ok(mContext, binding.tvFoodInfo.getText()
					        .toString(), null);
				}
			}
		});

		/******************************
		 * Size List
		 *****************************/
		foodPriceOptAdapter = new FoodPriceOptAdapter(mContext, R.layout.item_order_size, foodPriceOptData);
		binding.sizeLV.setAdapter(foodPriceOptAdapter);
		binding.sizeLV.setExpanded(true);
		// The size rows act as a radio group: the tapped row becomes bold, selected and tagged
		// with its FoodPriceOpt, and every other row is cleared and untagged. calPrice reads
		// exactly these radio tags, so the tags must be set before calPrice runs.
		binding.sizeLV.setOnItemClickListener(new AdapterView.OnItemClickListener () {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				final FoodPriceOpt item = (FoodPriceOpt) parent.getAdapter()
				        .getItem(position);
				if (item == null) return;
				for (int i = 0; i < foodPriceOptAdapter.getCount(); i++) {
					try {
						View v = Utils.getViewByPosition(i, binding.sizeLV);
						if (v == null) continue;

						final TextView sizeTV = (TextView) v.findViewById(R.id.sizeTV);
						final TextView priceTV = (TextView) v.findViewById(R.id.priceTV);
						final ImageView radioIV = (ImageView) v.findViewById(R.id.radioIV);

						if (i == position) {
							TalterenTextUtil.setBoldStyle(sizeTV, true);
							TalterenTextUtil.setBoldStyle(priceTV, true);
							radioIV.setSelected(true);
							radioIV.setTag(item);
						} else {
							TalterenTextUtil.setBoldStyle(sizeTV, false);
							TalterenTextUtil.setBoldStyle(priceTV, false);
							radioIV.setSelected(false);
							radioIV.setTag(null);
						}
					} catch (Exception e) {
					}
				}

				//수량 노출
				binding.amountNumberTV.setText(String.valueOf(totalCount));

				// defaultPrice follows the tapped size, 0 when its price is not a number; because
				// sizes exist here, calPrice takes the size price from the radio tag set above
				// rather than from defaultPrice.
				try {
					defaultPrice = Integer.parseInt(item.getOpt_price());
				} catch (NumberFormatException e) {
					defaultPrice = 0;
				}

				//가격 계산
				calPrice();

				//실제가격 노출
				binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(totalPrice)) + getString(R.string.won));

				//제품가격아이디 셋팅
				food_price_opt_id = String.valueOf(item.getId());
			}
		});


		/******************************
		 * Option List
		 *****************************/
		foodOptAdapter = new FoodOptAdapter(mContext, R.layout.item_order_option, foodOptData, selectListener);
		// Option rows get selectListener, which toggles each item's tempV tag between "Y" and "N";
		// those tags are what calPrice, the order button and actionPut read.
		binding.optionLV.setAdapter(foodOptAdapter);
		binding.optionLV.setExpanded(true);

		/******************************
		 * Custom - Ingredients & Materials
		 *****************************/

		menuCustomAdapter2 = new MenuCustomAdapter2(mContext, R.layout.item_menu_custom2, adapterData, click1Listener, resetListener);
		binding.ingredientLV.setAdapter(menuCustomAdapter2);
		binding.ingredientLV.setExpanded(true);
		binding.ingredientLV.setOnItemClickListener(new AdapterView.OnItemClickListener () {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int positionParent, final long id) {

				final FoodMaterial item = (FoodMaterial) parent.getAdapter()
				        .getItem(positionParent);

			}
		});

		/******************************
		 * Custom - 추가된 Material List
		 *****************************/
		addItemAdapter = new MenuCustomAddAdapter(mContext, R.layout.item_menu_custom_add, addData,
		        deleteListener);
		binding.gridView.setAdapter(addItemAdapter);

		/******************************
		 * Custom - Sliding Layout
		 *****************************/
		binding.layoutSliding.setEnabled(false);

		// The panel stays disabled until loadData finds a custom menu. A tap on the faded area,
		// the arrow or the material total expands a collapsed panel and collapses it from any
		// other state.
		binding.layoutSliding.setFadeOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				if (binding.layoutSliding.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
				} else {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				}
			}
		});

		// The arrow stays invisible until loadData reveals the custom section.
		binding.ivCustomArrow.setVisibility(View.INVISIBLE);
		binding.ivCustomArrow.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				if (binding.layoutSliding.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
				} else {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				}
			}
		});

		binding.layoutSliding.addPanelSlideListener(new PanelSlideListener () {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
			}

			@Override
			public void onPanelStateChanged(final View panel, final SlidingUpPanelLayout.PanelState previousState, final SlidingUpPanelLayout.PanelState newState) {
				// Swaps the arrow icon between open and close on the two settled states; any other
				// state leaves the icon as it was.
				if (newState == PanelState.COLLAPSED) {
					binding.ivCustomArrow.setImageResource(R.drawable.ic_btn_custom_open);
				} else if (newState == PanelState.EXPANDED) {
					binding.ivCustomArrow.setImageResource(R.drawable.ic_btn_custom_close);
				}
			}
		});


		binding.layoutMaterialTotalPrice.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				if (binding.layoutSliding.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
				} else {
					binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				}
			}
		});

		/******************************
		 * 즐겨찾기
		 *****************************/
		binding.tvFavoriteCount.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				// Tapping the favorite count toggles the favorite on the server through
				// favorites_food.
				favorites_food();
			}
		});

		/******************************
		 * Amount
		 *****************************/
		//수량 감소
		binding.amountMinusIV.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				// The count cannot go below 1: at 1 a popup explains the minimum and nothing
				// changes. The plus button has no upper limit here, and both buttons recompute the
				// total.
				if (totalCount <= 1) {
					Utils.popup_center_ok(mContext, getString(R.string.label_minimum_order_count), null);
				} else {
					totalCount--;
					binding.amountNumberTV.setText(String.valueOf(totalCount));
					calPrice();
				}
			}
		});

		//수량 추가
		binding.amountPlusIV.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				totalCount++;
				binding.amountNumberTV.setText(String.valueOf(totalCount));
				calPrice();
			}
		});

		/******************************
		 * 구매하기
		 *****************************/
		binding.btnOrder.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				// Checks run in order: login, store closed ("Y"), unit count, total price, option
				// rules, then material limits; the first failure shows a popup and stops.
				if (!autoLogin) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else if ("Y".equals(isClosed))//운영시간이 아닐때
				{
					Utils.popup_center_ok(mContext, getString(R.string.label_closed), null);
				} else {
					if (totalCount < 1) {
						Utils.popup_center_ok(mContext, getString(R.string.label_check_count), null);
					} else if (totalPrice < 1) {
						Utils.popup_center_ok(mContext, getString(R.string.label_check_total_price), null);
					} else {

						//추가된 재료 있을때는 적용!

						String pay_division = "D";

						// Pay division "D" is the default order; any added material switches it to
						// "U", which also makes the custom slot lists travel with the order.
						if (addData.size() > 0) {
							pay_division = "U";
						}

						food_opt_ids = new ArrayList <String>();
						food_opt_item_ids = new ArrayList <String>();

						// Rebuilds the picked option ids from the rows' tempV tags. In each group,
						// an essential group with nothing picked, or fewer picks than a positive
						// min_count, stops the order; for example, min_count 2 with 1 pick shows
						// the message filled with 2, 1 and 2.
						for (int i = 0; i < foodOptAdapter.getCount(); i++) {
							try {
								View row = Utils.getViewByPosition(i, binding.optionLV);
								if (row == null) continue;

								LinearLayout optParentLL = (LinearLayout) row.findViewById(R.id.optParentLL);

								FoodOpt foodOpt = foodOptData.get(i);

								String essential_yn = foodOpt.getEssential_yn();

								//선택된 항목 수
								int cnt = 0;

								for (int j = 0; j < optParentLL.getChildCount(); j++) {
									View opt_child_view = optParentLL.getChildAt(j);

									TextView nameTV = (TextView) opt_child_view.findViewById(R.id.nameTV);
									TextView priceTV = (TextView) opt_child_view.findViewById(R.id.priceTV);
									ImageView checkboxIV = (ImageView) opt_child_view.findViewById(R.id.checkboxIV);
									View tempV = opt_child_view.findViewById(R.id.tempV);
									String tag = (String) tempV.getTag();

									if (tag.equals("Y")) {
										// Child j of the row maps to item j of the group, so the
										// row's children must stay in the same order as
										// getFoodOptItems.
										FoodOptItem foodOptItem = foodOpt.getFoodOptItems()
										        .get(j);

										food_opt_ids.add(String.valueOf(foodOptItem.getFood_opt_id()));
										food_opt_item_ids.add(String.valueOf(foodOptItem.getId()));
										cnt++;
									}
								}

								//필수 선택일때 (필수 선택여부, 최소선택수량)
								if (essential_yn.equals("Y") && cnt <= 0) {
									//필수선택입니다.
									Utils.popup_center_ok_title(mContext, foodOpt.getFood_opt_name(), getString(R.string.this_option_is_required), null);
									return;
								}

								//최소 선택 오류
								int min_count = foodOpt.getMin_count();

								if (min_count > 0 && cnt < min_count) {
									//, 최소 %s건 이상 선택해 주세요(%s/%s)
									Utils.popup_center_ok_title(mContext, foodOpt.getFood_opt_name(),
									        getString(R.string.alert_min_choice_desc, String.valueOf(min_count), String.valueOf(cnt),
									                String.valueOf(min_count))
									        , null);
									return;
								}
							} catch (Exception e) {
							}
						}

						// usedCount sums use_count over addData: with min 2 and max 4, items using
						// 1 and 2 give 3 and pass, while items using 1 and 4 give 5 and fail the
						// max check.
						int usedCount = 0;

						for (int i = 0; i < addData.size(); i++) {
							FoodMaterialItem materialItem = addData.get(i);

							int use_count = materialItem.getUse_count();

							usedCount = usedCount + use_count;
						}

						//최소 선택 개수 체크(material_min_count)
						if (material_min_count > 0 && material_min_count > usedCount) {
							//최소 재료선택 개수는  %d 이상입니다.(현재 %d개 선택)
							Utils.popup_center_ok(mContext, getString(R.string.alert_material_min_count, String.valueOf(material_min_count), String.valueOf(usedCount))
							        , null);
							return;
						}

						//최대 선택 개수 체크(material_max_count)
						if (material_max_count > 0 && material_max_count < usedCount) {
							//최대 재료선택 개수는 %d 개입니다.
							Utils.popup_center_ok(mContext, getString(R.string.alert_material_max_count, String.valueOf(material_max_count))
							        , null);
							return;
						}

						// All chosen data goes to the order screen, started for REQUEST_ORDER;
						// onActivityResult closes this screen when that returns RESULT_OK.
						Intent intent = new Intent(mContext, OrderDeliveryGalaxiaActivity.class);
						intent.putExtra("food_id", food_id);
						intent.putExtra("food_price_opt_id", food_price_opt_id);
						intent.putExtra("food_opt_ids", food_opt_ids);
						intent.putExtra("food_opt_item_ids", food_opt_item_ids);
						intent.putExtra("store_id", store_id);
						intent.putExtra("table_id", table_id);
						intent.putExtra("is_from_qr_scan", is_from_qr_scan);
						intent.putExtra("store_name", store_name);
						intent.putExtra("totalCount", totalCount);
						intent.putExtra("totalPrice", totalPrice);
						intent.putExtra("menuName", food_name);
						intent.putExtra("pay_division", pay_division);//U 사용자(재료추가) , D 기본

						//커스텀 재료 선택 데이터를 넘겨줌
						if (pay_division.equals("U")) {
							CustomOrder customOrder = new CustomOrder();
							customOrder.setPositions(positions);
							customOrder.setMaterialItemIds(materialItemIds);
							customOrder.setMaterialItemNames(materialItemNames);
							customOrder.setTypeAmounts(typeAmounts);
							customOrder.setMaterialItemPrice(materialItemPrice);
							intent.putExtra("customOrder", customOrder);
						} else {
							CustomOrder customOrder = new CustomOrder();
							intent.putExtra("customOrder", customOrder);
						}

						startActivityForResult(intent, REQUEST_ORDER);
					}
				}
			}
		});

		/******************************
		 * 장바구니 담기
		 *****************************/
		binding.btnPut.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				// Material limits are checked locally first; cart_count then asks the server how
				// full the cart is before actionPut runs, so the option checks come only after
				// that round trip.
				if (StringUtils.isEmpty(member_id)) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else {
					int usedCount = 0;

					for (int i = 0; i < addData.size(); i++) {
						FoodMaterialItem materialItem = addData.get(i);

						int use_count = materialItem.getUse_count();

						usedCount = usedCount + use_count;
					}

					//최소 선택 개수 체크(material_min_count)
					if (material_min_count > 0 && material_min_count > usedCount) {
						//최소 재료선택 개수는  %d 이상입니다.(현재 %d개 선택)
						Utils.popup_center_ok(mContext, getString(R.string.alert_material_min_count, String.valueOf(material_min_count), String.valueOf(usedCount))
						        , null);
						return;
					}

					//최대 선택 개수 체크(material_max_count)
					if (material_max_count > 0 && material_max_count < usedCount) {
						//최대 재료선택 개수는 %d 개입니다.
						Utils.popup_center_ok(mContext, getString(R.string.alert_material_max_count, String.valueOf(material_max_count))
						        , null);
						return;
					}


					cart_count();
				}
			}
		});

		loadData(food_id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees the blurred background and calls recycle on each adapter, nulling the fields;
		// calPrice tests the size and option adapters for null before it uses them.
		if (blurBitmap != null) {
			blurBitmap.recycle();
			blurBitmap = null;
		}

		if (foodPriceOptAdapter != null) {
			foodPriceOptAdapter.recycle();
			foodPriceOptAdapter = null;
		}

		if (foodOptAdapter != null) {
			foodOptAdapter.recycle();
			foodOptAdapter = null;
		}

		if (menuCustomAdapter2 != null) {
			menuCustomAdapter2.recycle();
			menuCustomAdapter2 = null;
		}

		if (addItemAdapter != null) {
			addItemAdapter.recycle();
			addItemAdapter = null;
		}

		super.onDestroy();
	}

	/******************************
	 * 가격계산
	 *****************************/
	public void calPrice() {
		// Rebuilds every price from the current screen state instead of applying deltas. A size
		// counts only when its row's radio tag holds a FoodPriceOpt; a menu without sizes counts its
		// own price (defaultPrice). An option item counts only when its tempV tag is "Y". Rows that
		// Utils.getViewByPosition cannot return are skipped.
		int tempPrice = foodPriceOptData.isEmpty() ? defaultPrice : 0;
		// Worked example: an 8000 size tag, option items at 500 and 1000, a material at 1000 with
		// use_count 2 and individual_price_yn "Y" (2000) and one at 3000 with "N" (3000) give
		// tempPrice 9500 and materialPrice 5000; with totalCount 2, totalPrice is (5000 + 9500) *
		// 2 = 29000.
		String food_opt_item_price = "0";

		// materialPrice is reset so the materials are summed from scratch on every call.
		materialPrice = 0;

		/******************************
		 * 크기 가격 계산(옵션)
		 *****************************/
		if (foodPriceOptAdapter != null) {
			for (int i = 0; i < foodPriceOptAdapter.getCount(); i++) {
				try {
					View v = Utils.getViewByPosition(i, binding.sizeLV);
					if (v == null) continue;

					ImageView radioIV = (ImageView) v.findViewById(R.id.radioIV);

					// Only the tagged row, the tapped size, adds to the price; untagged rows are
					// skipped.
					if (radioIV.getTag() == null) continue;

					FoodPriceOpt foodPriceOpt = (FoodPriceOpt) radioIV.getTag();

					// A non-numeric size price adds nothing instead of failing.
					try {
						food_opt_item_price = foodPriceOpt.getOpt_price();
						tempPrice += Integer.parseInt(food_opt_item_price);
					} catch (NumberFormatException e) {
						tempPrice += 0;
					}
				} catch (Exception e) {
				}
			}
		}

		/******************************
		 * 옵션 가격 계산
		 *****************************/
		if (foodOptAdapter != null) {
			for (int i = 0; i < foodOptAdapter.getCount(); i++) {
				try {
					View v = Utils.getViewByPosition(i, binding.optionLV);
					if (v == null) continue;

					LinearLayout optParentLL = (LinearLayout) v.findViewById(R.id.optParentLL);

					FoodOpt foodOpt = foodOptData.get(i);

					for (int j = 0; j < optParentLL.getChildCount(); j++) {
						View opt_child_view = optParentLL.getChildAt(j);

						TextView nameTV = (TextView) opt_child_view.findViewById(R.id.nameTV);
						TextView priceTV = (TextView) opt_child_view.findViewById(R.id.priceTV);
						ImageView checkboxIV = (ImageView) opt_child_view.findViewById(R.id.checkboxIV);
						View tempV = opt_child_view.findViewById(R.id.tempV);
						String tag = (String) tempV.getTag();

						// Child j of the row corresponds to item j of group i; a non-numeric item
						// price adds nothing.
						if ("Y".equals(tag)) {
							FoodOptItem foodOptItem = foodOpt.getFoodOptItems()
							        .get(j);

							try {
								food_opt_item_price = foodOptItem.getFood_opt_item_price();
								tempPrice += Integer.parseInt(food_opt_item_price);
							} catch (NumberFormatException e) {
								tempPrice += 0;
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}

		/******************************
		 * custom price 병합
		 *****************************/

		for (int i = 0; i < addData.size(); i++) {
			FoodMaterialItem materialItem = addData.get(i);

			int use_count = materialItem.getUse_count();

			String material_item_price = materialItem.getMaterial_item_price();

			String individual_price_yn = materialItem.getIndividual_price_yn();

			// individual_price_yn "N" adds the material price once, whatever the count; "Y", any
			// other value or an empty value multiply it by use_count.
			if (StringUtils.isNotEmpty(individual_price_yn)) {
				if (individual_price_yn.equals("N")) {
					//개별 가격 요금제 Y-단가, N-총액
					materialPrice = materialPrice + (Integer.parseInt(material_item_price));
				} else {
					materialPrice = materialPrice + (Integer.parseInt(material_item_price) * use_count);
				}
			} else {
				materialPrice = materialPrice + (Integer.parseInt(material_item_price) * use_count);
			}
		}

		//custom price 노출
		binding.tvMaterialTotalPrice.setText(TalterenNumberUtil.replaceComma(materialPrice) + getString(R.string.won));

		// price keeps the per-unit amount without materials, while totalPrice multiplies both
		// parts by the unit count.
		price = tempPrice;

		//수량계산
		//custom price + order price
		totalPrice = (materialPrice + tempPrice) * totalCount;

		binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(totalPrice)) + getString(R.string.won));
	}

	/******************************
	 * loadData
	 *****************************/
	private void loadData(String food_id) {
		// Requests the item with the member id and the coordinates; everything below runs in the
		// response callback.
		TalterenLog.e("food_detail(음식상세)");
		TalterenLog.e("id : " + food_id);

		TalterenLog.e("lat : " + latitude);
		TalterenLog.e("lng : " + longitude);

		FoodAction.food_detail(food_id, member_id, latitude, longitude, new JsonHttpResponseHandler () {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				TalterenLog.e(response.toString());
				try {
					// The response nests the item under food.Food and its store under food.Store;
					// a missing key throws JSONException, which the outer catch only logs, leaving
					// the screen filled as far as the parse got.
					JSONObject result = response.getJSONObject("food");
					JSONObject item = result.getJSONObject("Food");
					JSONObject store = result.getJSONObject("Store");

					approvalYn = item.getString("approval_yn");

					// An item not yet approved, and below it one that is sold out, gets an alert
					// that closes the screen on confirm, and the parse returns before any detail
					// is shown.
					if (approvalYn.equalsIgnoreCase("N")) {
						//관리자 승인전
						Utils.alert(mContext, getString(R.string.alert_check_approval_desc), new AlertListener () {
							@Override
							public void yes() {
								MenuDetailActivity.this.finish();
							}

							@Override
							public void no() {
							}
						});

						return;
					}

					soldOutYn = item.getString("sold_out_yn");

					//메뉴에 재료소진이면 팝업에러 후 리턴
					if (soldOutYn.equalsIgnoreCase("Y")) {
						Utils.alert(mContext, getString(R.string.alert_sold_out_desc), new AlertListener () {
							@Override
							public void yes() {
								MenuDetailActivity.this.finish();
							}

							@Override
							public void no() {
							}
						});

						return;
					}

					// Both material limits are stored before anything is displayed; the checks
					// elsewhere treat 0 or below as no limit.
					material_min_count = item.getInt("material_min_count");
					material_max_count = item.getInt("material_max_count");

					store_name = store.getString("store_name");

					binding.myTopTitle.setTitleName(store_name, -1);

					// getString hands back a JSON null as the text "null", so that text is tested
					// for alongside empty. The background prefers the blurred image and falls back
					// to the plain one.
					String blur_image_uri = item.getString("blur_image_uri");
					String image_uri = item.getString("image_uri");

					if (StringUtils.isNotEmpty(blur_image_uri) && !blur_image_uri.equals("null")) {
						setBackGroundBlurImage(blur_image_uri);
					} else if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
						setBackGroundBlurImage(image_uri);
					}

					/******************************
					 * 메뉴 이미지
					 *****************************/
					if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
						// Relative image paths from the response are joined to the image host; a
						// missing path shows the bundled product placeholder.
						String uri = "https://www.menu-host.example" + image_uri;

						GlideManager.load_fallback(mContext, uri, binding.ivMenu, R.drawable.ic_img_product);
					} else {
						GlideManager.load(mContext, R.drawable.ic_img_product, binding.ivMenu);
					}

					/******************************
					 * 메뉴이름
					 *****************************/
					food_name = item.getString("food_name");

					binding.tvMenuName.setText(food_name);

					/******************************
					 * 메뉴소개 or "xxx 에 대한 정보가 없습니다."
					 *****************************/
					String food_info = item.getString("food_info");

					// Without a description, the text is built from default_empty_info with the
					// food name filled in.
					if (StringUtils.isNotEmpty(food_info) && !food_info.equals("null")) {
						binding.tvFoodInfo.setText(food_info);
					} else {
						binding.tvFoodInfo.setText(getString(R.string.default_empty_info, food_name));
					}

					/******************************
					 * 즐겨찾기
					 *****************************/
					final int myFavoritesCnt = item.getInt("myFavoritesCnt");

					// myFavoritesCnt above 0 marks the favorite as selected for this member;
					// favoritesCnt is the count shown on it.
					binding.tvFavoriteCount.setSelected(myFavoritesCnt > 0);

					/******************************
					 * 즐겨찾기 숫자
					 *****************************/
					final int favoritesCnt = item.getInt("favoritesCnt");

					binding.tvFavoriteCount.setText(String.valueOf(favoritesCnt));


					/* ***************************
					 * 휴게 시간 및 영업 시간 관련
					 * ***************************/
					isClosed = store.getString("isClosed");
					// isClosed is only stored here for the order button. A break time instead
					// alerts and returns at this point, after the title, images, name, description
					// and favorites are shown but before sizes, options and materials load.
					isBreakTime = store.getString("isBreakTime");
					break_time = store.getString("break_time");

					if (StringUtils.isNotEmpty(isBreakTime) && isBreakTime.equalsIgnoreCase("Y")) {
						/**
						 * 휴게시간 입니다.
						 * 휴게 시간 마감 후 주문하실 수 있습니다.
						 */

						String msg = getString(R.string.alert_this_is_break_time, break_time);

						Utils.alert(mContext, msg, new AlertListener () {
							@Override
							public void yes() {
								MenuDetailActivity.this.finish();
							}

							@Override
							public void no() {
							}
						});

						return;
					}

					String custom_yn =
					        item.getString("custom_yn");//커스텀뷰로 보여질것인지 아닐때 보여질것인지 Y-커스텀 메뉴사용 N-기존메뉴
					isCustomYn = custom_yn.equalsIgnoreCase("Y");

					// A custom menu reveals the custom section, the material total and the arrow,
					// and enables the sliding panel.
					if (isCustomYn) {
						binding.layoutCustom.setVisibility(View.VISIBLE);
						binding.layoutMaterialTotalPrice.setVisibility(View.VISIBLE);
						//커스텀 Y
						binding.layoutSliding.setEnabled(true);
						binding.ivCustomArrow.setVisibility(View.VISIBLE);
					}

					/******************************
					 * Size
					 *****************************/
					JSONArray FoodPriceOpt = item.getJSONArray("FoodPriceOpt");

					// Sizes keep response order; the first becomes the initial size id and base
					// price, and its raw price text is shown as the total. Without sizes, the
					// menu's own price plays that role. For example, sizes at 7000 and 9000 start
					// with 7000 shown.
					if (FoodPriceOpt.length() > 0) {
						for (int i = 0; i < FoodPriceOpt.length(); i++) {
							JSONObject opt = ((JSONObject) FoodPriceOpt.get(i)).getJSONObject("FoodPriceOpt");

							FoodPriceOpt foodPriceOpt = new FoodPriceOpt();

							foodPriceOpt.setSeq(i);
							foodPriceOpt.setId(opt.getInt("id"));
							foodPriceOpt.setFood_id(opt.getInt("food_id"));
							foodPriceOpt.setOpt_name(opt.getString("opt_name"));
							foodPriceOpt.setOpt_price(opt.getString("opt_price"));

							foodPriceOptData.add(foodPriceOpt);

							//제품아이디, 가격
							if (i == 0) {
								food_price_opt_id = opt.getString("id");

								try {
									defaultPrice = Integer.parseInt(opt.getString("opt_price"));
								} catch (NumberFormatException e) {
									defaultPrice = 0;
								}

								totalPrice = defaultPrice;

								binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(opt.getString("opt_price")) + getString(R.string.won));
							}
						}

						if (foodPriceOptAdapter != null) foodPriceOptAdapter.notifyDataSetChanged();
					} else {
						try {
							defaultPrice = Integer.parseInt(item.getString("price"));
						} catch (NumberFormatException e) {
							defaultPrice = 0;
						}

						totalPrice = defaultPrice;

						binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(item.getString("price")) + getString(R.string.won));
					}

					/******************************
					 * Option
					 *****************************/
					JSONArray FoodOpt = item.getJSONArray("FoodOpt");

					// Each option group keeps its items in response order; the seq fields record
					// the indexes i and j, which match the row and child positions the rest of the
					// screen reads.
					if (FoodOpt.length() > 0) {
						for (int i = 0; i < FoodOpt.length(); i++) {
							JSONObject opt = (JSONObject) FoodOpt.get(i);

							FoodOpt foodOpt = new FoodOpt();

							foodOpt.setSeq(i);//순번
							foodOpt.setId(opt.getInt("id"));//food_opt_id
							foodOpt.setFood_id(opt.getInt("food_id"));//food_id
							foodOpt.setFood_opt_name(opt.getString("food_opt_name"));
							foodOpt.setEssential_yn(opt.getString("essential_yn"));
							foodOpt.setMulti_yn(opt.getString("multi_yn"));
							foodOpt.setMax_count(opt.getInt("max_count"));
							foodOpt.setMin_count(opt.getInt("min_count"));

							ArrayList <FoodOptItem> foodOptItems = new ArrayList <FoodOptItem>();

							JSONArray FoodOptItem = opt.getJSONArray("FoodOptItem");

							if (FoodOptItem.length() > 0) {
								for (int j = 0; j < FoodOptItem.length(); j++) {
									JSONObject opt_item = (JSONObject) FoodOptItem.get(j);

									FoodOptItem foodOptItem = new FoodOptItem();

									foodOptItem.setSeq(j);
									foodOptItem.setId(opt_item.getInt("id"));
									foodOptItem.setFood_id(opt_item.getInt("food_id"));
									foodOptItem.setFood_opt_id(opt_item.getInt("food_opt_id"));
									foodOptItem.setFood_opt_item_name(opt_item.getString("food_opt_item_name"));
									foodOptItem.setFood_opt_item_price(opt_item.getString("food_opt_item_price"));
									foodOptItem.setMulti_yn(opt_item.getString("multi_yn"));

									foodOptItems.add(foodOptItem);
								}
							}

							foodOpt.setFoodOptItems(foodOptItems);

							foodOptData.add(foodOpt);
						}

						if (foodOptAdapter != null) {
							foodOptAdapter.notifyDataSetChanged();//리스트 갱신
						}
					}


					/******************************
					 * custom(나만의 재료 선택)
					 *****************************/
					JSONArray FoodMaterial = item.getJSONArray("FoodMaterial");

					// For each material category, items start unselected and each records its own
					// index (position) and its category index (parentPosition), which the
					// listeners use to find its slot. One placeholder per item is added to every
					// slot list, so a category with 3 items gets inner lists of 3.
					if (FoodMaterial.length() > 0) {
						for (int i = 0; i < FoodMaterial.length(); i++) {
							JSONObject jsonObject = (JSONObject) FoodMaterial.get(i);

							FoodMaterial foodMaterial = new FoodMaterial();

							foodMaterial.setPosition(i);
							foodMaterial.setId(jsonObject.getString("id"));
							foodMaterial.setFood_id(jsonObject.getString("food_id"));
							foodMaterial.setMaterial_name(jsonObject.getString("material_name"));

							// max_choice limits how many items of this category can be picked; a
							// non-numeric value leaves it at 0, which click1Listener treats as no
							// limit.
							int max_choice = 0;
							String maxChoiceStr = jsonObject.getString("max_choice");

							try {
								max_choice = Integer.parseInt(maxChoiceStr);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

							foodMaterial.setMaxChoice(max_choice);

							ArrayList <FoodMaterialItem> foodMaterialItems = new ArrayList <>();

							JSONArray FoodMaterialItem = jsonObject.getJSONArray("FoodMaterialItem");

							List <String> positionList = new ArrayList <>();
							List <String> materialItemIdList = new ArrayList <>();
							List <String> materialItemNameList = new ArrayList <>();
							List <String> typeAmountList = new ArrayList <>();
							List <String> materialItemPriceList = new ArrayList <>();
							List <String> materialItemImageList = new ArrayList <String>();

							//생성 된 값 설정

							for (int j = 0; j < FoodMaterialItem.length(); j++) {
								JSONObject FoodMaterialItemObj = (JSONObject) FoodMaterialItem.get(j);

								FoodMaterialItem foodMaterialItem = new FoodMaterialItem();

								foodMaterialItem.setId(FoodMaterialItemObj.getString("id"));
								foodMaterialItem.setFood_id(FoodMaterialItemObj.getString("food_id"));
								foodMaterialItem.setFood_material_id(FoodMaterialItemObj.getString("food_material_id"));

								foodMaterialItem.setUse_count(FoodMaterialItemObj.getInt("use_count"));

								foodMaterialItem.setMaterial_item_name(FoodMaterialItemObj.getString("material_item_name"));
								foodMaterialItem.setMaterial_item_intro(FoodMaterialItemObj.getString("material_item_intro"));
								foodMaterialItem.setMaterial_item_total(FoodMaterialItemObj.getString("material_item_total"));
								foodMaterialItem.setMaterial_item_price(FoodMaterialItemObj.getString("material_item_price"));
								foodMaterialItem.setMaterial_item_weight(FoodMaterialItemObj.getString("material_item_weight"));
								foodMaterialItem.setMaterial_item_calorie(FoodMaterialItemObj.getString("material_item_calorie"));
								foodMaterialItem.setMaterial_max_choice(FoodMaterialItemObj.getString("material_max_choice"));
								foodMaterialItem.setMaterial_image_uri(FoodMaterialItemObj.getString("material_image_uri"));

								foodMaterialItem.setDefault_cnt(FoodMaterialItemObj.getInt("default_cnt"));
								foodMaterialItem.setDefault_yn(FoodMaterialItemObj.getString("default_yn"));
								foodMaterialItem.setDefault_delete_yn(FoodMaterialItemObj.getString("default_delete_yn"));
								foodMaterialItem.setIndividual_price_yn(FoodMaterialItemObj.getString("individual_price_yn"));//개별 가격 정책(Y)

								foodMaterialItem.setPosition(j);//position 추가
								foodMaterialItem.setParentPosition(i);//parentPosition 추가
								foodMaterialItem.setMaxChoice(max_choice);//max_choice 추가

								foodMaterialItem.setSold_out_yn(FoodMaterialItemObj.getString("sold_out_yn"));//품절 여부

								foodMaterialItem.setSelected(false);//기본값 미선택으로 설정

								foodMaterialItems.add(foodMaterialItem);

								//재료 갯수 만큼 자리표시
								positionList.add("-1");//포지션
								materialItemIdList.add("-1");//재료 아이디
								materialItemNameList.add("");//재료 이름
								typeAmountList.add("-1");//수량
								materialItemPriceList.add("-1");//재료 금액
								materialItemImageList.add("-1");//재료 이미지
							}

							if (foodMaterialItems.size() > 0) {
								foodMaterial.setFoodMaterialItems(foodMaterialItems);
							}

							//설정 완료 된 어레이에 값 채우기
							adapterData.add(foodMaterial);

							// Because the outer lists start empty and i counts up from 0, add(i,
							// ...) appends, keeping slot category i aligned with adapterData entry
							// i.
							positions.add(i, positionList);//포지션 값
							materialItemIds.add(i, materialItemIdList);//재료 아이디 값
							materialItemNames.add(i, materialItemNameList);//재료 이름 값
							typeAmounts.add(i, typeAmountList);//측정 단위 수량 값
							materialItemPrice.add(i, materialItemPriceList);//재료 가격 값
							materialItemUris.add(i, materialItemImageList);//재료 이미지 값
						}

						//어뎁터 새로고침
						if (menuCustomAdapter2 != null) menuCustomAdapter2.notifyDataSetChanged();
					}

					// Totals are rebuilt once sizes, options and materials are all in place.
					calPrice();


					/**
					 * 추천 메뉴
					 */
					try {
						JSONObject recommendFood = response.getJSONObject("recommendFood");

						if (recommendFood != null) {
							LinearLayout layoutRecommendFood = (LinearLayout) findViewById(R.id.layoutRecommendFood);
							TextView tvTitleRecommendFood = (TextView) findViewById(R.id.tvTitleRecommendFood);
							CircleImageView ivRecommendFoodImage = (CircleImageView) findViewById(R.id.ivRecommendFoodImage);
							TextView tvRecommendFoodName = (TextView) findViewById(R.id.tvRecommendFoodName);

							LinearLayout layoutRecommendFoodOption = (LinearLayout) findViewById(R.id.layoutRecommendFoodOption);
							TextView tvRecommendFoodOption = (TextView) findViewById(R.id.tvRecommendFoodOption);

							LinearLayout layoutRecommendFoodMaterial = (LinearLayout) findViewById(R.id.layoutRecommendFoodMaterial);
							LinearLayout llRecommendFoodMaterial = (LinearLayout) findViewById(R.id.llRecommendFoodMaterial);

							JSONObject RecommendFood = recommendFood.getJSONObject("Food");

							RecommendFood.getString("id");
							RecommendFood.getString("parent_id");

							layoutRecommendFood.setVisibility(View.VISIBLE);

							// The heading starts with the member's saved nickname.
							tvTitleRecommendFood.setText(nickname + getString(R.string.recommend_for_you));

							// image_uri is reused for the recommended item's image; the menu's own
							// image was already loaded above.
							image_uri = RecommendFood.getString("image_uri");

							if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
								String uri = "https://www.menu-host.example" + image_uri;

								GlideManager.load_fallback(mContext, uri, ivRecommendFoodImage, R.mipmap.ic_launcher_selvers);
							}

							String food_name = RecommendFood.getString("food_name");

							//음식이름
							if (StringUtils.isNotEmpty(food_name)) {
								tvRecommendFoodName.setText(food_name);
							}

							// Option names are joined with " + ", so items Cheese and Bacon give
							// "Cheese + Bacon"; the option row becomes visible whenever any option
							// items exist.
							String food_opt_name = "";

							JSONArray FoodOptItems = RecommendFood.getJSONArray("FoodOptItems");

							//FoodOptItems
							if (FoodOptItems.length() > 0) {
								layoutRecommendFoodOption.setVisibility(View.VISIBLE);

								for (int i = 0; i < FoodOptItems.length(); i++) {
									JSONObject opt = ((JSONObject) FoodOptItems.get(i)).getJSONObject("FoodOptItem");

									if (food_opt_name.length() > 0) {
										food_opt_name += " + ";
									}

									food_opt_name += opt.getString("food_opt_item_name");
								}
							}

							//option 정보가 있을경우
							if (StringUtils.isNotEmpty(food_opt_name)) {
								tvRecommendFoodOption.setText(food_opt_name);
							}

							//Material(재료,재료정보)
							JSONArray FoodMaterialItems = RecommendFood.getJSONArray("FoodMaterialItems");

							//재료가 있을경우 만들기
							if (FoodMaterialItems.length() > 0) {
								layoutRecommendFoodMaterial.setVisibility(View.VISIBLE);

								// Each material becomes a small image-and-name view; from the
								// second one on, a plus view is inserted before it, so three
								// materials render as A + B + C.
								for (int i = 0; i < FoodMaterialItems.length(); i++) {
									JSONObject opt = ((JSONObject) FoodMaterialItems.get(i)).getJSONObject("FoodMaterialItem");

									View v = View.inflate(mContext, R.layout.item_menu_custom_recommend, null);

									CircleImageView ivItemImage = (CircleImageView) v.findViewById(R.id.ivItemImage);
									TextView tvItemName = (TextView) v.findViewById(R.id.tvItemName);

									//이미지
									String material_image_uri = opt.getString("material_image_uri");

									if (StringUtils.isNotEmpty(material_image_uri) && !material_image_uri.equals("null")) {
										String uri = "https://www.menu-host.example" + material_image_uri;

										GlideManager.load_fallback(mContext, uri, ivItemImage, R.mipmap.ic_launcher_selvers);
									} else {
										ivItemImage.setImageResource(R.mipmap.ic_launcher_selvers);
									}

									//재료이름
									tvItemName.setText(opt.getString("material_item_name"));

									if (llRecommendFoodMaterial.getChildCount() > 0) {
										View plusView = View.inflate(mContext, R.layout.item_menu_custom_plus, null);
										llRecommendFoodMaterial.addView(plusView);
									}

									llRecommendFoodMaterial.addView(v);
								}
							}
						}
					} catch (JSONException e) {
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Shows the status code and the throwable's message unless the screen is already
			// finishing; both failure callbacks route here.
			private void error(int statusCode, final String msg) {
				if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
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
			public void onFinish() {
			}
		});
	}

	/******************************
	 * 장바구니 담기
	 *****************************/
	public void actionPut() {
		// Runs after cart_count finds room. It rebuilds food_opt_ids and food_opt_item_ids with
		// the same essential and min_count rules as ordering; save, cart_add and cart_custom_add
		// all read those lists, so they depend on this step having run first.
		if (!autoLogin) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivity(intent);
		} else {
			food_opt_ids = new ArrayList <>();
			food_opt_item_ids = new ArrayList <>();

			if (foodOptAdapter != null) {
				for (int i = 0; i < foodOptAdapter.getCount(); i++) {
					try {
						View v = Utils.getViewByPosition(i, binding.optionLV);
						if (v == null) continue;

						LinearLayout optParentLL = (LinearLayout) v.findViewById(R.id.optParentLL);
						FoodOpt foodOpt = foodOptData.get(i);
						String essential_yn = foodOpt.getEssential_yn();
						int cnt = 0;

						for (int j = 0; j < optParentLL.getChildCount(); j++) {
							View opt_child_view = optParentLL.getChildAt(j);

							TextView nameTV = (TextView) opt_child_view.findViewById(R.id.nameTV);
							TextView priceTV = (TextView) opt_child_view.findViewById(R.id.priceTV);
							ImageView checkboxIV = (ImageView) opt_child_view.findViewById(R.id.checkboxIV);
							View tempV = opt_child_view.findViewById(R.id.tempV);
							String tag = (String) tempV.getTag();

							if ("Y".equals(tag)) {
								FoodOptItem foodOptItem = foodOpt.getFoodOptItems()
								        .get(j);

								food_opt_ids.add(String.valueOf(foodOptItem.getFood_opt_id()));
								food_opt_item_ids.add(String.valueOf(foodOptItem.getId()));
								cnt++;
							}
						}

						if (essential_yn.equals("Y") && cnt <= 0) {//필수선택인데 선택을 안했을때
							Utils.popup_center_ok_title(mContext, foodOpt.getFood_opt_name(), getString(R.string.this_option_is_required), null);
							return;
						}

						int min_count = foodOpt.getMin_count();

						if (min_count > 0 && cnt < min_count) {
							//, 최소 %s건 이상 선택해 주세요(%s/%s)
							Utils.popup_center_ok_title(mContext, foodOpt.getFood_opt_name(),
							        getString(R.string.alert_min_choice_desc, String.valueOf(min_count), String.valueOf(cnt), String.valueOf(min_count))
							        , null);
							return;
						}
					} catch (Exception e) {
					}
				}
			}

			// isCustomYn, as set by the server, picks the two-step custom path (save, then
			// cart_custom_add) or a single plain cart request.
			if (isCustomYn)
			{
				//커스텀 메뉴 저장 후 장바구니 담기
				save();
			} else {//기본 장바구니 담기
				cart_add();
			}
		}
	}

	public void save() {
		// Sends the menu, size, name and count, the option pairs as food_opt_id[i] and
		// food_opt_item_id[i], and each added material as food_material_item[i] and
		// food_material_use[i]; for example, two materials used 1 and 2 times are sent under
		// indexes 0 and 1.
		RequestParams params = new RequestParams();

		params.put("member_id", member_id);
		params.put("store_id", store_id);
		params.put("food_id", food_id);//food_id
		params.put("food_price_opt_id", food_price_opt_id);//food_price_opt_id
		params.put("custom_food_name", food_name);//메뉴 이름
		params.put("amount", totalCount);//갯수

		String food_opt_id = "";
		String food_opt_item_id = "";

		for (int i = 0; i < food_opt_ids.size(); i++) {
			food_opt_id = food_opt_ids.get(i);
			food_opt_item_id = food_opt_item_ids.get(i);

			params.add("food_opt_id[" + i + "]", food_opt_id);
			params.add("food_opt_item_id[" + i + "]", food_opt_item_id);
		}

		for (int i = 0; i < addData.size(); i++) {
			FoodMaterialItem materialItem = addData.get(i);

			String food_material_item = materialItem.getId();
			int use_count = materialItem.getUse_count();

			params.add("food_material_item[" + i + "]", food_material_item);
			params.add("food_material_use[" + i + "]", String.valueOf(use_count));
		}

		TalterenLog.e(params.toString());

		CustomAction.food_custom_save(params, new JsonHttpResponseHandler () {
			@Override
			public void onStart() {
				// A loading dialog shows while the request runs and is dismissed in onFinish; the
				// chained cart request shows its own dialog.
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					String result = response.getString("result");

					// Only an "ok" result stores new_food_id and chains the cart request; any
					// other result ends without a message.
					if ("ok".equals(result)) {
						int new_food_id = response.getInt("new_food_id");

						MenuDetailActivity.this.new_food_id = new_food_id;

						// 장바구니 담기 API 호출 (장바구니 커스텀 담기)
						cart_custom_add();//커스텀 저장 완료 후 장바구니 담기

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, final String msg) {
				if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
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
			public void onFinish() {
				dismissDialog();
			}
		});
	}

	/* ******************************
	 * 장바구니 담기(기본)
	 * ******************************/
	public void cart_add() {
		// Adds a plain cart entry; price is totalPrice, which already includes the unit count, and
		// options go as indexed pairs.
		RequestParams params = new RequestParams();

		params.put("member_id", member_id);
		params.put("store_id", store_id);
		params.put("food_id", food_id);
		params.put("food_price_opt_id", food_price_opt_id);
		params.put("amount", totalCount);
		params.put("price", totalPrice);

		for (int i = 0; i < food_opt_ids.size(); i++) {
			String food_opt_id = food_opt_ids.get(i);
			String food_opt_item_id = food_opt_item_ids.get(i);

			params.add("food_opt_id[" + i + "]", food_opt_id);
			params.add("food_opt_item_id[" + i + "]", food_opt_item_id);
		}

		TalterenLog.e(params.toString());

		CartAction.add(params, new JsonHttpResponseHandler () {
			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					String result = response.getString("result");

					// On "ok" a green toast confirms, RESULT_OK tells the caller, and the screen
					// closes; other results leave the screen open without a message.
					if ("ok".equals(result)) {
						ToastUtil.show(mContext, getString(R.string.label_put_complete), ToastUtil.Type.GREEN);

						setResult(Activity.RESULT_OK);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, final String msg) {
				if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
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
			public void onFinish() {
				dismissDialog();
			}
		});
	}

	/*********************************************
	 * 장바구니 담기(커스텀)
	 * ********************************************/
	public void cart_custom_add() {
		// Same fields as cart_add plus new_food_id from save, the custom name and the material
		// pairs; it must run after save has set new_food_id, which is -1 until then.
		RequestParams params = new RequestParams();

		params.put("member_id", member_id);//member_id
		params.put("store_id", store_id);//store_id
		params.put("food_id", food_id);//food_id
		params.put("new_food_id", new_food_id);//새로운 food_id
		params.put("food_price_opt_id", food_price_opt_id);//food_price_opt_id
		params.put("amount", totalCount);//갯수
		params.put("price", totalPrice);//금액
		params.put("custom_food_name", food_name);//custom_food_name

		//옵션
		String food_opt_id = "";
		String food_opt_item_id = "";

		for (int i = 0; i < food_opt_ids.size(); i++) {
			food_opt_id = food_opt_ids.get(i);
			food_opt_item_id = food_opt_item_ids.get(i);

			params.add("food_opt_id[" + i + "]", food_opt_id);
			params.add("food_opt_item_id[" + i + "]", food_opt_item_id);
		}

		//재료
		for (int i = 0; i < addData.size(); i++) {
			FoodMaterialItem materialItem = addData.get(i);

			String food_material_item = materialItem.getId();
			int use_count = materialItem.getUse_count();

			params.add("food_material_item[" + i + "]", food_material_item);
			params.add("food_material_use[" + i + "]", String.valueOf(use_count));
		}

		TalterenLog.e(params.toString());

		CartAction.custom_add(params, new JsonHttpResponseHandler () {
			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					String result = response.getString("result");

					if ("ok".equals(result)) {
						ToastUtil.show(mContext, getString(R.string.label_put_complete), ToastUtil.Type.GREEN);

						setResult(Activity.RESULT_OK);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, final String msg) {
				if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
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
			public void onFinish() {
				dismissDialog();
			}
		});
	}

	/******************************
	 * cart_count memberId
	 *****************************/
	private void cart_count() {
		// Without a member id nothing is requested. With one, a server count of MAX_CART_COUNT or
		// more shows the full-cart toast: a count of 10 blocks, while 9 goes on to actionPut.
		if (StringUtils.isEmpty(member_id)) return;

		TalterenLog.e("member_id : " + member_id);

		CartAction.count(member_id, new JsonHttpResponseHandler () {
			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					int cartCount = response.getInt("count");
					TalterenLog.e("cartCount : " + cartCount);

					if (cartCount >= MAX_CART_COUNT) {
						ToastUtil.show(mContext, getString(R.string.label_full_cart));
					} else {
						actionPut();//장바구니에 넣기
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, final String msg) {
				if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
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
			public void onFinish() {
				dismissDialog();
			}
		});
	}

	/******************************
	 * 즐겨찾기 api
	 *****************************/
	private void favorites_food() {
		TalterenLog.e("favorites_food(즐겨찾기)");


		// Sends the member and food with type "F"; on "ok" the selected state follows whether the
		// server reports type "add", the shown count is replaced by the server's, and RESULT_OK is
		// set for the caller. Other results show the server's message unless the screen is
		// finishing.
		if (!autoLogin) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivity(intent);
		} else {
			TalterenLog.e("member_id : " + member_id);
			TalterenLog.e("food_id : " + food_id);

			FavoritesAction.add(member_id, null, food_id, "F", new JsonHttpResponseHandler () {
				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					TalterenLog.e(response.toString());
					try {
						String result = response.getString("result");

						String type = response.getString("type");
						String message = response.getString("message");
						int favoritesCnt = response.getInt("favoritesCnt");

						if (result.equals("ok")) {
							binding.tvFavoriteCount.setSelected(type.equals("add"));
							binding.tvFavoriteCount.setText(String.valueOf(favoritesCnt));
							setResult(RESULT_OK);
						} else {
							if (!isFinishing()) Utils.alert(mContext, message);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				private void error(int statusCode, final String msg) {
					if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					throwable.printStackTrace();
					error(statusCode, throwable.getMessage());
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					throwable.printStackTrace();
					error(statusCode, throwable.getMessage());
				}

				@Override
				public void onFinish() {
				}
			});
		}
	}

	/**
	 * Request code for the order screen; a RESULT_OK return closes this screen too.
	 */
	public final static int REQUEST_ORDER = 1000;

	@Override
	public void onBackPressed() {
		// Back first collapses an expanded material panel, and only otherwise closes the screen.
		if (binding.layoutSliding.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_DEFAULT_ADD is the request code click1Listener uses for the material dialog,
		// whose result carries the item and the chosen typeAmount.
		switch (requestCode) {
			case RESULT_DEFAULT_ADD: {
				if (resultCode == Activity.RESULT_OK) {
					List <String> positionList = new ArrayList <String>();
					List <String> materialItemIdList = new ArrayList <String>();
					List <String> materialItemNameList = new ArrayList <String>();
					List <String> typeAmountList = new ArrayList <String>();
					List <String> materialItemPriceList = new ArrayList <String>();//재료 가격정보

					// The returned item holds its category and item indexes, which pick the slot
					// to fill; typeAmount is -1 when the dialog sets none.
					FoodMaterialItem serializableExtra = (FoodMaterialItem) data.getSerializableExtra("food_material_item");

					//팝업에서 설정한 값
					int parentPosition = serializableExtra.getParentPosition();
					int position = serializableExtra.getPosition();
					String id = serializableExtra.getId();
					String material_item_name = serializableExtra.getMaterial_item_name();//팝업에서 설정한 값
					int typeAmount = data.getIntExtra("typeAmount", -1);
					String material_item_price = serializableExtra.getMaterial_item_price();
					String material_image_uri = serializableExtra.getMaterial_image_uri();
					String individual_price_yn = serializableExtra.getIndividual_price_yn();

					//이전 내용 + 새로운 값 염두용이다
					positionList = positions.get(parentPosition);
					// The inner lists are taken from the shared slot lists, so the entries set
					// below change them in place; the outer set calls store the same lists back.
					materialItemIdList = materialItemIds.get(parentPosition);
					materialItemNameList = materialItemNames.get(parentPosition);
					typeAmountList = typeAmounts.get(parentPosition);
					materialItemPriceList = materialItemPrice.get(parentPosition);

					//팝업에서 선택된 아이템에 대한 재료정보
					positionList.set(position, String.valueOf(position));//포지션
					materialItemIdList.set(position, id);//재료 아이디
					materialItemNameList.set(position, material_item_name);// 재료 이름
					typeAmountList.set(position, String.valueOf(typeAmount));//수량
					materialItemPriceList.set(position, material_item_price);//재료가격
					positions.set(parentPosition, positionList);
					materialItemIds.set(parentPosition, materialItemIdList);
					materialItemNames.set(parentPosition, materialItemNameList);
					typeAmounts.set(parentPosition, typeAmountList);
					materialItemPrice.set(parentPosition, materialItemPriceList);

					//최대 선택 가능한 재료 개수 확인
					int materialMaxCount = this.material_max_count;
					int totalCount = 0;

					for (int i = 0; i < addData.size(); i++) {
						totalCount = totalCount + addData.get(i).getUse_count();
					}

					//최대 선택 개수 체크(material_max_count)
					if (materialMaxCount > 0 && materialMaxCount < totalCount + typeAmount) {
						//최대 재료선택 개수는 %d 개입니다.
						Utils.popup_center_ok(mContext, getString(R.string.alert_material_max_count, String.valueOf(materialMaxCount))
						        , null);
						positionList.set(position, "-1");
						materialItemIdList.set(position, "-1");
						materialItemNameList.set(position, "");
						typeAmountList.set(position, "-1");
						materialItemPriceList.set(position, "-1");
						return;
					}

					//재료 선택 여부
					FoodMaterial foodMaterial = adapterData.get(parentPosition);//parentPosition 활용
					FoodMaterialItem foodMaterialItem = foodMaterial.getFoodMaterialItems()
					        .get(position);

					// Marking the item selected makes click1Listener ignore further taps on it and
					// lets its category count include it.
					foodMaterialItem.setSelected(true);//선택 변경

					//리스트 재료 선택 체크용도
					menuCustomAdapter2.notifyDataSetChanged();

					//수량 설정
					serializableExtra.setUse_count(typeAmount);

					// The returned item, with use_count set to the chosen amount, joins addData
					// and the grid; calPrice then adds its cost to the totals.
					addData.add(serializableExtra);//가격, 갯수 포함된 객체(기존값에 사용량 추가)
					addItemAdapter.notifyDataSetChanged();
					//계산 로직 내용
					calPrice();

					// The panel is toggled so the change shows: a collapsed panel opens, any other
					// state closes it.
					if (binding.layoutSliding.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
						binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
					} else {
						binding.layoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
					}
				}

				break;
			}

			case RESULT_OPTION_ADD: {
				if (resultCode == Activity.RESULT_OK) //옵션 입력 , 선택
				{
				}
				break;
			}

			case REQUEST_ORDER: {
				// A completed order also closes this screen.
				if (resultCode == Activity.RESULT_OK) finish();
				break;
			}

			default:
				break;
		}
	}

	/******************************
	 * 배경 이미지 처리
	 *****************************/

	private void setBackGroundBlurImage(String image_uri) {
		// Loads the image as a bitmap through Glide, but only while isActivityAvailable reports
		// true. The blurred copy is kept in blurBitmap so onDestroy can free it, and the view is
		// updated on the UI thread; a null blur result loads the same address directly instead.
		String uri = "https://www.menu-host.example" + image_uri;

		if (isActivityAvailable()) {
			Glide.with(mContext)
			        .asBitmap()
			        .load(Config.url(uri))
			        .into(new CustomTarget <Bitmap>() {
				        @Override
				        public void onResourceReady(Bitmap resource, Transition <? super Bitmap> transition) {
					        TalterenLog.e("resize.getWidth : " + resource.getWidth());
					        TalterenLog.e("resize.getHeight : " + resource.getHeight());

					        blurBitmap = TalterenBitmapUtil.blur(mContext, resource);

					        runOnUiThread(new Runnable () {
						        @Override
						        public void run() {

							        if (blurBitmap != null) {
								        binding.rivMenuBack.setImageBitmap(blurBitmap);
							        } else {
								        GlideManager.load_fallback(mContext, uri, binding.rivMenuBack, R.drawable.ic_img_product);
							        }
						        }
					        });
				        }

				        @Override
				        public void onLoadCleared(Drawable placeholder) {
				        }
			        });
		}
	}

	public View.OnClickListener resetListener = new OnClickListener() {
		@Override
		public void onClick(final View resetBtn) {
			// The clicked button's tag is a whole material category, and its position is the
			// category index. Every slot of that category returns to its placeholder, and every
			// item in it is deselected.
			FoodMaterial tag = (FoodMaterial) resetBtn.getTag();//재료 정보 파싱

			int position = tag.getPosition();

			List <String> positionList = positions.get(position);
			List <String> materialItemIdList = materialItemIds.get(position);
			List <String> materialItemNameList = materialItemNames.get(position);
			List <String> typeAmountList = typeAmounts.get(position);
			List <String> materialItemPriceList = materialItemPrice.get(position);

			for (int i = 0; i < positionList.size(); i++) {
				positionList.set(i, "-1");
			}

			for (int i = 0; i < materialItemIdList.size(); i++) {
				materialItemIdList.set(i, "-1");
			}

			for (int i = 0; i < materialItemNameList.size(); i++) {
				materialItemNameList.set(i, "");
			}

			for (int i = 0; i < typeAmountList.size(); i++) {
				typeAmountList.set(i, "-1");
			}

			for (int i = 0; i < materialItemPriceList.size(); i++) {
				materialItemPriceList.set(i, "-1");
			}

			positions.set(position, positionList);
			materialItemIds.set(position, materialItemIdList);
			materialItemNames.set(position, materialItemNameList);
			typeAmounts.set(position, typeAmountList);
			materialItemPrice.set(position, materialItemPriceList);

			if (adapterData != null) {
				for (int i = 0; i < adapterData.get(position)
				        .getFoodMaterialItems()
				        .size(); i++) {
					adapterData.get(position)
					        .getFoodMaterialItems()
					        .get(i)
					        .setSelected(false); //초기화
				}
			}

			if (menuCustomAdapter2 != null) menuCustomAdapter2.notifyDataSetChanged();

			//추가된 재료 중 이 분류에 속한 재료 제거
			for (int i = addData.size() - 1; i >= 0; i--) {
				// addData is walked from the end so that removing entry i does not shift entries
				// still to be visited; an entry is removed when its id matches any item of this
				// category, and the inner loop then stops.
				FoodMaterialItem foodMaterialItem = addData.get(i);

				for (int j = 0; j < adapterData.get(position)
				        .getFoodMaterialItems()
				        .size(); j++) {
					String material_item_id = adapterData.get(position)
					        .getFoodMaterialItems()
					        .get(j)
					        .getId();

					if (foodMaterialItem.getId()
					        .equals(material_item_id)) {
						addData.remove(i);
						break;
					}
				}
			}

			addItemAdapter.notifyDataSetChanged();

			// Totals drop the removed materials.
			calPrice();
		}
	};

	public View.OnClickListener click1Listener = new OnClickListener() {
		@Override
		public void onClick(final View v2) {
			// Handles a tap on one material item. Taps on an item already selected are ignored,
			// and sold-out items show a popup; the category's maxChoice and the menu's
			// material_max_count are checked before the dialog opens.
			FoodMaterialItem tag = (FoodMaterialItem) v2.getTag();//재료 정보 파싱

			final int positionParent = tag.getParentPosition();
			final int position = tag.getPosition();
			int maxChoice = tag.getMaxChoice();

			TalterenLog.e("parentPosition : " + positionParent);
			TalterenLog.e("position : " + position);
			TalterenLog.e("maxChoice : " + maxChoice);

			String foodMaterialName = adapterData.get(positionParent)
			        .getMaterial_name();//재료 이름

			ArrayList <FoodMaterialItem> materialItems = adapterData.get(positionParent)
			        .getFoodMaterialItems();//모든 재료 배열

			if (tag.isSelected()) {//이미 선택된 재료이면 동작 필요없음
				return;
			}

			String sold_out_yn = tag.getSold_out_yn();

			if (sold_out_yn.equalsIgnoreCase("Y")) {
				//자재가 소진되었습니다.
				Utils.popup_center_ok(mContext, getString(R.string.alert_material_sold_out_desc), null);
				return;
			}

			//분류 내 선택된 재료 갯수 확인
			if (maxChoice > 0) {
				// Counts the selected items in the category: with maxChoice 2 and two already
				// picked, a third is refused with a popup naming the category and the limit.
				int selected_count = 0;

				for (int i = 0; i < materialItems.size(); i++) {
					//선택이 되었었다면
					if (materialItems.get(i)
					        .isSelected()) {
						selected_count++;
					}
				}

				if (selected_count >= maxChoice) //갯수가 넘으면 리턴
				{
					if (!tag.isSelected()) {
						Utils.popup_center_ok(mContext, getString(R.string.alert_max_choice_desc, foodMaterialName, String.valueOf(maxChoice)), null);
						return;
					} else {
						//기본재료 빼고
						if (!tag.getDefault_yn()
						        .equals("Y")) {
							Utils.popup_center_ok(mContext, getString(R.string.alert_max_choice_desc, foodMaterialName, String.valueOf(maxChoice)), null);
							return;
						}
					}
				}
			}

			//최대 선택 개수 체크(material_max_count)
			int usedCount = 0;

			for (int i = 0; i < addData.size(); i++) {
				FoodMaterialItem materialItem = addData.get(i);

				int use_count = materialItem.getUse_count();

				usedCount = usedCount + use_count;
			}

			// Here reaching the limit already refuses: with max 4 and 4 used, no dialog opens.
			// onActivityResult checks again once the chosen amount is known.
			if (material_max_count > 0 && material_max_count <= usedCount) {
				//최대 재료선택 개수는 %d 개입니다.
				Utils.popup_center_ok(mContext, getString(R.string.alert_material_max_count, String.valueOf(material_max_count))
				        , null);
				return;
			}

			ImageView imageView = (ImageView) ((LinearLayout) v2.getParent()).findViewById(R.id.ivItemImage);

			List <String> positionList = positions.get(positionParent);
			List <String> materialItemIdList = materialItemIds.get(positionParent);
			List <String> materialItemNameList = materialItemNames.get(positionParent);
			List <String> typeAmountList = typeAmounts.get(positionParent);
			List <String> materialItemPriceList = materialItemPrice.get(positionParent);

			// The dialog gets both indexes and the item itself, and answers through
			// onActivityResult under RESULT_DEFAULT_ADD.
			Intent intent = new Intent(mContext, DlgSelectCustomMenuActivity.class);
			intent.putExtra("parentPosition", positionParent);
			intent.putExtra("position", position);
			intent.putExtra("food_material_id", tag.getFood_material_id());
			intent.putExtra("food_material_item", tag);

			((Activity) mContext).startActivityForResult(intent, RESULT_DEFAULT_ADD);
		}
	};

	private final View.OnClickListener selectListener = new OnClickListener () {
		@Override
		public void onClick(final View v) {
			// Handles a tap on one option item. The view's id is the item's index within its group
			// and its tag is the group; selection lives in each child's tempV tag, "Y" or "N".
			final int position = v.getId();
			final LinearLayout layout = (LinearLayout) v.getParent();

			FoodOpt foodOpt = (FoodOpt) v.getTag();
			FoodOptItem foodOptItem = foodOpt.getFoodOptItems()
			        .get(position);

			// Multi-select groups toggle the tapped item; when max_count is positive and that many
			// items are already "Y", only deselecting is allowed, so max 2 with 2 picked refuses a
			// third.
			if ("Y".equals(foodOpt.getMulti_yn())) {//자식중 여러개 선택 가능 여부(다중선택)
				final TextView nameTV = (TextView) v.findViewById(R.id.nameTV);
				final TextView priceTV = (TextView) v.findViewById(R.id.priceTV);
				final ImageView checkboxIV = (ImageView) v.findViewById(R.id.checkboxIV);
				final View tempV = v.findViewById(R.id.tempV);
				String tag = (String) tempV.getTag();


				//최대 개수 설정된게 있으면
				int max_count = foodOpt.getMax_count();

				if (max_count > 0) {
					int i2 = 0;

					for (int i = 0; i < layout.getChildCount(); i++) {
						View opt_child_view = layout.getChildAt(i);
						ImageView checkboxIVTemp = (ImageView) opt_child_view.findViewById(R.id.checkboxIV);
						final View tempVTemp = opt_child_view.findViewById(R.id.tempV);

						if ("Y".equals((String) tempVTemp.getTag())) i2++;
					}

					if (i2 >= max_count) {
						if (!("Y".equals(tag))) {
							//최대 %d건 선택해 주세요.
							Utils.popup_center_ok(mContext, getString(R.string.alert_max_choice_desc, foodOpt.getFood_opt_name(), String.valueOf(max_count))
							        , null);
							return;
						}
					}
				}

				if ("Y".equals(tag)) {
					TalterenTextUtil.setBoldStyle(nameTV, false);
					TalterenTextUtil.setBoldStyle(priceTV, false);

					checkboxIV.setSelected(false);
					tag = "N";

					try {
						int item_price = Integer.parseInt(foodOptItem.getFood_opt_item_price());

						totalPrice = totalPrice + item_price;
					} catch (NumberFormatException e) {
					}
				} else {
					TalterenTextUtil.setBoldStyle(nameTV, true);
					TalterenTextUtil.setBoldStyle(priceTV, true);

					checkboxIV.setSelected(true);
					tag = "Y";

					try {
						int item_price = Integer.parseInt(foodOptItem.getFood_opt_item_price());

						totalPrice = totalPrice + item_price;
					} catch (NumberFormatException e) {
					}
				}

				tempV.setTag(tag);
			} else {
				//한개만 선택 가능
				int tempPosition = -1;

				// Single-select groups clear every sibling first, remembering the id of the item
				// that was "Y" (tempPosition stays -1 if none). Tapping that same item again
				// leaves the group with nothing picked; tapping another item selects it.
				for (int i = 0; i < layout.getChildCount(); i++) {
					View opt_child_view = layout.getChildAt(i);

					TextView nameTV = (TextView) opt_child_view.findViewById(R.id.nameTV);
					TextView priceTV = (TextView) opt_child_view.findViewById(R.id.priceTV);
					ImageView checkboxIV = (ImageView) opt_child_view.findViewById(R.id.checkboxIV);
					View tempV = opt_child_view.findViewById(R.id.tempV);
					String tag2 = (String) tempV.getTag();

					if ("Y".equals(tag2)) {
						tempPosition = foodOpt.getFoodOptItems()
						        .get(i)
						        .getId();


						try {
							int item_price = Integer.parseInt(foodOpt.getFoodOptItems()
							        .get(i)
							        .getFood_opt_item_price());

							totalPrice = totalPrice - item_price;
						} catch (NumberFormatException e) {
						}
					}

					TalterenTextUtil.setBoldStyle(nameTV, false);
					TalterenTextUtil.setBoldStyle(priceTV, false);

					checkboxIV.setSelected(false);
					tempV.setTag("N");
				}

				TextView nameTV = (TextView) v.findViewById(R.id.nameTV);
				TextView priceTV = (TextView) v.findViewById(R.id.priceTV);
				ImageView checkboxIV = (ImageView) v.findViewById(R.id.checkboxIV);
				final View tempV = v.findViewById(R.id.tempV);

				if (foodOptItem.getId() == tempPosition) {
					TalterenTextUtil.setBoldStyle(nameTV, false);
					TalterenTextUtil.setBoldStyle(priceTV, false);
					checkboxIV.setSelected(false);

					tempV.setTag("N");
				} //변경
				else {
					TalterenTextUtil.setBoldStyle(nameTV, true);
					TalterenTextUtil.setBoldStyle(priceTV, true);
					checkboxIV.setSelected(true);

					tempV.setTag("Y");


					try {
						int item_price = Integer.parseInt(foodOptItem.getFood_opt_item_price());

						totalPrice = totalPrice + item_price;
					} catch (NumberFormatException e) {
					}
				}
			}

			// calPrice rebuilds totalPrice from the tags just written, so the total shown comes
			// from that rebuild rather than from the running adjustments above.
			calPrice();

			binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(totalPrice)) + getString(R.string.won));
		}
	};

	public View.OnClickListener deleteListener = new OnClickListener() {
		@Override
		public void onClick(final View v3) {
			// Removes one added material: its slot returns to placeholders, and its item is
			// deselected so it can be picked again. The clicked view's id is used as the index of
			// the entry removed from addData.
			FoodMaterialItem tag = (FoodMaterialItem) v3.getTag();//재료 정보 파싱

			int parentPosition = tag.getParentPosition();
			int position = tag.getPosition();

			List <String> positionList = positions.get(parentPosition);
			List <String> materialItemIdList = materialItemIds.get(parentPosition);
			List <String> materialItemNameList = materialItemNames.get(parentPosition);
			List <String> typeAmountList = typeAmounts.get(parentPosition);
			List <String> materialItemPriceList = materialItemPrice.get(parentPosition);

			//선택 정보 초기화
			positionList.set(position, "-1");
			materialItemIdList.set(position, "-1");
			materialItemNameList.set(position, "");
			typeAmountList.set(position, "-1");
			materialItemPriceList.set(position, "-1");


			positions.set(parentPosition, positionList);
			materialItemIds.set(parentPosition, materialItemIdList);
			materialItemNames.set(parentPosition, materialItemNameList);
			typeAmounts.set(parentPosition, typeAmountList);
			materialItemPrice.set(parentPosition, materialItemPriceList);


			adapterData.get(parentPosition)
			        .getFoodMaterialItems()
			        .get(position)
			        .setSelected(false); //초기화
			menuCustomAdapter2.notifyDataSetChanged();

			int id = v3.getId();
			addData.remove(id);

			addItemAdapter.notifyDataSetChanged();

			//계산 로직 조정
			calPrice();
		}
	};
}
