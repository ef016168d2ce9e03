/*
 * Renders one row of the dial screen, either a phone-book contact or a call-log record, and routes
 * taps on it. The setData and setCallSingleRecordDate methods fill the child views that init looks
 * up, so init must have run first. Contact rows report a tap through OnDoCallClickOP with the
 * normalized number. Record rows report taps and long presses through OnLongClickItemOP, and the
 * more icon opens MoreActivity with the name and number as extras.
 */
package com.hh.csipsimple.dial;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velmerex.t9.T9Matcher;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.activity.MoreActivity;
import com.hh.csipsimple.dial.contact.widget.t9search.T9SearchSupport;
import com.hh.csipsimple.ui.base.BaseView;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.RecordEntity;

import java.util.List;

public class DialContactView extends BaseView {
    private Context context;
    ImageView ivType;
    ImageView ivMore;
    TextView  tvName;
    TextView  tvPhone;
    TextView  tvTime;
    TextView  tvPhoneInfo;
    LinearLayout mRecordItemView;
    LinearLayout item_root_layout;
    ChatNumberBean item;
    private RecordEntity mRecordEntity;
    /**
     * Record-row callback, replaced on every setCallSingleRecordDate call.
     */
    public  OnLongClickItemOP mListen;
    /**
     * Contact-row call callback, set only by the constructor that takes it; the other two
     * constructors leave it null.
     */
    private OnDoCallClickOP   listen;

    public DialContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DialContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public DialContactView(Context context, OnDoCallClickOP listen) {
        super(context);
        this.context = context;
        this.listen = listen;
    }

    @Override
    protected void init() {
        super.init();

        // Inflated without a parent and then added as a child of this view.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dial_contact, null);
        ivType = (ImageView)mView.findViewById(R.id.ivType);
        ivMore = (ImageView)mView.findViewById(R.id.ivDialMore);
        tvName = (TextView) mView.findViewById(R.id.tvSelection);
        tvPhone = (TextView) mView.findViewById(R.id.tvPhone);
        tvTime = (TextView) mView.findViewById(R.id.tvTime);
        tvPhoneInfo = (TextView)mView.findViewById(R.id.tvPhoneInfo);
        mRecordItemView = (LinearLayout) mView.findViewById(R.id.record_item_view);
        item_root_layout = (LinearLayout)mView.findViewById(R.id.item_root_layout);
        addView(mView);
    }

