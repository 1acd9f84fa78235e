/*
 * Shows the shopping cart as a list of rows, one per Cart, with the product image, name, store,
 * chosen options, customised ingredients, quantity and line price. onCreateViewHolder inflates a
 * row and stores the parent context in mContext, which onBindViewHolder and the click handlers
 * then use for strings, image loading, alerts and the total-price callback. The plus and minus
 * buttons change the bound Cart object in place, redraw that row's count and price, and call
 * MyCartActivity.calTotalOrderPrice, so the host context must be that activity. Delete clicks and
 * row clicks go to listeners the caller sets on the adapter.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.model.Cart;
import kr.co.talteren.android.model.FoodMaterial;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.model.FoodOptItem;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    /**
     * One listener is shared by every row's delete button and is read while a row is bound, so set
     * it before data arrives; rows bound earlier keep whatever was here then, including null.
     */
    private View.OnClickListener deleteListener;
    /**
     * May be null, in which case row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    /*데이터 소스*/
    ArrayList<Cart> itemList = new ArrayList<>();

    /*context*/
    Context mContext;

    /*뷰홀더*/
    protected class ViewHolder extends RecyclerView.ViewHolder {
        /*item_my_cart item*/
        public CircleImageView civFood;
        public TextView tvFoodName;
        public TextView tvStoreName;
        public TextView tvCustomizing;
        public ImageButton ibCartDelete;

        /*옵션 가격표시*/
        public TextView tvPriceOption;

        /*기존 상품 옵션 선택*/
        public LinearLayout llAddOption;
        public TextView tvAddOption;

        /*커스터마이징 선택*/
        public LinearLayout llCustomizingOption;
        public TextView tvCustomizingOption;

        /*수량 선택*/
        public ImageButton ibMinus;
        public TextView tvQuantityCount;
        public ImageButton ibPlus;
        public TextView tvPrice;

        ViewHolder(Context context, View itemView){
            super(itemView);

            civFood = (CircleImageView) itemView.findViewById(R.id.civFood);
            tvFoodName = itemView.findViewById(R.id.tvFoodName);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvCustomizing = itemView.findViewById(R.id.tvCustomizing);
            ibCartDelete = itemView.findViewById(R.id.ibCartDelete);


            tvPriceOption = itemView.findViewById(R.id.tvPriceOption);
            llAddOption = itemView.findViewById(R.id.llAddOption);
            tvAddOption = itemView.findViewById(R.id.tvAddOption);

            llCustomizingOption = itemView.findViewById(R.id.llCustomizingOption);
            tvCustomizingOption = itemView.findViewById(R.id.tvCustomizingOption);

            ibMinus= itemView.findViewById(R.id.ibMinus);
            tvQuantityCount= itemView.findViewById(R.id.tvQuantityCount);
            ibPlus= itemView.findViewById(R.id.ibPlus);
            tvPrice= itemView.findViewById(R.id.tvPrice);

            /*상품 선택*/
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Asks for the position at tap time rather than keeping the bind-time one, so
                    // it still points at the right Cart after inserts or removals; NO_POSITION
                    // means the row is being removed or laid out and the tap is dropped.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Cart item = itemList.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position, item);
                        }
                    }
                }
            });


        }
    }

    /**
     * 뷰홀더
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because onBindViewHolder and the button handlers have no other context;
        // binding always follows creation of at least one holder, so mContext is set by then.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.item_my_cart,parent,false);

        ViewHolder vh = new ViewHolder(mContext, itemView);

        return vh;
    }

    /**
     * 바인드
     * @param holder
     * @param position
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Cart object itself is bound, not a copy, so the quantity handlers below change the
        // same object the list holds.
        Cart cart = itemList.get(position);

        /*이미지*/
        String image_uri = cart.getImage_uri();
        String url = "";

        // An empty path or the literal text "null" counts as no image, and no load is started;
        // otherwise the stored path is appended to the shop host and loaded with ic_img_product as
        // the fallback.
        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
            url = "https://www.shop.example"+image_uri;
            GlideManager.load_fallback(mContext, url, holder.civFood, R.drawable.ic_img_product);
        }

        /*상품명*/
        String food_name = cart.getFood_name();
        holder.tvFoodName.setText(food_name);

        /*장바구니 삭제 버튼*/
        cart.setPosition(position);
        // The delete listener receives only the clicked View, so the Cart, with the position it
        // had at this bind, rides along as the tag for the listener to read.
        holder.ibCartDelete.setTag(cart);
        holder.ibCartDelete.setOnClickListener(deleteListener);

        /*매장명*/
        String store_name = cart.getStore_name();
        holder.tvStoreName.setText(store_name);

        /*커스터마이징 여부의 값에 따른 보여주기*/
        String isCustomizing = cart.getCustom_yn();
        // Exact, case-sensitive match on "Y"; a null flag falls to the hidden branch because
        // equals is called on the literal.
        if("Y".equals(isCustomizing)){
            holder.tvCustomizing.setVisibility(View.VISIBLE);
        }else{
            holder.tvCustomizing.setVisibility(View.GONE);
        }

        View rootView = holder.itemView;

        /*단가*/
        int result_price = cart.getPrice();

        /*주문 수량*/
        int amount = cart.getAmount();

        /*금액*/
        int total_price = cart.getTotal_price();

        /*기존상품 옵션*/
        String opt_name = cart.getOpt_name();
        int opt_price = cart.getOpt_price();
        // Text is cleared when there is no option name, so a rebound row never keeps an older
        // option label.
        if(StringUtils.isNotEmpty(opt_name)){
            holder.tvPriceOption.setText(opt_name + "(" + TalterenNumberUtil.replaceComma(opt_price)  + mContext.getString(R.string.won) + ")");
        }else{
            holder.tvPriceOption.setText("");
        }

        /*기존 상품 옵션 목록*/
        ArrayList<FoodOptItem> foodOptItemLIst = cart.getFoodOptItemLIst();
        // Joins every option as name(price won) separated by ", "; for options A priced 500 and B
        // priced 1000 the text becomes A(500 won), B(1000 won) with each price formatted by
        // replaceComma. A null or empty list hides the whole option row.
        if(foodOptItemLIst != null && foodOptItemLIst.size() > 0){
            holder.llAddOption.setVisibility(View.VISIBLE);

            String optText = "";
            for (int i = 0; i < foodOptItemLIst.size(); ++i) {
                FoodOptItem buyFoodOptItem = foodOptItemLIst.get(i);

                String food_opt_item_name  = buyFoodOptItem.getFood_opt_item_name();
                String food_opt_item_price = buyFoodOptItem.getFood_opt_item_price();

                if(optText.length() > 0){
                    optText = optText + ", ";
                }
                optText += food_opt_item_name+"(" + TalterenNumberUtil.replaceComma(food_opt_item_price) + mContext.getString(R.string.won) + ")";
            }
            holder.tvAddOption.setText(optText);
        }else{
            holder.llAddOption.setVisibility(View.GONE);
        }

        /*커스터마이징 목록*/
        holder.llCustomizingOption.setVisibility(View.GONE);
        // Hidden first and shown only at the end if some text was built, so every path that adds
        // nothing leaves it hidden. This flag is compared ignoring case, unlike custom_yn above.
        if(StringUtils.isNotEmpty(cart.getCustom_making_yn())
                && cart.getCustom_making_yn().equalsIgnoreCase("Y")){
            ArrayList<FoodMaterial> foodMaterialLIst = cart.getFoodMaterialLIst();
            if(foodMaterialLIst != null){
                String customizingOptText = "";
                for (int i = 0; i < foodMaterialLIst.size(); ++i) {
                    FoodMaterial buyFoodMaterial = foodMaterialLIst.get(i);
                    /*재료 아이템*/
                    ArrayList<FoodMaterialItem> foodMaterialItems = buyFoodMaterial.getFoodMaterialItems();
                    for (int j = 0; j < foodMaterialItems.size(); ++j) {
                        FoodMaterialItem buyFoodMaterialItem = foodMaterialItems.get(j);
                        String material_item_name = buyFoodMaterialItem.getMaterial_item_name();
                        String default_price = buyFoodMaterialItem.getMaterial_item_price();
                        // default_cnt is how many of this ingredient the cart item holds; zero or
                        // less skips it entirely.
                        int default_cnt = buyFoodMaterialItem.getDefault_cnt();

                        /*내 재료 조합에 없는 아이템은 보이지 않는다*/
                        if(default_cnt <= 0 ) {
                            continue;
                        }

                        // The separator is added before every entry except the first, judged by
                        // whether any text exists yet, so skipped ingredients never leave a stray
                        // comma.
                        if(customizingOptText.length() > 0){
                            customizingOptText = customizingOptText + ", ";
                        }

                        customizingOptText += material_item_name+"(" + TalterenNumberUtil.replaceComma(default_price) + mContext.getString(R.string.won) + ")";

                        /*2개 이상이면 수량 표시*/
                        if(default_cnt > 1){
                            // The count goes after the closing bracket, so an ingredient with
                            // count 2 reads name(price won)x2, while a count of 1 shows no
                            // multiplier.
                            customizingOptText = customizingOptText + "x"+default_cnt;
                        }
                        int buyMaterial_price = Integer.parseInt(default_price);

                    }
                }

                // True only when at least one ingredient across all material groups had a count
                // above zero.
                if(StringUtils.isNotEmpty(customizingOptText)){
                    holder.llCustomizingOption.setVisibility(View.VISIBLE);
                    holder.tvCustomizingOption.setText(customizingOptText);
                }
            }
        }

        // Looked up from the row view rather than through the holder fields; both reach the same
        // TextViews in item_my_cart.
        TextView tvQuantityCount = (TextView) rootView.findViewById(R.id.tvQuantityCount);
        tvQuantityCount.setText(String.valueOf(amount));

        TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
        // Shows the stored total_price as given; it is only recomputed from price and amount when
        // a plus or minus button is pressed.
        tvPrice.setText(TalterenNumberUtil.replaceComma(total_price) + mContext.getString(R.string.won));

        // Captures this bind's cart and rootView; rebinding the row installs a new listener, so a
        // press always acts on the Cart bound most recently.
        holder.ibMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cnt = cart.getAmount() - 1;

                // One is the lowest allowed amount; at amount 1 the press shows the minimum-count
                // alert and changes nothing.
                if (cnt < 1){
                    Utils.alert(mContext, mContext.getString(R.string.label_minimum_order_count));
                }else {
                    int price = cart.getPrice();
                    // The line total is recomputed as unit price times the new count, for example
                    // price 3000 and amount 3 going down to 2 gives 6000.
                    int total_price = price * cnt;

                    // Amount and total are written back into the list's Cart before the views are
                    // refreshed, so calTotalOrderPrice sees the new values.
                    cart.setAmount(cnt);
                    cart.setTotal_price(total_price);

                    /*변경된 수량*/
                    TextView tvQuantityCount = (TextView) rootView.findViewById(R.id.tvQuantityCount);
                    tvQuantityCount.setText(String.valueOf(cart.getAmount()));

                    /*변경된 가격 반영*/
                    TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
                    tvPrice.setText(TalterenNumberUtil.replaceComma(cart.getTotal_price())+mContext.getString(R.string.won));
                }

                ((MyCartActivity)mContext).calTotalOrderPrice();
            }
        });

        // No upper limit is checked; for price 3000 and amount 2, a press gives amount 3 and total
        // 9000, then the view and the activity's order total are refreshed.
        holder.ibPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cnt = cart.getAmount() + 1;
                int price = cart.getPrice();
                int total_price = price * cnt;

                cart.setAmount(cnt);
                cart.setTotal_price(total_price);

                /*변경된 수량*/
                TextView tvQuantityCount = (TextView) rootView.findViewById(R.id.tvQuantityCount);
                tvQuantityCount.setText(String.valueOf(cart.getAmount()));

                /*변경된 가격 반영*/
                TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
                tvPrice.setText(TalterenNumberUtil.replaceComma(cart.getTotal_price())+mContext.getString(R.string.won));

                ((MyCartActivity)mContext).calTotalOrderPrice();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the live list, which setArrayData may have replaced with the caller's own list.
        return itemList.size();
    }

    /**
     * 데이터 변경
     * @param arrayData
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setArrayData(ArrayList<Cart> arrayData){
        // Keeps the caller's list itself, so later addArrayData or clearArrayData calls also
        // change that list, and changes the caller makes show up here.
        itemList = arrayData;
        notifyDataSetChanged();
    }

    /**
     * 아이템 추가
     * @param arrayData
     */
    public void addArrayData(ArrayList<Cart> arrayData){
        // Taken before adding, so the new items' range starts where the old list ended.
        int startPosition = getItemCount();
        itemList.addAll(arrayData);

        // Notifies only the appended range so rows already on screen are not rebound.
        notifyItemRangeInserted(startPosition, arrayData.size());
    }

    /**
     * Returns the live backing list holding any quantities changed by the buttons, not a snapshot.
     */
    public ArrayList<Cart> getItemList(){
        return itemList;
    }

    /**
     * 아이템 초기화
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearArrayData(){
        // Empties the shared list in place, which also empties a list passed in through
        // setArrayData.
        itemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Must be called before the rows are bound to reach every delete button.
     */
    public void setDeleteClickListener(View.OnClickListener listener){
        deleteListener = listener;
    }

    /**
     * 데이터셋 클릭
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    /**
     * 아이템 클릭
     */
    public interface OnItemClickListener{
        /**
         * Receives the tapped row view, its current adapter position and the Cart at that
         * position.
         */
        void onItemClick(View v, int position, Cart cart);
    }

    @Override
    public int getItemViewType(int position){
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for, and every row gets its own inflated layout.
        return position;
    }
}
