/*
 * Binds team members (TeamBean) into rows of the item_expands layout, and opens a member's contact
 * details when a row is tapped. Each getView call reuses or inflates the row, fills avatar,
 * gender, VIP badge, nickname and registration time, then attaches two click handlers. The
 * holder's item click forwards the member's IM account to the optional onItemClickListen callback.
 * The row click asks UrlHandle for the IM friend record and, on a non-empty reply, starts
 * ContactDetailActivity with it. setData swaps the whole list and redraws.
 */
package com.hh.csipsimple.distribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.distribution.Bean.TeamBean;
import com.hh.csipsimple.main.Adapter.BaseListAdapter;
import com.hh.csipsimple.message.activity.ContactDetailActivity;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.util.List;

import org.json.JSONException;

/**
 * 团队Adatper
 */

public class TeamAdapter extends BaseListAdapter<TeamBean> {

    private Context mContext;
    /**
     * Callback given to the two-argument constructor; it receives the tapped member's IM account.
     */
    public interface onItemClickListen{
        void onItemClick(String imAccount);
    }

    public onItemClickListen mListen;
    public TeamAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public TeamAdapter(Context context,onItemClickListen _listen) {
        super(context);
        this.mListen = _listen;
        this.mContext = context;
    }

    boolean isValue;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view is reused only if it is a RelativeLayout holding a ViewHolder tag; a
        // null or other view gets a fresh inflate, and its holder is stored as the tag for the
        // next reuse.
        if (convertView != null && convertView instanceof RelativeLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_expands, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final TeamBean bean = getItem(position);
        holder.setViewVisibility(R.id.avatar,View.VISIBLE);
        holder.setViewVisibility(R.id.gender,View.VISIBLE);
        // Any non-zero user role shows the VIP badge; role 0 hides it.
        holder.setViewVisibility(R.id.isvip,bean.getUserRole()==0? View.GONE: View.VISIBLE);
        // A remote avatar is used only when both the image-domain preference and the member's icon
        // path are non-empty; otherwise the default avatar is shown.
        if (!TextUtils.isEmpty(CsipSharedPreferences.getString("extends_imgdomain",""))&&!TextUtils.isEmpty(bean.getIco())) {
            if (bean.getIco().startsWith("http")){
                holder.setImageByUrl(mContext, R.id.avatar,bean.getIco());
            }else{
                // A relative path is appended to the domain as is, with no separator added, so the
                // stored domain must end where the path begins.
                holder.setImageByUrl(mContext, R.id.avatar, CsipSharedPreferences.getString("extends_imgdomain", "") + bean.getIco());
            }
        } else {
            holder.setImageResource(R.id.avatar, R.mipmap.default_avatar1);
        }
        // Gender "0" selects the boy icon; every other value selects the girl icon.
        if (bean.getGender().equals("0")){
            holder.setImageResource(R.id.gender, R.mipmap.details_boy);
        }else {
            holder.setImageResource(R.id.gender, R.mipmap.details_gril);
        }
        holder.setText(R.id.name, bean.getNick());
        holder.setText(R.id.time, String.format(mContext.getString(R.string.registertime),bean.getRegisterTime()));
        holder.setViewVisibility(R.id.money, View.GONE);
        // With the one-argument constructor mListen stays null, so this click does nothing.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListen!=null){
                    mListen.onItemClick(bean.getImAccount());
                }
            }
        });
        // A new listener is attached on every bind, so a recycled row always opens the member
        // currently shown in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UrlHandle.getIMFriendInfo(mContext, bean.getImAccount(), new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String reslut) throws JSONException {
                        // An empty JSON array or object means no user was found; a toast is shown
                        // and no screen is opened.
                        if (reslut.equals("[]") || reslut.equals("{}")) {
                            ToastHelper.showToast("无法获取该用户信息");
                            return;
                        }

                        ImFriendBean imFriendBean = (ImFriendBean) DataFactory.getInstanceByJson(ImFriendBean.class
                                , reslut);
                        Intent intent = new Intent(mContext, ContactDetailActivity.class);
                        intent.putExtra("friends_info", imFriendBean);
                        // The registration time is formatted the same way as in the row, so the
                        // detail screen shows the same text.
                        intent.putExtra("RegisterTime",String.format(mContext.getString(R.string.registertime),
                                bean.getRegisterTime()));
                        mContext.startActivity(intent);
                    }

                    // Failures are dropped, so a failed lookup gives the user no feedback.
                    @Override
                    public void onFailed(int updateId, String resultMsg) {
                    }
                });

            }
        });
        return convertView;
    }

    /**
     * Clears the list before adding, so calling this with an empty list leaves the view empty.
     */
    public void setData(List<TeamBean> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }
}
