package io.ak1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the BubbleTabBar library (not served by the registry): a row of tab views, given as
 * its children; tapping one selects it and reports its id.
 */
public class BubbleTabBar extends LinearLayout {

    public interface OnBubbleClickListener {
        void onBubbleClick(int id);
    }

    private OnBubbleClickListener listener;

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(getChildCount() == 1);
        child.setOnClickListener(this::select);
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == tab);
        }
        if (listener != null) {
            listener.onBubbleClick(tab.getId());
        }
    }
}
