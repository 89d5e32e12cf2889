/*
 * Builds a content frame holding a scrolling list and a fixed top view inside a refresh layout,
 * wraps it in the helper, and checks four things: the helper finds the list, reads the list's top
 * and bottom edges, lets a coordinator update turn loading more off, and moves both the content
 * and the fixed view with the spinner.
 */
package ui.refresh.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FixedHeaderHelperTest {

    @Test
    public void findsTheListJudgesItsEdgesAndMovesFixedViews() {
        Context context = RuntimeEnvironment.getApplication();
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        FrameLayout content = new FrameLayout(context);
        ScrollView list = new ScrollView(context);
        View rows = new View(context);
        // 300 pixels of rows in a list laid out 100 high give a scroll range of 300 - 100 = 200,
        // so the later scrollTo(0, 200) puts the list at its bottom.
        rows.setMinimumHeight(300);
        list.addView(rows);
        View top = new View(context);
        content.addView(list, new ViewGroup.LayoutParams(100, 100));
        content.addView(top, new ViewGroup.LayoutParams(100, 10));
        layout.addView(content);

        FixedHeaderHelper helper = new FixedHeaderHelper(content);
        helper.setUpComponent(layout.new RefreshKernelImpl(), top, null);
        assertSame(list, helper.getScrollableView());
        assertTrue(helper.getView() != content);

        // Until this measure and layout the views are 0 by 0 and the list has nothing to scroll,
        // so neither edge check would mean anything.
        helper.getView().measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        helper.getView().layout(0, 0, 100, 100);
        helper.onActionDown(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertTrue(helper.canRefresh());
        assertFalse(helper.canLoadMore());
        list.scrollTo(0, 200);
        assertFalse(helper.canRefresh());
        assertTrue(helper.canLoadMore());
        helper.onCoordinatorUpdate(true, false);
        assertFalse(helper.canLoadMore());

        helper.moveSpinner(40, -1, -1);
        assertEquals(40f, content.getTranslationY(), 0);
        assertEquals(40f, top.getTranslationY(), 0);
        // Going from 40 to -30, the fixed view stops at 0 instead of following the spinner below
        // it.
        helper.moveSpinner(-30, -1, -1);
        assertEquals(0f, top.getTranslationY(), 0);
    }
}
