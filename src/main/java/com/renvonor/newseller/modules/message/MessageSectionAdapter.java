/*
 * RecyclerView adapter with two row kinds, date headers and messages. onCreateViewHolder picks the
 * layout and holder from the view type and hands the stored click listener to each message holder.
 * Each holder looks up its views once, at construction.
 */
package com.renvonor.newseller.modules.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvonor.newseller.R;

public class MessageSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Values of viewType that select the date-header holder or the message holder.
	 */
	private static final int TYPE_DATE=0;
	private static final int TYPE_MSG=1;

	private OnItemClickLitener mOnItemClickLitener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		Context context=parent.getContext();
		LayoutInflater mInflater=LayoutInflater.from(context);
		// Stays null for any viewType other than the two handled below.
		RecyclerView.ViewHolder holder=null;

		switch (viewType){
			case TYPE_DATE:
				View view=mInflater.inflate(R.layout.msg_date_item_layout,parent,false);
				holder=new GroupViewholder(view);
				break;
			case TYPE_MSG:
				View viewItem=mInflater.inflate(R.layout.msg_content_item_layout,parent,false);
				// The listener is captured when the holder is created, so setOnItemClickLitener
				// must be called before holders exist for them to see it.
				holder=new ItemViewholder(viewItem,mOnItemClickLitener);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type=getItemViewType(position);
		switch (type){
			case TYPE_DATE:
				GroupViewholder viewholder=(GroupViewholder)holder;
				break;
			case TYPE_MSG:
				break;
		}
	}

	@Override
	public int getItemCount() {
		return 0;
	}

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
		this.mOnItemClickLitener=mOnItemClickLitener;
	}
	/**
	 * Row callbacks that receive the clicked view and its position.
	 */
	public interface OnItemClickLitener
	{
		void onItemClick(View view, int position);
		void onItemLongClick(View view, int position);
	}


	/**
	 * Message row; it registers itself as the click listener of the whole row view.
	 */
	static class ItemViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView titleTv;
		TextView contentTv;
		ImageView msgTypeIv;
		OnItemClickLitener onItemClickLitener;

		public ItemViewholder(View itemView,OnItemClickLitener itemClickLitener) {
			super(itemView);
			this.onItemClickLitener=itemClickLitener;
			itemView.setOnClickListener(this);
			titleTv=itemView.findViewById(R.id.msg_content_title_tv);
			// contentTv is bound to the time view's id, msg_content_time_tv.
			contentTv=itemView.findViewById(R.id.msg_content_time_tv);
			msgTypeIv=itemView.findViewById(R.id.msg_content_iv);
		}

		@Override
		public void onClick(View v) {
			if (onItemClickLitener != null)
			{
			}
		}
	}

	/**
	 * Header row holding a single date text.
	 */
	static class GroupViewholder extends RecyclerView.ViewHolder{

		TextView dateTv;

		public GroupViewholder(View itemView) {
			super(itemView);
			dateTv=itemView.findViewById(R.id.msg_date_tv);
		}
	}
}
