/*
 * Lets the user keep payment accounts in the local greenDAO database, each tied to the current
 * user id, and pick one as the main account. mList mirrors the user's rows and feeds the adapter;
 * the isMain flag, updated in memory and in the database together, marks the chosen row, and
 * currentId tracks its id. Tapping the left icon returns that id as the result, the right icon
 * opens a dialog that adds an account, tapping a row selects it and long-pressing deletes it after
 * confirmation.
 */
package com.hh.csipsimple.distribution.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.payAccoundId;
import com.hh.csipsimple.db.payAccoundIdDao;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountIdActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.title_main_id)
    LinearLayout titleMainId;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.no_data_view)
    ImageView noDataView;
    /**
     * In-memory copy of the current user's rows; the adapter reads it by position, so it must
     * change in step with database inserts and deletes.
     */
    private List<payAccoundId> mList = new ArrayList<>();
    AccountAdapter mAdapter;
    /**
     * Id of the main account, sent back as the "id" extra; null when no account exists or no main
     * row has been drawn yet.
     */
    private Long currentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_id);
        // Binding must come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择账号");
        ivRight.setImageResource(R.mipmap.message_add_img);
        ivRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
        QueryBuilder<payAccoundId> qb = mDao.queryBuilder();
        qb.where(payAccoundIdDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        // Rows are filtered to the logged-in user, so accounts saved under another user id never
        // appear.
        if (qb.list().size() > 0) {
            noDataView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            // Cleared before refilling so a repeated initData call does not duplicate entries.
            mList.clear();
            mList.addAll(qb.list());
            setUpView();
        } else {
            list.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                Intent it = new Intent();
                it.putExtra("id", currentId);
                // -1 is Activity.RESULT_OK; the extra holds currentId, which may be null.
                AccountIdActivity.this.setResult(-1, it);
                finish();
                break;
            case R.id.ivRight:
                editAccountidDialog();
                break;
        }
    }

    //添加账号的dialog
    private void editAccountidDialog() {
        Dialog dialog = DialogFactory.getNameAndAccountDialog(this, "输入支付宝账号", "输入真实姓名",
                "", "",
                "取消", "确认", new DialogFactory.ChangerEditDialogCallback2() {
                    @Override
                    public boolean okEvent(View v, String editContent, String editContent2) {

                        AccountIdActivity.this.SaveAccountId(editContent, editContent2);
                        return false;
                    }

                    @Override
                    public boolean cancelEvent(View v) {
                        return false;
                    }
                });
        dialog.show();
    }

    //保存账号id
    private void SaveAccountId(String id, String realname) {
        payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
        payAccoundId bean = new payAccoundId();
        bean.setAccountId(id);
        bean.setRealname(realname);
        bean.setType(0);
        // The first account saved becomes main; later ones start unselected until tapped.
        if (mList.size() == 0) {
            bean.setIsMain(1);
        } else {
            bean.setIsMain(0);
        }
        bean.setUserId(ProfileDo.getInstance().getUserId());
        // The row goes into the database before it joins mList, and its type is 0 here, matching
        // the single account icon the adapter draws.
        mDao.insert(bean);
        mList.add(bean);
        setUpView();
    }

    /**
     * Sets isMain to 1 only on the item whose id equals the given one and 0 on the rest, stores
     * that id in currentId, persists the choice through UpdateDbForId and redraws the list. Ids
     * are compared with equals, so Long values match by value.
     */
    private void UpdateAccountSelect(Long id) {
        for (payAccoundId bean : mList) {
            if (bean.getId().equals(id)) {
                bean.setIsMain(1);
                currentId = bean.getId();
                UpdateDbForId(bean.getId());
            } else {
                bean.setIsMain(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Changes isMain on the objects the query returns and writes each change back to the
     * database.
     */
    private void UpdateDbForId(Long id) {
        payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
        QueryBuilder<payAccoundId> qb = mDao.queryBuilder();
        qb.where(payAccoundIdDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        // Every row of the user is written back, even those whose flag did not change, so the
        // table ends with exactly one main row when the id is among them.
        for (payAccoundId bean : qb.list()
             ) {
            if(bean.getId().equals(id)){
                bean.setIsMain(1);
            }else{
                bean.setIsMain(0);
            }
            mDao.update(bean);
        }
    }

    /**
     * pos is the adapter position, which equals the index in mList because getView reads mList by
     * that same index.
     */
    private void  DelAccountId(payAccoundId bean,int pos){
        Dialog dialog = DialogFactory.getConfirmDialog3(this, "操作确认", "删除该条记录?", "取消", "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
                        QueryBuilder<payAccoundId> qb = mDao.queryBuilder();
                        // The row is fetched again by id and that fetched entity is deleted.
                        payAccoundId b1 = qb.where(payAccoundIdDao.Properties.Id.eq(bean.getId())).unique();
                        mDao.delete(b1);
                        mList.remove(pos);
                        // After a delete the first remaining account becomes main, even if the
                        // deleted one was not main; with none left, currentId is cleared and the
                        // empty view shown.
                        if(mList.size() > 0){
                            UpdateAccountSelect(mList.get(0).getId());
                            currentId = mList.get(0).getId();
                            setUpView();
                        }else{
                            currentId = null;
                            list.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Creates the adapter on first use and afterwards only notifies it, so later calls reuse the
     * same adapter.
     */
    private void setUpView() {
        list.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        if (mAdapter == null) {
            mAdapter = new AccountAdapter();
            list.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position serves as the item id; the database id is not used here.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Wrapper wrapper;
            // Recycled views keep their Wrapper in the tag, so findViewById runs only when a new
            // row is inflated.
            if (view == null) {
                wrapper = new Wrapper();
                view = LayoutInflater.from(AccountIdActivity.this).inflate(R.layout.item_accountid, null);
                wrapper.layout = view.findViewById(R.id.accound_view);
                wrapper.ico = view.findViewById(R.id.accound_type);
                wrapper.id = view.findViewById(R.id.accound_id);
                wrapper.select = view.findViewById(R.id.seletico);
                view.setTag(wrapper);
            } else {
                wrapper = (Wrapper) view.getTag();
            }
            final payAccoundId bean = mList.get(i);
            wrapper.ico.setImageResource(R.mipmap.alipay_ico);
            wrapper.id.setText(bean.getAccountId());
            // Drawing the main row also sets currentId, which is how currentId gets its value
            // after initData loads the list.
            if (bean.getIsMain()==1) {
                currentId = bean.getId();
                wrapper.select.setVisibility(View.VISIBLE);
            } else {
                wrapper.select.setVisibility(View.GONE);
            }
            wrapper.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current main row does nothing; only an unselected row triggers
                    // an update.
                    if (bean.getIsMain() == 0) {
                        UpdateAccountSelect(bean.getId());
                    }
                }
            });
            wrapper.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    DelAccountId(bean ,i);
                    return true;
                }
            });
            return view;
        }

        private class Wrapper {
            RelativeLayout layout;
            ImageView ico;
            TextView id;
            ImageView select;
        }
    }
}
