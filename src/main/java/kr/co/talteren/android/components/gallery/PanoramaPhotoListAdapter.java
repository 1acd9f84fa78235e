/*
 * Lists panorama photos in a RecyclerView, one image per row loaded through GlideManager, and
 * reports taps through OnItemClickListener. It has the same data methods and holder click handling
 * as CustomGalleryAdapter but binds no selection state.
 */
package kr.co.talteren.android.components.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.GlideManager;

public class PanoramaPhotoListAdapter extends RecyclerView.Adapter<PanoramaPhotoListAdapter.ViewHolder> {
	private ArrayList<CustomGallery> itemList = new ArrayList<>();
	private ArrayList<CustomGallery> selectItemList = new ArrayList<>();
	private OnItemClickListener itemClickListener;

	private Context mContext;

	protected class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView imgPhoto;

		ViewHolder(Context context, View itemView) {
			super(itemView);
			imgPhoto = itemView.findViewById(R.id.imgPhoto);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is looked up at click time; a tap during a pending layout
					// change reports NO_POSITION and is ignored.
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
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stored for GlideManager during binding; it is set when the first holder is created,
		// before any bind.
		mContext = parent.getContext();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View convertView = inflater.inflate(R.layout.item_panorama_photo, parent, false);
		ViewHolder viewHolder = new ViewHolder(mContext, convertView);

		return viewHolder;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, CustomGallery item);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final CustomGallery icon = itemList.get(position);

		GlideManager.load(mContext, icon.imgPath, holder.imgPhoto);
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	public void setArrayData(ArrayList<CustomGallery> items) {
		// Keeps the caller's list, so later addArrayData or clearArrayData calls change that same
		// list.
		itemList = items;
		notifyDataSetChanged();
	}

	public void addArrayData(ArrayList<CustomGallery> items) {
		// The old size is the first inserted index: 4 items plus 3 new ones notifies (4, 3).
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
		selectItemList = items;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		// Using the position as the view type means a holder is only recycled for the same row.
		return position;
	}
}
