/*
 * Shows a list of Box cells in a RecyclerView and records where each cell sits on screen. setBoxes
 * replaces the data and clears the stored positions. onBindViewHolder sets the side and corner
 * views from the Box flags, then posts a task that reads the cell's window location and stores it
 * in indexList at the cell's adapter position. When the task for the final position runs, the
 * OnChanged listener receives the whole list.
 */
package com.welmedex.HyperactivityPatient.game;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyItemViewHolder> {

	/**
	 * The adapter's own list: setBoxes copies the elements in with addAll, so later changes to the
	 * caller's list do not reach the adapter until setBoxes is called again.
	 */
	private List<Box> boxes = new ArrayList<>();

	private OnPointClick onPointClick;

	public void setOnPointClick(OnPointClick onPointClick) {
		this.onPointClick = onPointClick;
	}

	public interface OnPointClick{
		public void OnPointClick(int[] point);
	}
	/**
	 * The listener is handed indexList itself, not a copy, so its entries go on changing as later
	 * binds run.
	 */
	public interface OnChanged{
		public void onChanged(List<int[]> indexList);
	}
	private OnChanged mOnChanged;

	public void setOnChanged(OnChanged mOnChanged) {
		this.mOnChanged = mOnChanged;
	}

	public MyAdapter(Context context) {
		this.context = context;
	}

	private Context context;

	public void setBoxes(List<Box> boxes) {
		this.boxes.clear();
		// Positions are cleared along with the data because each entry is keyed by adapter
		// position; otherwise old entries would be reported as the locations of the new cells.
		indexList.clear();
		this.boxes.addAll(boxes);
		// Rebinding the shown cells refills indexList through the posted tasks in
		// onBindViewHolder.
		notifyDataSetChanged();
	}



	/**
	 * Window coordinates as {x, y} pairs, stored at each cell's adapter position.
	 */
	private List<int[]> indexList = new ArrayList<>();

	@Override
	public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.itemlayout, null);
		MyItemViewHolder holder = new MyItemViewHolder(view);
		return holder;
	}


	@Override
	public void onBindViewHolder(MyItemViewHolder holder, final int position) {
		Box box = boxes.get(position);
		// A side is drawn only when closed. An open side hides both of its views.
		if (!box.isToLeft()) {
			// On a closed side one_left picks the view, and the other view is hidden explicitly
			// because a recycled holder may still be showing it from an earlier cell.
			if (box.isOne_left()) {
				holder.left_one.setVisibility(View.VISIBLE);
				holder.left_half.setVisibility(View.INVISIBLE);
			} else {
				holder.left_one.setVisibility(View.INVISIBLE);
				holder.left_half.setVisibility(View.VISIBLE);
			}
		} else {
			// INVISIBLE rather than GONE keeps each view's layout space, so hiding one side does
			// not move the other views in the cell.
			holder.left_one.setVisibility(View.INVISIBLE);
			holder.left_half.setVisibility(View.INVISIBLE);
		}
		if (!box.isToRight()) {
			if (box.isOne_right()) {
				holder.right_one.setVisibility(View.VISIBLE);
				holder.right_half.setVisibility(View.INVISIBLE);
			} else {
				holder.right_one.setVisibility(View.INVISIBLE);
				holder.right_half.setVisibility(View.VISIBLE);
			}
		} else {
			holder.right_one.setVisibility(View.INVISIBLE);
			holder.right_half.setVisibility(View.INVISIBLE);
		}
		if (!box.isToUp()) {
			if (box.isOne_up()) {
				holder.up_one.setVisibility(View.VISIBLE);
				holder.up_half.setVisibility(View.INVISIBLE);
			} else {
				holder.up_one.setVisibility(View.INVISIBLE);
				holder.up_half.setVisibility(View.VISIBLE);
			}
		} else {
			holder.up_one.setVisibility(View.INVISIBLE);
			holder.up_half.setVisibility(View.INVISIBLE);
		}
		if (!box.isToDown()) {
			if (box.isOne_down()) {
				holder.down_one.setVisibility(View.VISIBLE);
				holder.down_half.setVisibility(View.INVISIBLE);
			} else {
				holder.down_one.setVisibility(View.INVISIBLE);
				holder.down_half.setVisibility(View.VISIBLE);
			}
		} else {
			holder.down_one.setVisibility(View.INVISIBLE);
			holder.down_half.setVisibility(View.INVISIBLE);
		}
		// Corner markers are switched on when needed and off otherwise.
		if(box.isNeed_topleft()){
			holder.top_left.setVisibility(View.VISIBLE);
		} else {
			holder.top_left.setVisibility(View.INVISIBLE);
		}
		if(box.isNeed_topright()){
			holder.top_right.setVisibility(View.VISIBLE);
		} else {
			holder.top_right.setVisibility(View.INVISIBLE);
		}
		if(box.isNeed_bottomleft()){
			holder.bottom_left.setVisibility(View.VISIBLE);
		} else {
			holder.bottom_left.setVisibility(View.INVISIBLE);
		}
		if(box.isNeed_bottomright()){
			holder.bottom_right.setVisibility(View.VISIBLE);
		} else {
			holder.bottom_right.setVisibility(View.INVISIBLE);
		}
		
		//回去一个位置列表 遍历定位
		holder.game_rl.post(new Runnable() {
		            @Override
		            public void run() {
		            	// Runs on the UI thread after binding returns, so the location is read
		            	// once the view has been attached and laid out rather than during binding.
		            	int[] locations = new int[2];
		            	holder.game_rl.getLocationInWindow(locations);
		            	// Pads the list with nulls so set(position) works when cells bind out of
		            	// order. For example, if position 3 binds first on an empty list, four
		            	// nulls are added and index 3 is replaced, leaving 0 to 2 null until their
		            	// tasks run.
		            	while (indexList.size() <= position) {
		            		indexList.add(null);
		            	}
		            	indexList.set(position, locations);
						Log.i("xbc", "onBindViewHolder:x "+position+"==="+locations[0]+"========y==="+locations[1]);

						// Fires only when the final position's task runs, so the listener sees
						// whatever earlier tasks have filled in by then; cells not yet bound stay
						// null or past the end of the list.
						if(mOnChanged!=null&&position==boxes.size()-1){
		            		mOnChanged.onChanged(indexList);
						}
		             }
		});
	}

	/**
	 * Returns the same list the tasks write into; an entry is null until its cell has been
	 * measured.
	 */
	public List<int[]> getIndexList(){
		return indexList;
	}

	@Override
	public int getItemCount() {
		return boxes.size();
	}

	public class MyItemViewHolder extends RecyclerView.ViewHolder {
		private RelativeLayout up_one;
		private RelativeLayout down_one;
		private RelativeLayout left_one;
		private RelativeLayout right_one;
		private RelativeLayout left_half;
		private RelativeLayout right_half;
		private RelativeLayout up_half;
		private RelativeLayout down_half;
		
		private RelativeLayout top_left;
		private RelativeLayout top_right;
		private RelativeLayout bottom_left;
		private RelativeLayout bottom_right;
		private RelativeLayout game_rl; //用于位置定位
		private ImageView mypoint;
		public MyItemViewHolder(View itemView) {
			super(itemView);
			game_rl = itemView.findViewById(R.id.game_rl);
			left_one = itemView.findViewById(R.id.left_one);
			right_one = itemView.findViewById(R.id.right_one);
			up_one = itemView.findViewById(R.id.up_one);
			down_one = itemView.findViewById(R.id.down_one);
			left_half = itemView.findViewById(R.id.left_half);
			right_half = itemView.findViewById(R.id.right_half);
			up_half = itemView.findViewById(R.id.up_half);
			down_half = itemView.findViewById(R.id.down_half);
			// The corner fields use the _half_f ids: top_left is left_half_f, top_right is
			// right_half_f, bottom_left is down_half_f and bottom_right is up_half_f.
			// onBindViewHolder switches each one by the Box need_ flag that matches the field's
			// name.
			top_left = itemView.findViewById(R.id.left_half_f);
			top_right = itemView.findViewById(R.id.right_half_f);
			bottom_left = itemView.findViewById(R.id.down_half_f);
			bottom_right = itemView.findViewById(R.id.up_half_f);
			mypoint = itemView.findViewById(R.id.mypoint);
		}

	}

}
