/*
 * Shows a scrolling list of notice titles as a RecyclerView header and reports the tapped notice
 * to a listener. getView collects one title per bean in list order, so a marquee position indexes
 * straight back into the same list. Both click handlers keep that list and read from it.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.DynamicBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.view.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HeaderNoticeView extends AbsHeaderView<List<DynamicBean>,RecyclerView> {
    @BindView(R.id.quee_text)
    MarqueeView text;

    @BindView(R.id.quee_more)
    TextView more;

    public HeaderNoticeView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(final List<DynamicBean> list,RecyclerView listView) {
        List<String> dataText = new ArrayList<>();
        View inflate = mInflate.inflate(R.layout.item_mqtext, listView, false);
        ButterKnife.bind(this,inflate);
            for (DynamicBean bean:list){
                dataText.add(bean.getTitle());
            }
           // With no titles the marquee is not started.
           if (dataText.size()>0) {
               text.startWithList(dataText);
           }
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) listView.getAdapter();
        adapter.addHeaderView(inflate);
        text.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (listen!=null){
                    // position follows dataText, which matches list one to one.
                    listen.onIntmNoticeClick(list.get(position));
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The currently shown child picks which notice the more button reports.
                int index = text.getDisplayedChild();
                LogUtils.d("当前view ========"+text.getTag());
                if (listen!=null && !list.isEmpty()){
                    // An index past the end falls back to the last notice: with three notices,
                    // index 3 reports list.get(2).
                    if (index>=list.size()){
                        listen.onIntmNoticeClick(list.get(list.size()-1));
                    }else{
                        listen.onIntmNoticeClick(list.get(index));
                    }
                }
            }
        });
    }


    public MarqueeView getMarqueeViewId(){
        return  text;
    }
    /**
     * Null means clicks are ignored; it is read at click time, so it may be set after getView.
     */
    onItemNoticeListen listen;
    public void setonItemNoticeListen(onItemNoticeListen _listen) {
        this.listen = _listen;
    }

    public interface onItemNoticeListen{
        void onIntmNoticeClick(DynamicBean bean);
    }

}
