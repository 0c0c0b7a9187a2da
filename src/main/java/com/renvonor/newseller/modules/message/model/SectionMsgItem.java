/*
 * Wraps one MsgItem.MsgBean as a row of a sectioned list, or builds a header row that carries only
 * its header text.
 */
package com.renvonor.newseller.modules.message.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionMsgItem extends SectionEntity<MsgItem.MsgBean>{
    public SectionMsgItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMsgItem(MsgItem.MsgBean msgItem) {
        super(msgItem);
    }
}
