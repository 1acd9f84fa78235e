/*
 * Shows the signed-in member's cart as a paged list and loads the next page from the server when
 * the list is scrolled to its bottom. The member can delete one entry, empty the cart, or go on to
 * order. cart_list fills the adapter and also builds five parallel lists of default material
 * selections, which CardOrder packs into a CustomOrder for the order screen. The order button
 * first asks the server through cart_check_change whether any food has changed, and only an answer
 * other than "Y" leads on to CardOrder. Deletes change the adapter only after the server answers
 * "ok", and the total at the bottom is recomputed from the adapter after each load or delete. When
 * the order screen returns RESULT_OK this screen finishes, and finish reports RESULT_OK to its
 * caller.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.activity.tab4.OrderDeliveryGalaxiaActivity;
import kr.co.talteren.android.adapter.CartAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyCartBinding;
import kr.co.talteren.android.model.Cart;
import kr.co.talteren.android.model.CustomOrder;
import kr.co.talteren.android.model.FoodMaterial;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.model.FoodOptItem;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 장바구니 목록
 *
 */

public class MyCartActivity extends RootActivity
{
	public static final int REQUEST_CART = 1234;

	private ActivityMyCartBinding binding;


	private Context mContext;
	/**
	 * Read once in onCreate from preferences and sent with every request this screen makes.
	 */
	private String member_id;
	/**
	 * The page last requested or received. The scroll listener raises it, each successful list
	 * response overwrites it with the server's "page", and a failed later-page request lowers it
	 * back by one.
	 */
	private int page = 1;
	/**
	 * Taken from the server's "totalPage". While it is not greater than page, the scroll listener
	 * requests nothing more.
	 */
	private int totalPage = 1;
	/**
	 * Replaced with a new list at every cart_list call, so it holds only the entries parsed from
	 * the latest response before they go to the adapter.
	 */
	private ArrayList<Cart> cartList = new ArrayList<>();
	/**
	 * True from the moment a list request is sent until the handler's onFinish, which blocks the
	 * scroll listener from starting a second request.
	 */
	private boolean isLoading = false;
	private final CartAdapter cartAdapter = new CartAdapter();
	/**
	 * Taken from the starting intent and passed unchanged to the order screen.
	 */
	private String table_id;
	/**
	 * These five fields hold one inner list per food material of each loaded cart entry, in load
	 * order, so inner list i of each describes the same material. Within one inner list, index k
	 * of all five describes the same default-selected item.
	 */
	private final List<List<String>> positions = new ArrayList<>();
	private final List<List<String>> materialItemIds = new ArrayList<>();
	private final List<List<String>> materialItemNames = new ArrayList<>();
	private final List<List<String>> typeAmounts = new ArrayList<>();
	private final List<List<String>> materialItemPrice = new ArrayList<>();
	/**
	 * Expects the clicked view's tag to be that row's Cart. Views with no tag and carts with no id
	 * are ignored. Otherwise it asks for confirmation, then calls cart_del with the cart's id and
	 * the position stored on the Cart.
	 */
	private final View.OnClickListener deleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Cart tag = (Cart) view.getTag();
			if (tag == null) {
				return;
			}
			if (tag.getId() != null) {
				// Both values are captured when the dialog opens, so cart_del removes the row at
				// the index the Cart carried at that moment.
				final int position = tag.getPosition();
				final String cart_id = tag.getId();
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(getString(R.string.label_alert_msg1)).setCancelable(false).setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				}).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						cart_del(cart_id, position);
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	};
	/**
	 * Read from the starting intent and forwarded to the order screen with table_id.
	 */
	private boolean is_from_qr_scan = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityMyCartBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// An unset preference is sent as it comes back; nothing here checks it before the
		// requests.
		member_id = PrefUtils.getStringPreference(mContext, "member_id");

		Intent intent_table_id = getIntent();
		table_id = intent_table_id.getStringExtra("table_id");
		is_from_qr_scan = intent_table_id.getBooleanExtra("is_from_qr_scan",false);

		binding.myTopTitle.setTitleName(getString(R.string.label_my_cart));
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back,new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// finish also sets RESULT_OK, so this call repeats what finish does anyway.
				setResult(RESULT_OK);
				finish();
			}
		});

		// Clears the whole cart only after a "yes" answer. The dialog is cancelable, so dismissing
		// it deletes nothing.
		binding.myTopTitle.setRightTextBtn(getString(R.string.init),new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(getString(R.string.alert_cart_init));
				builder.setCancelable(true);


				builder.setPositiveButton(mContext.getString(R.string.label_alert_yes), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						cart_all_del();
						dialog.cancel();
					}

				});

				builder.setNegativeButton(getString(R.string.label_alert_no), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}

				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		// 1 = vertical orientation
		LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(mContext, 1, false);
		binding.recyclerView.setLayoutManager(linearLayoutManagerWrapper);
		// The delete listener is attached before the adapter is set, so every row it binds can
		// reach it.
		cartAdapter.setDeleteClickListener(deleteListener);
		binding.recyclerView.setAdapter(cartAdapter);
		binding.recyclerView.scrollToPosition(0);
		binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View view, int i, int i1, int i2, int i3) {
				// canScrollVertically(1) is false once the list is at its bottom. page is raised
				// before the request, and the request sends that value. While a page is loading,
				// further scroll events ask for nothing.
				if(!view.canScrollVertically(1) && totalPage > page && !isLoading){
					page++;
					cart_list(false);
				}

			}
		});

		cartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position, Cart item) {

			}
		});


		// Ordering is not started directly: the server is first asked whether any food in the cart
		// has changed.
		binding.btnOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cart_check_change();
			}
		});


		// The first load runs with clear set, which resets paging and the material lists before
		// page 1 is requested.
		cart_list(true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Checks that every entry comes from one store, totals the entries and starts the order
	 * screen. Adjacent store names are compared, and equal names chain across the list, so any two
	 * different stores stop the order. For stores A, A, B the pair at indexes 1 and 2 differs, so
	 * an alert is shown and nothing is ordered.
	 */
	private void CardOrder() {

		ArrayList<Cart> partProxyList;

		partProxyList = cartAdapter.getItemList();

		if (partProxyList.size() > 0) {
			// The loop stops one short of the end because each step reads entry i + 1.
			for (int i = 0; i < partProxyList.size() - 1; i++) {
				if (!partProxyList.get(i).getStore_name().equals(partProxyList.get(i + 1).getStore_name())) {
					Utils.alert(mContext, getString(R.string.alert_avail_only_one_store));
					return;
				}

			}
			// Prices and amounts are summed over the adapter's entries. getTotal_price is each
			// entry's line total, so priceTotal is the cart total.
			int size = partProxyList.size();
			int priceTotal = 0;
			int amountTotal = 0;
			String first = "";
			ArrayList<String> cartIds = new ArrayList<>();
			ArrayList<Integer> cartAmounts = new ArrayList<>();
			ArrayList<Integer> cartPrices = new ArrayList<>();
			for (int i = 0; i < partProxyList.size(); i++) {
				Cart m = partProxyList.get(i);
				priceTotal += m.getTotal_price();
				amountTotal += m.getAmount();
				if (i == 0) {
					first = m.getFood_name();
				}
				cartIds.add(m.getId());
				cartAmounts.add(m.getAmount());
				cartPrices.add(m.getTotal_price());
			}
			String cartFoodName = "";
			if (size > 1) {
				// With three entries and first food "A", the label is "A 외 2건". A single entry
				// uses its name alone.
				cartFoodName = first + " 외 " + (size - 1) + "건";
			} else {
				cartFoodName = first;
			}

			Intent intentOrder = new Intent(mContext, OrderDeliveryGalaxiaActivity.class);
			// The id, amount and price lists are filled in the same loop, so index i of each
			// refers to the same adapter entry.
			intentOrder.putExtra("cart_ids", cartIds);
			intentOrder.putExtra("cart_amount", cartAmounts);
			intentOrder.putExtra("cart_price", cartPrices);
			// Store id and name come from the first entry, which stands for all of them after the
			// check above.
			intentOrder.putExtra("store_id", partProxyList.get(0).getStore_id());
			intentOrder.putExtra("table_id", table_id);
			intentOrder.putExtra("is_from_qr_scan", is_from_qr_scan);
			intentOrder.putExtra("store_name", partProxyList.get(0).getStore_name());
			intentOrder.putExtra("totalCount", amountTotal);
			intentOrder.putExtra("totalPrice", priceTotal);
			intentOrder.putExtra("menuName", cartFoodName);
			intentOrder.putExtra("pay_division", "C");
			// Carries the five material lists exactly as cart_list built them across every page
			// loaded so far.
			CustomOrder customOrder = new CustomOrder();

			customOrder.setPositions(positions);
			customOrder.setMaterialItemIds(materialItemIds);
			customOrder.setMaterialItemNames(materialItemNames);
			customOrder.setTypeAmounts(typeAmounts);
			customOrder.setMaterialItemPrice(materialItemPrice);
			intentOrder.putExtra("customOrder", customOrder);



			// onActivityResult matches this request code 1000 and closes the cart when the order
			// screen returns RESULT_OK.
			startActivityForResult(intentOrder, 1000);
		}
		else {
			// Reached when the adapter holds no entries.
			Utils.alert(mContext, getString(R.string.label_empty_cart));
		}

	}

	/**
	 * 장바구니 목록(cart_index)
	 */
	private void cart_list(final boolean clear)
	{

		// Requests one page of the member's cart and converts each entry, with its options and
		// materials, into a Cart. With clear set, page 1 is requested and the adapter's list is
		// replaced. Without it, the current page is requested and the result is appended.
		TalterenLog.e("팔로잉 목록(friend_index2)");
		cartList = new ArrayList<>();
		if(clear) {
			page = 1;
			// totalPage is 0 until the response arrives, so the scroll listener cannot request
			// another page in the meantime. The order's material lists are rebuilt from page 1.
			totalPage = 0;
			positions.clear();
			materialItemIds.clear();
			materialItemNames.clear();
			typeAmounts.clear();
			materialItemPrice.clear();
		}
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// Sends the page held at call time: 1 after a clear, or the value the scroll listener just
		// raised.
		params.put("page",page);
		TalterenLog.e(params.toString());

		// Set before the request, and cleared in onFinish, which the handler calls after success
		// or failure alike.
		isLoading = true;
		CartAction.cart_index(params, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
				isLoading = false;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				TalterenLog.e(response.toString());

				JSONArray list;

				// Any JSONException inside the loop skips the adapter update and the total for
				// this whole response, because the catch is outside the loop.
				try {
					// The server's page and totalPage replace the local values that the scroll
					// listener compares.
					page = response.getInt("page");
					totalPage = response.getInt("totalPage");

					list = response.getJSONArray("list");
					TalterenLog.e("list size : " + list.length());
					// An empty later page leaves the adapter unchanged; an empty first page empties it.
					if (list.length() > 0 || clear) {
						for (int i = 0; i < list.length(); i++) {
							JSONObject obj = (JSONObject) list.get(i);
							Cart c = new Cart();

							JSONObject objCart = obj.getJSONObject("Cart");
							int price = objCart.getInt("price");
							int amount = objCart.getInt("amount");
							c.setId(objCart.getString("id"));
							c.setAmount(amount);
							// The server's price is the line total, and the unit price comes from
							// integer division. Price 9000 with amount 3 gives 3000, while price
							// 10000 with amount 3 gives 3333.
							c.setPrice(price / amount);
							c.setTotal_price(price);
							c.setStore_id(objCart.getString("store_id"));
							c.setCart_food_id(objCart.getJSONObject("CartFood").getString("id"));
							c.setStore_name(objCart.getJSONObject("Store").getString("store_name"));

							JSONObject objFood = objCart.getJSONObject("Food");
							// getString throws JSONException when a key is missing, so food_name
							// and custom_food_name must be present even when empty. Empty values
							// leave the Cart's fields unset.
							if (StringUtils.isNotEmpty(objFood.getString("food_name"))) {
								c.setFood_name(objFood.getString("food_name"));
							}
							if (StringUtils.isNotEmpty(objFood.getString("custom_food_name"))) {
								c.setCustom_Food_name(objFood.getString("custom_food_name"));
							}

							c.setCustom_yn(objFood.getString("custom_yn"));
							c.setCustom_making_yn(objFood.getString("custom_making_yn"));
							c.setImage_uri(objFood.getString("image_uri"));

							JSONObject objPriceOpt = objCart.getJSONObject("FoodPriceOpt");
							c.setOpt_name(objPriceOpt.getString("opt_name"));
							c.setOpt_price(objPriceOpt.getInt("opt_price"));
							JSONObject foodOpt;
							ArrayList<FoodOptItem> foodOptItemList = new ArrayList<>();
							JSONArray arrayOpt = objCart.getJSONArray("FoodOpt");

							for (int z = 0; z < arrayOpt.length(); z++) {
								// An option element that is not a JSONObject throws
								// ClassCastException and is skipped; the other options are still
								// kept.
								try {
									foodOpt = ((JSONObject) arrayOpt.get(z)).getJSONObject("FoodOptItem");
									FoodOptItem foo = new FoodOptItem();
									foo.setId(foodOpt.getInt("id"));
									foo.setFood_opt_id(foodOpt.getInt("food_opt_id"));
									foo.setFood_opt_item_name(foodOpt.getString("food_opt_item_name"));
									foo.setFood_opt_item_price(foodOpt.getString("food_opt_item_price"));
									foodOptItemList.add(foo);
								} catch (ClassCastException e) {
									;
								}
							}

							c.setFoodOptItemList(foodOptItemList);

							ArrayList<FoodMaterial> foodMaterialList = new ArrayList<>();
							JSONArray arrayMaterial = objFood.getJSONArray("FoodMaterial");
							for (int j = 0; j < arrayMaterial.length(); j++) {
								JSONObject obj1 = (JSONObject) arrayMaterial.get(j);
								FoodMaterial foodmaterial = new FoodMaterial();
								foodmaterial.setId(obj1.getString("id"));
								foodmaterial.setFood_id(obj1.getString("food_id"));
								foodmaterial.setMaterial_name(obj1.getString("material_name"));
								ArrayList<FoodMaterialItem> foodMaterialItemList = new ArrayList<>();
								JSONObject foodMaterialItem;
								JSONArray arrayMaterialItem = obj1.getJSONArray("FoodMaterialItem");
								// These locals share names with the fields, which is why the
								// fields are reached below through MyCartActivity.this.
								List<String> positions = new ArrayList<>();
								List<String> materialItemIds = new ArrayList<>();
								List<String> materialItemNames = new ArrayList<>();
								List<String> typeAmounts = new ArrayList<>();
								List<String> materialItemPrice = new ArrayList<>();
								for (int z = 0; z < arrayMaterialItem.length(); z++) {

									foodMaterialItem = (JSONObject) arrayMaterialItem.get(z);
									FoodMaterialItem foo = new FoodMaterialItem();
									foo.setId(foodMaterialItem.getString("id"));
									foo.setFood_id(foodMaterialItem.getString("food_id"));
									foo.setFood_material_id(foodMaterialItem.getString("food_material_id"));
									foo.setUse_count(foodMaterialItem.getInt("use_count"));
									foo.setMaterial_item_name(foodMaterialItem.getString("material_item_name"));
									foo.setMaterial_item_intro(foodMaterialItem.getString("material_item_intro"));
									foo.setMaterial_item_total(foodMaterialItem.getString("material_item_total"));
									foo.setMaterial_item_price(foodMaterialItem.getString("material_item_price"));
									foo.setMaterial_image_uri(foodMaterialItem.getString("material_image_uri"));
									foo.setDefault_cnt(foodMaterialItem.getInt("default_cnt"));
									// Each item records its index z within the material and its
									// material's index j within the food.
									foo.setPosition(z);
									foo.setParentPosition(j);
									foodMaterialItemList.add(foo);
									// Only items with a positive default_cnt count as selections.
									// If material j=1 has items with default_cnt 0 and 2, its
									// lists become positions ["1"] and typeAmounts ["2"], holding
									// only the second item's id, name and price.
									if (foodMaterialItem.getInt("default_cnt") > 0) {
										positions.add(String.valueOf(j));
										materialItemIds.add(foodMaterialItem.getString("id"));
										materialItemNames.add(foodMaterialItem.getString("material_item_name"));
										typeAmounts.add(String.valueOf(foodMaterialItem.getInt("default_cnt")));
										materialItemPrice.add(foodMaterialItem.getString("material_item_price"));
									}
								}
								// A material with no items gets no item list set.
								if (foodMaterialItemList.size() > 0) {
									foodmaterial.setFoodMaterialItems(foodMaterialItemList);
								}
								foodMaterialList.add(foodmaterial);
								// Each list is appended, so the entries follow the cart items and
								// their materials in list order, page after page. A reload from
								// page 1 clears them first, and CardOrder passes all of them on.
								MyCartActivity.this.positions.add(positions);
								MyCartActivity.this.materialItemIds.add(materialItemIds);
								MyCartActivity.this.materialItemNames.add(materialItemNames);
								MyCartActivity.this.typeAmounts.add(typeAmounts);
								MyCartActivity.this.materialItemPrice.add(materialItemPrice);

							}
							c.setFoodMaterialList(foodMaterialList);
							cartList.add(c);
						}
						// A clear replaces the adapter's list; a later page is appended to it.
						if(clear){
							cartAdapter.setArrayData(cartList);
						}else{
							cartAdapter.addArrayData(cartList);
						}

					}

					// The total is recomputed even when a later page came back empty.
					calTotalOrderPrice();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

            // Lowering page after a failed later-page request lets the next scroll to the bottom
            // ask for that same page again. If page went from 2 to 3 and the request failed, it
            // returns to 2, and the next scroll raises it to 3 again.
            private void error(int statusCode, String error)
            {
                if (!clear && page > 1) page--;
                if (isFinishing() == false)
                {
					Utils.alert(mContext, String.valueOf(statusCode),error);
                }
            }

            // The two overloads receive a text error body or a JSON error body; both end in the
            // same error handling.
            @Override
			public void onFailure(int statusCode, Header[] headers,
								  String errorResponse, Throwable throwable)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

			@Override
			public void onFailure(int statusCode,
								  Header[] headers, Throwable throwable,
								  JSONObject errorResponse)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

		});

	}

	private void cart_del(final String cart_id, final int position)
	{
		// Asks the server to delete one cart entry. On "ok" the row is removed locally, and any
		// other result changes nothing on screen.
		TalterenLog.e("카트 삭제(cart_del)");

		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		params.put("cart_id", cart_id);
		TalterenLog.e(params.toString());

		CartAction.cart_del(params, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				TalterenLog.e(response.toString());

				try {
					//리턴된 결과값 나옴
					String result_check = response.getString("result");

					if(result_check.equals("ok"))
					{
						ToastUtil.show(mContext,getString(R.string.cart_select_del), ToastUtil.Type.GREEN);

                        try {

							// Removes by the position captured when the dialog opened. If that
							// index is outside the adapter's list, the whole list is reloaded from
							// page 1 instead.
							cartAdapter.getItemList().remove(position);
							// Only the removed row is redrawn, so positions stored on the later
							// rows' Cart tags are not renumbered here.
							cartAdapter.notifyItemRemoved(position);


						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
							cart_list(true);
						}
						// Runs after both the local removal and the reload request. A reload
						// computes the total again when its response arrives.
						calTotalOrderPrice();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

            // Unlike the list handler, this one has no page to roll back; it only alerts while the
            // screen is still open.
            private void error(int statusCode, String error)
            {
                if (isFinishing() == false)
                {
					Utils.alert(mContext, String.valueOf(statusCode),error);
                }
            }

            @Override
			public void onFailure(int statusCode, Header[] headers,
								  String errorResponse, Throwable throwable)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

			@Override
			public void onFailure(int statusCode,
								  Header[] headers, Throwable throwable,
								  JSONObject errorResponse)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

		});

	}

	private void cart_all_del()
	{
		// Asks the server to delete every cart entry of the member.
		TalterenLog.e("카트 전체 삭제(cart_all_del)");

		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		TalterenLog.e(params.toString());

		CartAction.cart_all_del(params, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				TalterenLog.e(response.toString());

				try {
					//리턴된 결과값 나옴
					String result_check = response.getString("result");

					if(result_check.equals("ok"))
					{
						ToastUtil.show(mContext,getString(R.string.cart_all_del), ToastUtil.Type.GREEN);
						// The adapter is emptied locally and the list is not requested again.
						cartAdapter.clearArrayData();
					}
					// Runs whether or not the server answered "ok". It sums the adapter's list,
					// which clearArrayData empties.
					calTotalOrderPrice();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

            private void error(int statusCode, String error)
            {
                if (isFinishing() == false)
                {
					Utils.alert(mContext, String.valueOf(statusCode),error);
                }
            }

            @Override
			public void onFailure(int statusCode, Header[] headers,
								  String errorResponse, Throwable throwable)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

			@Override
			public void onFailure(int statusCode,
								  Header[] headers, Throwable throwable,
								  JSONObject errorResponse)
            {
                throwable.printStackTrace();
                String message = throwable.getMessage();
                error(statusCode, message);
            }

		});

	}

	/**
	 * 카트에 변경된 음식이 있는지 체크(cart_check_change)
	 */
	private void cart_check_change()
	{
		// Called from the order button. If the server answers "ok" with change_yn "Y", case
		// ignored, the member is told to clear the cart; otherwise CardOrder runs. A result other
		// than "ok" does nothing.
		TalterenLog.e(" 카트에 변경된 음식이 있는지 체크(cart_check_change)");

		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		TalterenLog.e(params.toString());

		CartAction.cart_check_change(params, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				TalterenLog.e(response.toString());

				try {
					//리턴된 결과값 나옴
					String result_check = response.getString("result");

					if(result_check.equals("ok"))
					{
						String change_yn = response.getString("change_yn");

						if(change_yn.equalsIgnoreCase("Y"))
						{
							// The alert is skipped once the screen is finishing, because a dialog
							// cannot be shown on a finishing activity.
							if(isFinishing() == false) {
								Utils.alert(mContext, getString(R.string.alert_need_clear_cart));
							}
						}
						else
						{
							CardOrder();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, String error)
			{
				if (isFinishing() == false)
				{

					Utils.alert(mContext, String.valueOf(statusCode),error);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String errorResponse, Throwable throwable)
			{
				throwable.printStackTrace();
				String message = throwable.getMessage();
				error(statusCode, message);
			}

			@Override
			public void onFailure(int statusCode,
								  Header[] headers, Throwable throwable,
								  JSONObject errorResponse)
			{
				throwable.printStackTrace();
				String message = throwable.getMessage();
				error(statusCode, message);
			}

		});

	}


	public void calTotalOrderPrice()
	{
		// Entries with line totals of 9000 and 12000 give 21000, which is formatted with
		// TalterenNumberUtil.replaceComma and followed by the currency string.
		int totalOrderPrice = 0;

		// The total sums the adapter's list, which holds every page loaded so far.
		for(int i = 0; i < cartAdapter.getItemList().size(); i++)
		{
			totalOrderPrice += cartAdapter.getItemList().get(i).getTotal_price();
		}

		binding.tvTotalOrderPrice.setText(TalterenNumberUtil.replaceComma(totalOrderPrice)+mContext.getString(R.string.won));


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only the result of the order screen started with request code 1000 is handled here.
		super.onActivityResult(requestCode, resultCode, data);

		// 1000: order screen started from CardOrder
		if (requestCode == 1000 &&
				resultCode == RESULT_OK)
		{
			// A successful order closes the cart, and through the finish override the caller also
			// receives RESULT_OK.
			finish();
		}
	}

	@Override
	public void finish() {
		// Every call to finish, whether from the back button, a completed order or elsewhere,
		// reports RESULT_OK to the caller.
		setResult(RESULT_OK);
		super.finish();
	}
}
