/*
 * Shows a picker of four rows (all, taobao, jingdong, vip) and reports the tapped row as an
 * integer code. The host configures the fragment through the three setters before its view is
 * created, because onCreateView reads them once via initView. Each tap stores a code in type,
 * redraws the highlight through settype and posts Event.PopChooseTypeEvent on the default
 * EventBus; the taobao row maps to 0, jingdong to 1 and all to 3.
 */
package com.hh.csipsimple.distribution.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;

import org.greenrobot.eventbus.EventBus;

public class PopMyteamTypeFragment extends Fragment{
    @BindView(R.id.fragment_pop_type_all)TextView alltext;
    @BindView(R.id.fragment_pop_type_all_selected)ImageView allselect;
    @BindView(R.id.fragment_pop_type_taobao)TextView taobaotext;
    @BindView(R.id.fragment_pop_type_taobao_selected)ImageView taobaoselect;
    @BindView(R.id.fragment_pop_type_jingdong)TextView jingdongtext;
    @BindView(R.id.fragment_pop_type_jingdong_selected)ImageView jingdongselect;
    @BindView(R.id.fragment_pop_type_vip)TextView viptext;
    @BindView(R.id.fragment_pop_type_vip_selected)ImageView vipselect;
    @BindView(R.id.fragment_pop_type_vip_layout)RelativeLayout viplayout;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Last chosen code; it starts at 0, but settype is not called at creation, so the initial
     * highlight comes from the layout itself.
     */
    private int type=0;
    /**
     * Replacement labels for the taobao and jingdong rows; an empty string means the layout's own
     * text is kept.
     */
    private String tab1text ="";
    private String tab2text ="";
    /**
     * When false, initView hides the vip row with GONE so it takes no space in the popup.
     */
    private boolean isviplayout =true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so root-level layout params from the XML are not applied
        // here.
        rootView =inflater.inflate(R.layout.fragment_pop_my_team_type,null,false);
        // Binding has to come before initView, which writes to the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if(!isviplayout){
            viplayout.setVisibility(View.GONE);
        }
        // Both labels must be non-empty for either to be applied; setting only tab1text leaves
        // both rows unchanged.
        if(!tab1text.isEmpty()&&!tab2text.isEmpty()){
            taobaotext.setText(tab1text);
            jingdongtext.setText(tab2text);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment does not hold on to the destroyed hierarchy;
        // a new view gets a fresh binding in onCreateView.
        unbinder.unbind();
    }

    /**
     * Bound to the four row layouts, so a tap anywhere on a row arrives here with that layout's
     * id.
     */
    @OnClick({R.id.fragment_pop_type_all_layout,R.id.fragment_pop_type_vip_layout,R.id.fragment_pop_type_jingdong_layout, R.id.fragment_pop_type_taobao_layout})
    public void clicklayout(View view){
        switch (view.getId()){
            case R.id.fragment_pop_type_taobao_layout:
                type=0;
                settype();
                EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
                break;
            case R.id.fragment_pop_type_jingdong_layout:
                type=1;
                settype();
                EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
                break;
            case R.id.fragment_pop_type_all_layout:
                type=3;
                settype();
                EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
                break;
            case R.id.fragment_pop_type_vip_layout:
                type=3;
                settype();
                EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
                break;
        }
    }

    /**
     * Highlights one row: the chosen row gets the selected text color and a visible check mark,
     * and the other three get the unselected color with their check marks GONE. A code with no
     * case leaves the views as they were.
     */
    private void settype() {
        switch (type) {
            case 0:
                taobaotext.setTextColor(0xff060606);
                taobaoselect.setVisibility(View.VISIBLE);

                alltext.setTextColor(0xffc8c8c8);
                allselect.setVisibility(View.GONE);

                jingdongtext.setTextColor(0xffc8c8c8);
                jingdongselect.setVisibility(View.GONE);

                viptext.setTextColor(0xffc8c8c8);
                vipselect.setVisibility(View.GONE);
                break;
            case 1:
                jingdongtext.setTextColor(0xff060606);
                jingdongselect.setVisibility(View.VISIBLE);

                alltext.setTextColor(0xffc8c8c8);
                allselect.setVisibility(View.GONE);

                taobaotext.setTextColor(0xffc8c8c8);
                taobaoselect.setVisibility(View.GONE);

                viptext.setTextColor(0xffc8c8c8);
                vipselect.setVisibility(View.GONE);
                break;
            case 3:
                alltext.setTextColor(0xff060606);
                allselect.setVisibility(View.VISIBLE);

                taobaotext.setTextColor(0xffc8c8c8);
                taobaoselect.setVisibility(View.GONE);

                jingdongtext.setTextColor(0xffc8c8c8);
                jingdongselect.setVisibility(View.GONE);

                viptext.setTextColor(0xffc8c8c8);
                vipselect.setVisibility(View.GONE);
                break;
        }
    }

    public String getTab1text() {
        return tab1text;
    }

    /**
     * Like setTab2text and setIsviplayout, this only takes effect if called before onCreateView;
     * later changes are not pushed to an existing view.
     */
    public void setTab1text(String tab1text) {
        this.tab1text = tab1text;
    }

    public String getTab2text() {
        return tab2text;
    }

    public void setTab2text(String tab2text) {
        this.tab2text = tab2text;
    }

    public boolean isIsviplayout() {
        return isviplayout;
    }

    public void setIsviplayout(boolean isviplayout) {
        this.isviplayout = isviplayout;
    }
}
