/*
 * Shows a membership cancellation survey as rows of checkboxes, each with an optional free-text
 * field, and keeps the user's answers on the Survey objects themselves. Each ViewHolder remembers
 * the Survey it is bound to; its checkbox and text listeners write into that object, and binding
 * reads the same fields back. The list returned by getItemList therefore holds the current answers
 * after editing.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Survey;

public class MemberShipCancelSurveyAdapter extends RecyclerView.Adapter<MemberShipCancelSurveyAdapter.ViewHolder> {
    Context mContext;
    ArrayList<Survey> itemList = new ArrayList();
    private OnItemClickListener itemClickListener;

    @Override
    public MemberShipCancelSurveyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View view = inflater.inflate(R.layout.item_membership_cancel_survey, parent, false);


        return new MemberShipCancelSurveyAdapter.ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(MemberShipCancelSurveyAdapter.ViewHolder holder, int position) {

        Survey item = itemList.get(position);

        if(item != null) {

            // The question_id is kept as the checkbox's tag next to the visible text.
            holder.cbReason .setTag(item.question_id);
            holder.cbReason .setText(item.contents);

            // The row shows the item's own check and text, so a row made anew shows what was
            // chosen before it scrolled away.
            holder.item = item;
            // This runs after holder.item is assigned, so the change listeners fire on this same
            // Survey and only write its own values back to it, instead of copying them onto the
            // Survey previously bound to this holder.
            holder.cbReason .setChecked(item.checked);
            holder.etReason .setText(item.input_content);

            // Only an exact "Y" shows the text field; when it is hidden it still holds the
            // input_content bound above.
            if(item.input_yn.equals("Y")){

                holder.etReason.setVisibility(View.VISIBLE);

            }else {

                holder.etReason.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Survey> list) {
        // The caller's list object is kept as is, so answers written by the listeners land in the
        // caller's Survey objects.
        this.itemList = list;

        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Survey> list) {

        // The old size marks where the new rows begin, e.g. 4 existing plus 1 new notifies
        // position 4.
        int curSize = getItemCount();
        this.itemList.addAll(list);

        notifyItemRangeInserted(curSize, list.size());
    }

    public ArrayList<Survey> getItemList() {

        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Survey item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so holders are not shared between positions.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbReason;
        public EditText etReason;
        /**
         * The Survey currently bound to this holder; it is null until the first bind, which is why
         * both listeners check it.
         */
        Survey item;


        ViewHolder(Context context, View itemView) {
            super(itemView);


            cbReason = itemView.findViewById(R.id.cbReason);
            etReason = itemView.findViewById(R.id.etReason);

            // The check and the text are written to the bound item as they change, so the
            // reasons stay known while their row is out of view.
            cbReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes to whatever Survey is bound at that moment, including the setChecked
                    // call made during binding.
                    if (item != null) item.checked = isChecked;
                }
            });
            etReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including the setText made during binding, replaces the stored
                    // text with the field's full current content.
                    if (item != null) item.input_content = s.toString();
                }
            });
        }

    }


}
