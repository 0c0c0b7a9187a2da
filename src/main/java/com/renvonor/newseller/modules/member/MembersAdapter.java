/*
 * Binds Member objects to members_item rows, each showing a display name, two formatted
 * consumption lines, a date and a portrait loaded with Glide. When the nickname is empty,
 * transferName builds a masked name from the openId.
 */
package com.renvonor.newseller.modules.member;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.member.model.Member;
import com.renvonor.newseller.utils.DateUtils;

public class MembersAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {

    public MembersAdapter() {
        super(R.layout.members_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Member member) {
        String nickName = member.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = transferName(member.getOpenId());
        }
        helper.setText(R.id.member_nickname_tv, nickName);
        Context context = helper.getConvertView().getContext();
        String format = context.getResources().getString(R.string.member_consume_text);
        // The resource format string is filled with the value and then parsed as HTML, so markup
        // in the resource is rendered.
        helper.setText(R.id.member_consume_tv, Html.fromHtml(String.format(format, member.getConNum())))
        ;
        String format2 = context.getResources().getString(R.string.member_consume_text2);
        helper.setText(R.id.member_consume_tv2, Html.fromHtml(String.format(format2, member.getConMoney())))
        ;
        helper.setText(R.id.member_time_tv, DateUtils.toYMD(member.getBeTime()));
        final ImageView imageView = helper.getView(R.id.member_head_iv);
        // If the portrait fails to load, Glide shows vip_toux instead.
        Glide.with(context).load(member.getPortrait())
                .error(R.mipmap.vip_toux)
                .into(imageView);
    }

    /**
     * Keeps the first two and last two characters with four asterisks between them, so "abcdef"
     * becomes "ab****ef". An empty openId, or one of four characters or fewer, gives an empty
     * string and so a blank name.
     */
    private String transferName(String openId) {
        String result = "";
        if (!TextUtils.isEmpty(openId) && openId.length() > 4) {
            String start = openId.substring(0, 2);
            String end = openId.substring(openId.length() - 2, openId.length());
            result = start + "****" + end;
        }
        return result;
    }
}
