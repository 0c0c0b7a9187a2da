/*
 * Adapts sectioned message data to a list. Header rows show the header text on msg_date_tv. Item
 * rows show the bean's title, its creation time formatted by DateUtils.toHM, and an icon picked by
 * the type given at construction. Every item row in one adapter gets the same icon, because the
 * icon depends only on mType and never on the item.
 */
package com.renvonor.newseller.modules.message;

import android.util.Log;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.message.model.MsgItem;
import com.renvonor.newseller.modules.message.model.SectionMsgItem;
import com.renvonor.newseller.utils.DateUtils;

public class MessageAdapter extends BaseSectionQuickAdapter<SectionMsgItem,
		BaseViewHolder> {
	/**
	 * Holds whichever item was bound last and is overwritten on every convert call.
	 */
	private MsgItem.MsgBean mMessage;
	private final int mType;

	public MessageAdapter(int type, int layoutResId, int sectionHeadResId) {
		super(layoutResId, sectionHeadResId, null);
		mType = type;
	}

	@Override
	protected void convertHead(BaseViewHolder helper, SectionMsgItem item) {
		helper.setText(R.id.msg_date_tv, item.header);
		int layoutPosition = helper.getLayoutPosition();
		Log.d("msg", "newMsgTime-convertHead--Position--" + layoutPosition);
	}

	@Override
	protected void convert(BaseViewHolder helper, SectionMsgItem item) {
		// Each item row is made long-clickable so that a long-click listener set on the adapter
		// can receive the event.
		helper.itemView.setLongClickable(true);
		mMessage = item.t;
		helper.setText(R.id.msg_content_title_tv, mMessage.getTitle());
		helper.setText(R.id.msg_content_time_tv, DateUtils.toHM(mMessage
				.getCreateDate()));
		// Example: type 2 shows the info icon, 3 the order icon, and both 1 and any other value
		// fall to the money icon.
		switch (mType) {
			case  1:
				helper.setImageResource(R.id.msg_content_iv, R.mipmap
						.msg_type_money);
				break;
			case  2:
				helper.setImageResource(R.id.msg_content_iv, R.mipmap
						.msg_type_info);
				break;
			case  3:
				helper.setImageResource(R.id.msg_content_iv, R.mipmap
						.messages_order);
				break;
			default:
				helper.setImageResource(R.id.msg_content_iv, R.mipmap
						.msg_type_money);
				break;
		}
	}
}
