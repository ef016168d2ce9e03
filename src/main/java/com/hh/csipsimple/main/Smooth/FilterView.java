package com.hh.csipsimple.main.Smooth;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.model.FilterData;
import com.hh.csipsimple.main.model.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar with three tabs (category, sort, filter) and a drop-down panel under them.
 * A tab tap only reports its position (0, 1, 2) to OnFilterClickListener; the screen decides
 * whether to open the panel with show(position). show toggles: showing the open position again
 * closes the panel. In the panel the categories are a grid (a list in search mode), the sorts a
 * list and the filters a list of switches; a choice is reported to the matching listener. The
 * category and sort panels close on a choice, the filter panel stays open. A tap on the dimmed
 * area closes the panel. The children are built here with the ids FilterView_ViewBinding looks
 * up, then bound.
 */
public class FilterView extends LinearLayout {

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity entity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(List<FilterEntity> filters);
    }

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF1E88E5;

    TextView tvCategoryTitle;
    ImageView ivCategoryArrow;
    TextView tvSortTitle;
    ImageView ivSortArrow;
    TextView tvFilterTitle;
    ImageView ivFilterArrow;
    LinearLayout llCategory;
    LinearLayout llSort;
    LinearLayout llFilter;
    ListView lvLeft;
    ListView lvRight;
    LinearLayout llHeadLayout;
    LinearLayout llContentListView;
    View viewMaskBg;
    FixedGridView gridView;
    LinearLayout switchview;
    TextView switchtext;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    private FilterData filterData;
    private List<FilterEntity> categories = new ArrayList<>();
    private List<FilterEntity> sorts = new ArrayList<>();
    private List<FilterEntity> filters = new ArrayList<>();
    private int selectedCategory = -1;
    private int selectedSort = -1;
    /**
     * Position of the open panel, or -1 while closed.
     */
    private int showingPosition = -1;
    private boolean issertch = false;
    private boolean filterClickable = true;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buildViews(context);
        ButterKnife.bind(this);
        initListeners();
    }

    private void buildViews(Context context) {
        LinearLayout head = new LinearLayout(context);
        head.setId(R.id.ll_head_layout);
        head.setOrientation(HORIZONTAL);
        head.setBackgroundColor(0xFFFFFFFF);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        head.addView(buildTab(context, R.id.ll_category, R.id.tv_category_title, R.id.iv_category_arrow, "分类"),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        head.addView(buildTab(context, R.id.ll_sort, R.id.tv_sort_title, R.id.iv_sort_arrow, "排序"),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        head.addView(buildTab(context, R.id.ll_filter, R.id.tv_filter_title, R.id.iv_filter_arrow, "筛选"),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        LinearLayout switchLayout = new LinearLayout(context);
        switchLayout.setId(R.id.ll_switch_view);
        switchLayout.setGravity(Gravity.CENTER);
        TextView switchTitle = new TextView(context);
        switchTitle.setId(R.id.ll_switch_view_title);
        switchTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchTitle.setTextColor(NORMAL_COLOR);
        switchTitle.setText("仅看有券");
        switchLayout.addView(switchTitle);
        head.addView(switchLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        switchLayout.setVisibility(GONE);

        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.ll_content_list_view);
        content.setOrientation(VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.setVisibility(GONE);

        ListView left = new ListView(context);
        left.setId(R.id.lv_left);
        content.addView(left, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ListView right = new ListView(context);
        right.setId(R.id.lv_right);
        content.addView(right, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FixedGridView grid = new FixedGridView(context);
        grid.setId(R.id.lv_left_grid_view);
        grid.setNumColumns(4);
        grid.setPadding(dp(8), dp(8), dp(8), dp(8));
        grid.setVerticalSpacing(dp(8));
        grid.setHorizontalSpacing(dp(8));
        content.addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View mask = new View(context);
        mask.setId(R.id.view_mask_bg);
        mask.setBackgroundColor(0x80000000);
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask.setVisibility(GONE);
    }

    private LinearLayout buildTab(Context context, int tabId, int titleId, int arrowId, String title) {
        LinearLayout tab = new LinearLayout(context);
        tab.setId(tabId);
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(context);
        titleView.setId(titleId);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(NORMAL_COLOR);
        titleView.setSingleLine();
        titleView.setText(title);
        tab.addView(titleView);
        ImageView arrow = new ImageView(context);
        arrow.setId(arrowId);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        LayoutParams arrowParams = new LayoutParams(dp(12), dp(12));
        arrowParams.leftMargin = dp(4);
        tab.addView(arrow, arrowParams);
        return tab;
    }

    private void initListeners() {
        llCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportFilterClick(0);
            }
        });
        llSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportFilterClick(1);
            }
        });
        llFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterClickable) {
                    reportFilterClick(2);
                }
            }
        });
        viewMaskBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        AdapterView.OnItemClickListener categoryClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = position;
                hide();
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(categories.get(position));
                }
            }
        };
        gridView.setOnItemClickListener(categoryClick);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showingPosition == 0) {
                    selectedCategory = position;
                    hide();
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(categories.get(position));
                    }
                } else {
                    selectedSort = position;
                    hide();
                    if (onItemSortClickListener != null) {
                        onItemSortClickListener.onItemSortClick(sorts.get(position));
                    }
                }
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterEntity entity = filters.get(position);
                entity.setSelected(!entity.isSelected());
                ((BaseAdapter) lvRight.getAdapter()).notifyDataSetChanged();
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(filters);
                }
            }
        });
    }

    private void reportFilterClick(int position) {
        if (onFilterClickListener != null) {
            onFilterClickListener.onFilterClick(position);
        }
    }

    /**
     * The panels show the lists filterData holds when they open, so lists the caller sets on it
     * later (categories that arrive from the server) are shown too.
     */
    public void setFilterData(Context context, FilterData filterData) {
        this.filterData = filterData;
        readFilterData();
        selectedCategory = -1;
        selectedSort = -1;
    }

    private void readFilterData() {
        categories = filterData.getCategory() != null ? filterData.getCategory() : new ArrayList<FilterEntity>();
        sorts = filterData.getSorts() != null ? filterData.getSorts() : new ArrayList<FilterEntity>();
        filters = filterData.getFilters() != null ? filterData.getFilters() : new ArrayList<FilterEntity>();
    }

    /**
     * Opens the panel for position (0 category, 1 sort, 2 filter), or closes it when that panel is
     * already open.
     */
    public void show(int position) {
        if (showingPosition == position) {
            hide();
            return;
        }
        showingPosition = position;
        if (filterData != null) {
            readFilterData();
        }
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
        gridView.setVisibility(GONE);
        if (position == 0) {
            if (issertch) {
                lvLeft.setAdapter(new EntityAdapter(categories, true));
                lvLeft.setVisibility(VISIBLE);
            } else {
                gridView.setAdapter(new EntityAdapter(categories, true));
                gridView.setVisibility(VISIBLE);
            }
        } else if (position == 1) {
            lvLeft.setAdapter(new EntityAdapter(sorts, false));
            lvLeft.setVisibility(VISIBLE);
        } else {
            lvRight.setAdapter(new FilterAdapter());
            lvRight.setVisibility(VISIBLE);
        }
        llContentListView.setVisibility(VISIBLE);
        viewMaskBg.setVisibility(VISIBLE);
        ivCategoryArrow.setRotation(position == 0 ? 180 : 0);
        ivSortArrow.setRotation(position == 1 ? 180 : 0);
        ivFilterArrow.setRotation(position == 2 ? 180 : 0);
    }

    public void hide() {
        showingPosition = -1;
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
        ivCategoryArrow.setRotation(0);
        ivSortArrow.setRotation(0);
        ivFilterArrow.setRotation(0);
    }

    public boolean isShowing() {
        return showingPosition != -1;
    }

    /**
     * The title of tab position: 0 category, 1 sort, 2 filter.
     */
    public TextView getViewByposition(int position) {
        switch (position) {
            case 0:
                return tvCategoryTitle;
            case 1:
                return tvSortTitle;
            default:
                return tvFilterTitle;
        }
    }

    public void setTvCategoryTitle(String title) {
        tvCategoryTitle.setText(title);
    }

    public void setTvSortTitle(String title) {
        tvSortTitle.setText(title);
    }

    public void setTvFilterTitle(String title) {
        tvFilterTitle.setText(title);
    }

    public TextView getTvFilterTitle() {
        return tvFilterTitle;
    }

    public LinearLayout getLlCategory() {
        return llCategory;
    }

    public LinearLayout getLlSort() {
        return llSort;
    }

    public LinearLayout getLlFilter() {
        return llFilter;
    }

    public LinearLayout getSwitchview() {
        return switchview;
    }

    public void setifhideivFilterArrow(boolean hide) {
        ivFilterArrow.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Whether a tap on the filter tab is reported.
     */
    public void setllFilterCanclick(boolean clickable) {
        filterClickable = clickable;
    }

    /**
     * In search mode the categories open as a list instead of a grid.
     */
    public void setIssertch(boolean issertch) {
        this.issertch = issertch;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        onFilterClickListener = listener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        onItemCategoryClickListener = listener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        onItemSortClickListener = listener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        onItemFilterClickListener = listener;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView newItemText(Context context, boolean grid) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setSingleLine();
        if (grid) {
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(4), dp(6), dp(4), dp(6));
            text.setBackgroundColor(0xFFF2F2F2);
        } else {
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(dp(16), dp(12), dp(16), dp(12));
        }
        return text;
    }

    /**
     * Category or sort entries; the chosen one is highlighted.
     */
    private class EntityAdapter extends BaseAdapter {
        private final List<FilterEntity> entities;
        private final boolean isCategory;

        EntityAdapter(List<FilterEntity> entities, boolean isCategory) {
            this.entities = entities;
            this.isCategory = isCategory;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView
                    : newItemText(parent.getContext(), isCategory && !issertch);
            text.setText(entities.get(position).getKey());
            int selected = isCategory ? selectedCategory : selectedSort;
            text.setTextColor(position == selected ? SELECTED_COLOR : NORMAL_COLOR);
            return text;
        }
    }

    /**
     * Filter entries, each a switch shown with a check mark when selected.
     */
    private class FilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filters.size();
        }

        @Override
        public Object getItem(int position) {
            return filters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView
                    : newItemText(parent.getContext(), false);
            FilterEntity entity = filters.get(position);
            text.setText(entity.isSelected() ? entity.getKey() + "  ✓" : entity.getKey());
            text.setTextColor(entity.isSelected() ? SELECTED_COLOR : NORMAL_COLOR);
            return text;
        }
    }
}