    /**
     * Binds a contact without search highlighting. The phone info line joins province, city and
     * business, printing the city only when it differs from the province, e.g. province "A", city
     * "A" and business "B" give "AB". The line is hidden when there is no province.
     */
    public  void setData(List<String> mList ,final ChatNumberBean item){
        this.item=item;

        tvName.setText(item.getContactsName());
        tvPhone.setText(item.getPhoneContacts());
        tvTime.setText("");
        if (item.getProvince()!=null){
            tvPhoneInfo.setVisibility(View.VISIBLE);
            if(item.getProvince().equals(item.getCity())){
                tvPhoneInfo.setText(item.getProvince()+item.getBuiness());
            }else{
                tvPhoneInfo.setText(item.getProvince()+item.getCity()+item.getBuiness());
            }
        }else{
            tvPhoneInfo.setVisibility(View.GONE);
        }

        mRecordItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter, so the tap calls whichever contact
                // was bound last.
                if (DialContactView.this.item != null) {
                    String strTel = DialContactView.this.item.getPhoneContacts();
                    String StrPhone = PhoneUtile.PhoneNumberule(strTel);
                    listen.doCallItem(StrPhone);
                }
            }
        });

        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the parameter bound at this call; the extras carry the raw stored
                // number, not the normalized form used for calling.
                final ChatNumberBean singleInfo = item;
                Intent intent = new Intent();
                intent.putExtra("userinfo", singleInfo.getContactsName());
                intent.putExtra("userTel", singleInfo.getPhoneContacts());
                intent.setClass(getContext(), MoreActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Binds a contact from T9 search. The name is highlighted where T9Matcher matches the item's
     * T9 key against its search key, and the number where matchesNumber matches it, both in the
     * app main color and built in the shared mHighLightBuffer.
     */
    public void setData(final ChatNumberBean item) {
        this.item = item;

        tvName.setText(T9SearchSupport.highLight(mHighLightBuffer,
                T9Matcher.matches(item.getT9Key(), item.getKey()), item.getContactsName(),
                getResources().getColor(R.color.app_main_color)));
        tvPhone.setText(T9SearchSupport.highLight(mHighLightBuffer,
                T9Matcher.matchesNumber(item.getPhoneContacts(), item.getKey()), item.getPhoneContacts(),
                getResources().getColor(R.color.app_main_color)));

        tvTime.setText("");
        if (item.getProvince() != null) {
            tvPhoneInfo.setVisibility(View.VISIBLE);
            if (item.getProvince().equals(item.getCity())) {
                tvPhoneInfo.setText(item.getProvince() + item.getBuiness());
            } else {
                tvPhoneInfo.setText(item.getProvince() + item.getCity() + item.getBuiness());
            }
        } else {
            tvPhoneInfo.setVisibility(View.GONE);
        }

        // Contacts have no call direction, so the type icon is hidden.
        ivType.setVisibility(GONE);

        mRecordItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialContactView.this.item != null) {
                    String strTel = DialContactView.this.item.getPhoneContacts();
                    String StrPhone = PhoneUtile.PhoneNumberule(strTel);
                    listen.doCallItem(StrPhone);
                }
            }
        });

        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ChatNumberBean singleInfo = item;
                Intent intent = new Intent();
                intent.putExtra("userinfo", singleInfo.getContactsName());
                intent.putExtra("userTel", singleInfo.getPhoneContacts());
                intent.setClass(getContext(), MoreActivity.class);
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * Binds a call-log record. An isEditFlag of 0 shows the normal row with the direction icon and
     * tap, long-press and more actions; any other value shows a selection icon with only a row
     * tap.
     */
    public void setCallSingleRecordDate(final RecordEntity item, int isEditFlag, OnLongClickItemOP listen) {
        if (item != null) {
            mRecordEntity = item;
            mListen = listen;
            // With no cached name, the number becomes the title and the phone info line takes its
            // place underneath, while the second line stays empty.
            if (item.getname() != null) {

                tvName.setText(item.getname());
                tvPhone.setText(item.getnumber());
                tvPhoneInfo.setText("");
            } else {
                tvName.setText(item.getnumber());
                tvPhone.setText("");
                tvPhoneInfo.setText(item.getPhoneInfo());

            }
            tvTime.setText(item.getTime());
            tvPhoneInfo.setVisibility(View.VISIBLE);

            if (isEditFlag == 0) {


                // Values 1, 2 and 3 pick the incoming, outgoing and missed icons, matching the
                // platform call log's type codes; anything else shows the incoming icon.
                switch (item.gettype()) {
                    case 1:
                        ivType.setImageResource(R.mipmap.ic_call_incoming_holo_dark);
                        break;
                    case 2:
                        ivType.setImageResource(R.mipmap.ic_call_outgoing_holo_dark);
                        break;
                    case 3:
                        ivType.setImageResource(R.mipmap.ic_call_missed_holo_dark);
                        break;
                    default:
                        ivType.setImageResource(R.mipmap.ic_call_incoming_holo_dark);
                        break;
                }
                ivType.setVisibility(VISIBLE);

                // Normal mode clears the record's selection state so no earlier edit-mode choice
                // carries over.
                item.setDelState(0);
                mRecordItemView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {

                        // Records without a number ignore taps.
                        if (mRecordEntity.getnumber() != null) {
                            mListen.onItemClickListen(item);
                        }
                    }
                });

                mRecordItemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        mListen.OnLongClickListen(item);
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire when the finger lifts.
                        return true;
                    }
                });
                ivMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the stored record, whose name may be null; the extra is then null.
                        Intent intent = new Intent();
                        intent.putExtra("userinfo", mRecordEntity.getname());
                        intent.putExtra("userTel", mRecordEntity.getnumber());
                        intent.setClass(getContext(), MoreActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            } else {

                // A selection state of 0 shows the unselected icon and any other value the pressed
                // one. This view only reports the tap and does not change the state itself.
                if (item.getDelState() == 0) {
                    ivType.setImageResource(R.mipmap.multi_call_nor);
                } else {
                    ivType.setImageResource(R.mipmap.multi_call_press);
                }
                mRecordItemView.setOnClickListener(null);
                mRecordItemView.setOnLongClickListener(null);
                mRecordItemView.setClickable(false);
                mRecordItemView.setLongClickable(false);
                // Edit mode listens on the root layout rather than the record area, so the whole
                // row is the tap target.
                item_root_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRecordEntity.getnumber() != null) {
                            mListen.onItemClickListen(item);
                        }
                    }
                });
            }
        }
    }

    public interface OnLongClickItemOP {
        public void OnLongClickListen(RecordEntity callRecord);

        public void onItemClickListen(RecordEntity rd);
    }

    public abstract interface OnDoCallClickOP {
         void doCallItem(String phoneNumber);
    }

    /**
     * One span buffer reused by both highlight calls in the T9 setData.
     */
    private final SpannableStringBuilder mHighLightBuffer = new SpannableStringBuilder();
}
