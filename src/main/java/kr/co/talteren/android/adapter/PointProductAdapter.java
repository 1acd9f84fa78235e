/*
 * Lists PointProduct charge options as item_point_product rows, each with a selected-state check
 * image and point and bonus amounts. replaceComma formats both amounts. The check follows
 * item.isCheck at bind time, and this adapter never changes that flag. A row tap only goes to the
 * OnItemClickListener with its position and item, so the check shown changes only when the list
 * data changes and rows are bound again.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.PointProduct;
import kr.co.talteren.android.utils.TalterenNumberUtil;

/**
 * 셀포인트 / 충전하기 - 상품
 *
 */
public class PointProductAdapter extends RecyclerView.Adapter<PointProductAdapter.ViewHolder> {

    Context mContext;

    ArrayList<PointProduct> itemList = new ArrayList<>();

    // The listeners
    private CompoundButton.OnCheckedChangeListener checkClickListener;
    private View.OnClickListener nextClickListener;
    private OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_point_product, parent, false);

        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PointProduct item = itemList.get(position);

        // The check image's selected state mirrors isCheck, set on every bind so reused views do
        // not keep an old state.
        holder.checkIV.setSelected(item.isCheck);
        // The point number becomes a String before replaceComma, and the result is followed by "P
        // 충전".
        holder.product1TV.setText(TalterenNumberUtil.replaceComma(String.valueOf(item.point)) + "P 충전");
        // The bonus line starts with " + " so it reads as an add-on to the charge line.
        holder.product2TV.setText(" + " + TalterenNumberUtil.replaceComma(String.valueOf(item.bonus)) + "P 적립");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<PointProduct> datas) {
        // Keeps the caller's list object, so clearArrayData later empties that same list.
        itemList = datas;
        notifyDataSetChanged();
    }

    public ArrayList<PointProduct> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setCheckClickListener(CompoundButton.OnCheckedChangeListener listener) {
        checkClickListener = listener;
    }
    public void setNextClickListener(View.OnClickListener listener) {
        nextClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, final int position, final PointProduct item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position; onCreateViewHolder ignores the value.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIV;
        public TextView product1TV;
        public TextView product2TV;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);

            checkIV = itemView.findViewById(R.id.checkIV);
            product1TV = itemView.findViewById(R.id.product1TV);
            product2TV = itemView.findViewById(R.id.product2TV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The NO_POSITION check skips taps on holders that are unbound or waiting for
                    // an update.
                    final int position = getBindingAdapterPosition();
                    if(position != RecyclerView.NO_POSITION){
                        PointProduct item = itemList.get(position);
                        if(itemClickListener != null) itemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
