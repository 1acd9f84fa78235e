/*
 * Shows gallery photos in a RecyclerView, loading each thumbnail through GlideManager and marking
 * picked photos with their 1-based pick order. The host supplies the photo list with setArrayData
 * or addArrayData and a separate ordered selection list with setSelectItemList. Binding reads both
 * lists, and each holder's click listener reports the current position and item back through
 * OnItemClickListener.
 */
package kr.co.talteren.android.components.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.GlideManager;

public class CustomGalleryAdapter extends RecyclerView.Adapter<CustomGalleryAdapter.ViewHolder> {
	private ArrayList<CustomGallery> itemList = new ArrayList<>();
	/**
	 * Ordered picks: a photo's place in this list decides the number drawn on it.
	 */
	private ArrayList<CustomGallery> selectItemList = new ArrayList<>();
	private OnItemClickListener itemClickListener;

	private Context mContext;

	protected class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView imgPhoto;
		public RelativeLayout layoutSelect;
		public TextView tvSelectCount;

		ViewHolder(View itemView) {
			super(itemView);

			imgPhoto = itemView.findViewById(R.id.imgPhoto);
			layoutSelect = itemView.findViewById(R.id.layoutSelect);
			tvSelectCount = itemView.findViewById(R.id.tvSelectCount);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time rather than captured at bind, so it stays
					// right after inserts; a tap during a pending layout change gives NO_POSITION
					// and is ignored.
					int pos = getBindingAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						CustomGallery item = itemList.get(pos);
						if (itemClickListener != null)
							itemClickListener.onItemClick(v, pos, item);
					}
				}
			});
		}
	}

	@Override
	public CustomGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		// Kept for GlideManager in onBindViewHolder, which only runs after a holder has been
		// created.
		mContext = parent.getContext();

		View convertView = inflater.inflate(R.layout.item_custom_gallery, parent, false);
		ViewHolder viewHolder = new ViewHolder(convertView);

		return viewHolder;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, CustomGallery item);
	}

	@Override
	public void onBindViewHolder(CustomGalleryAdapter.ViewHolder holder, final int position) {
		final CustomGallery icon = itemList.get(position);

		GlideManager.load(mContext, icon.imgPath, holder.imgPhoto);
		// The item's own flag is applied first, so a reused view is always either marked or
		// cleared.
		if (icon.isSelected) {
			holder.layoutSelect.setSelected(true);
			holder.tvSelectCount.setText(String.valueOf(icon.count));
		} else {
			holder.layoutSelect.setSelected(false);
			holder.tvSelectCount.setText("");
		}

		// The selection list then overrides that flag, matching on type and id. A photo third in
		// selectItemList gets count 3, and that count is written back into the item itself.
		for(int i =0; i < selectItemList.size(); i++) {
			CustomGallery selectItem = selectItemList.get(i);
			if(selectItem.type == icon.type && selectItem.id.equals(icon.id)) {
				icon.isSelected = true;
				icon.count = i + 1;
				holder.layoutSelect.setSelected(true);
				holder.tvSelectCount.setText(String.valueOf(icon.count));
				break;
			}
		}
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	public void setArrayData(ArrayList<CustomGallery> items) {
		itemList = items;
		notifyDataSetChanged();
	}

	public void addArrayData(ArrayList<CustomGallery> items) {
		// Read before addAll so the inserted range starts at the old size: 10 items plus 5 new
		// ones notifies (10, 5).
		int startIndex = getItemCount();
		itemList.addAll(items);
		notifyItemRangeInserted(startIndex, items.size());
	}

	public ArrayList<CustomGallery> getItemList() {
		return itemList;
	}

	public void clearArrayData() {
		itemList.clear();
		notifyDataSetChanged();
	}

	public ArrayList<CustomGallery> getSelectedItemList() {
		return selectItemList;
	}

	public void setSelectItemList(ArrayList<CustomGallery> items) {
		// Holds the caller's list itself, so the caller's later changes appear at the next bind;
		// nothing is redrawn here.
		selectItemList = items;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Each position is its own view type, so RecyclerView only reuses a holder for the same
	 * position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
}
