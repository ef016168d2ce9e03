package com.hh.csipsimple.dial.contact.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact list rows grouped by index letter. Outside search mode the first row of each letter
 * carries the letter as a section title, and the sections feed the list's fast scroller. Each
 * row is inflated from the given layout and filled by the subclass in populateDataForRow.
 */
public abstract class ContactListAdapter extends ArrayAdapter<ContactItemInterface> implements SectionIndexer {

    private final int resource;
    private boolean inSearchMode = false;
    private String[] sections = new String[0];
    private final List<Integer> sectionStarts = new ArrayList<>();

    public ContactListAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
        buildSections();
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        buildSections();
        super.notifyDataSetChanged();
    }

    private void buildSections() {
        List<String> letters = new ArrayList<>();
        sectionStarts.clear();
        String last = null;
        for (int i = 0; i < getCount(); i++) {
            String letter = indexOf(getItem(i));
            if (!letter.equals(last)) {
                letters.add(letter);
                sectionStarts.add(i);
                last = letter;
            }
        }
        sections = letters.toArray(new String[0]);
    }

    private static String indexOf(ContactItemInterface item) {
        String letter = item == null ? null : item.getItemForIndex();
        return letter == null || letter.isEmpty() ? "#" : letter;
    }

    /**
     * Fills one row; parentView is the row inflated from the adapter's layout.
     */
    public abstract void populateDataForRow(View parentView, ContactItemInterface item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews views;
        if (convertView == null) {
            views = new RowViews(parent);
            convertView = views.root;
            convertView.setTag(views);
        } else {
            views = (RowViews) convertView.getTag();
        }
        ContactItemInterface item = getItem(position);
        boolean showSection = !inSearchMode
                && (position == 0 || !indexOf(item).equals(indexOf(getItem(position - 1))));
        if (showSection) {
            views.section.setText(indexOf(item));
            views.section.setVisibility(View.VISIBLE);
        } else {
            views.section.setVisibility(View.GONE);
        }
        populateDataForRow(views.row, item, position);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        if (sectionIndex >= sectionStarts.size()) {
            sectionIndex = sectionStarts.size() - 1;
        }
        return sectionStarts.get(Math.max(0, sectionIndex));
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = sectionStarts.size() - 1; i >= 0; i--) {
            if (position >= sectionStarts.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A section title above the inflated row.
     */
    private class RowViews {
        final LinearLayout root;
        final TextView section;
        final View row;

        RowViews(ViewGroup parent) {
            Context context = parent.getContext();
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            section = new TextView(context);
            int padH = (int) (12 * context.getResources().getDisplayMetrics().density);
            int padV = (int) (4 * context.getResources().getDisplayMetrics().density);
            section.setPadding(padH, padV, padH, padV);
            section.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            section.setTextColor(0xFF888888);
            section.setBackgroundColor(0xFFF2F2F2);
            root.addView(section, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row = LayoutInflater.from(context).inflate(resource, root, false);
            root.addView(row);
        }
    }
}
