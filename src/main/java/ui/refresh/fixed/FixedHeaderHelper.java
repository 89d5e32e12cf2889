/*
 * Adapts a content view for a pull-to-refresh layout. It finds which inner view actually scrolls,
 * decides whether a pull may start at the top or bottom, moves the content while the spinner is
 * dragged, and continues a fling once the layout finishes. setUpComponent runs first and may wrap
 * the content in a FrameLayout that also holds pinned top and bottom views; after that,
 * contentView refers to the frame while header stays the original view. Each touch-down updates
 * the scroll target and the boundary decider's touch point. canRefresh and canLoadMore combine the
 * decider's verdict with flags set from an app bar.
 */
package ui.refresh.fixed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.qqs888.xyz.R;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.LinkedList;

import util.AppBarOffsetListener;

public final class FixedHeaderHelper implements RefreshContent, CoordinatorLayoutListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * The view given to the constructor. It is never reassigned, and moveSpinner translates it and
     * looks up excluded views inside it.
     */
    public View header;
    /**
     * Starts as the same view and becomes the wrapping frame when pinned views are given; getView
     * returns it.
     */
    public View contentView;
    /**
     * The innermost scrolling view, refined by setUpComponent and again on each touch-down; fling
     * scrolling acts on it.
     */
    public View scrollableView;
    public View topView;
    public View bottomView;
    public SimpleBoundaryDecider behavior;
    /**
     * The last animated value applied, so that each animation step scrolls only by the difference.
     */
    public int scrollOffset;
    /**
     * Both flags start true, and only onCoordinatorUpdate changes them.
     */
    public boolean enableTopPull;
    public boolean enableBottomPull;

    public FixedHeaderHelper(@NonNull View view) {
        scrollOffset = 0;
        enableTopPull = true;
        enableBottomPull = true;
        behavior = new SimpleBoundaryDecider();
        scrollableView = view;
        header = view;
        contentView = view;
    }

    @Override
    public void setUpComponent(RefreshKernel refreshKernel, View fixedTop, View fixedBottom) {
        View root = contentView;
        boolean edit = root.isInEditMode();
        View scrollable;

        // Descend through nested-scrolling parents until the innermost scrollable view is found
        for(scrollable = null; scrollable == null || scrollable instanceof NestedScrollingParent && !(scrollable instanceof NestedScrollingChild); scrollable = root) {
            // only on the first pass may the root itself be picked
            boolean bfs = scrollable == null;
            // The search is breadth-first, so the shallowest scrollable view under root wins over
            // deeper ones.
            LinkedList<View> queue = new LinkedList<>();
            queue.add(root);
            View topRefreshScrollable = null;

            while(queue.size() > 0 && topRefreshScrollable == null) {
                View v = queue.poll();
                if(v != null) {
                    if(!bfs && v == root || !SmartUtil.isScrollableView(v)) {
                        if(v instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup)v;
                            for(int i = 0; i < group.getChildCount(); i++) {
                                queue.add(group.getChildAt(i));
                            }
                        }
                        continue;
                    }
                    topRefreshScrollable = v;
                }
            }

            // If nothing below is scrollable, root itself stands. On a later pass root equals
            // scrollable, so the check below ends the loop instead of repeating the same search.
            if(topRefreshScrollable == null) {
                topRefreshScrollable = root;
            }

            if(topRefreshScrollable == scrollable) {
                break;
            }

            try {
                // Skipped in layout-editor previews. For a coordinator layout, the refresh
                // layout's own nested scrolling is turned off, and each AppBarLayout among its
                // direct children gets an offset listener bound to this helper.
                if(!edit && topRefreshScrollable instanceof CoordinatorLayout) {
                    refreshKernel.getRefreshLayout().setEnableNestedScroll(false);
                    ViewGroup coordinator = (ViewGroup)topRefreshScrollable;

                    for(int childIndex = coordinator.getChildCount(); --childIndex >= 0; ) {
                        View child = coordinator.getChildAt(childIndex);
                        if(child instanceof AppBarLayout) {
                            ((AppBarLayout)child).addOnOffsetChangedListener(new AppBarOffsetListener(this));
                        }
                    }
                }
            } catch (Throwable e) {
                // Errors from this hookup are only printed, so setup carries on without it.
                e.printStackTrace();
            }

            // The loop update copies this into scrollable. The loop repeats only while that view
            // is a nested-scrolling parent that is not also a child; for example, a
            // CoordinatorLayout found first leads to a second pass among its children.
            root = topRefreshScrollable;
        }

        if(scrollable != null) {
            scrollableView = scrollable;
        }

        if(fixedTop != null || fixedBottom != null) {
            topView = fixedTop;
            bottomView = fixedBottom;
            // The frame takes the content's slot at the same index in the refresh layout. The
            // params it gets are read after the content was added to the frame, so they are the
            // match-parent params.
            ViewGroup frame = new FrameLayout(contentView.getContext());
            int i = refreshKernel.getRefreshLayout().getLayout().indexOfChild(contentView);
            refreshKernel.getRefreshLayout().getLayout().removeView(contentView);
            frame.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            refreshKernel.getRefreshLayout().getLayout().addView(frame, i, lp);
            contentView = frame;
            if(fixedTop != null) {
                // The pinned view's old spot gets a Space of its measured height, so the
                // surrounding layout does not shift; the view itself is then drawn in the frame
                // over the content.
                fixedTop.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams lp1 = fixedTop.getLayoutParams();
                ViewGroup parent = (ViewGroup)fixedTop.getParent();
                int index = parent.indexOfChild(fixedTop);
                parent.removeView(fixedTop);
                lp1.height = SmartUtil.measureViewHeight(fixedTop);
                parent.addView(new Space(contentView.getContext()), index, lp1);
                frame.addView(fixedTop, 1, lp1);
            }

            if(fixedBottom != null) {
                fixedBottom.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams lp2 = fixedBottom.getLayoutParams();
                ViewGroup parent2 = (ViewGroup)fixedBottom.getParent();
                int index = parent2.indexOfChild(fixedBottom);
                parent2.removeView(fixedBottom);
                // The frame params are copied before the height changes, so only the placeholder
                // Space gets the measured height. Gravity 80 is Gravity.BOTTOM, which keeps the
                // view at the frame's bottom.
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(lp2);
                lp2.height = SmartUtil.measureViewHeight(fixedBottom);
                parent2.addView(new Space(contentView.getContext()), index, lp2);
                lp3.gravity = 80;
                // Both pinned views are inserted at index 1, so when both are present the top one
                // ends up drawn above the bottom one.
                frame.addView(fixedBottom, 1, lp3);
            }
        }

    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public View getScrollableView() {
        return scrollableView;
    }

    /**
     * Finds the scrollable view under the touch, in the content's coordinates; the boundary decider
     * then judges that view at that point.
     */
    @Override
    public void onActionDown(MotionEvent e) {
        // Subtracting left and top turns the event's coordinates into the content's own.
        PointF point = new PointF(e.getX() - contentView.getLeft(), e.getY() - contentView.getTop());
        // When the content itself is the scroll target, no search runs and the decider gets a null
        // point.
        if(scrollableView != contentView) {
            scrollableView = findTouchTarget(contentView, point, scrollableView);
        }
        behavior.mActionEvent = scrollableView == contentView ? null : point;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        behavior.mEnableLoadMoreWhenContentNotFull = enable;
    }

    /**
     * An app bar in the content tells whether it is fully expanded (pull to refresh allowed) and
     * fully collapsed (pull to load allowed).
     */
    @Override
    public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
        enableTopPull = enableRefresh;
        enableBottomPull = enableLoadMore;
    }

    /**
     * Walks children from last to first, topmost-drawn first, and follows only the first child
     * under the point. A scrollable child other than a ViewPager is returned, and any other child
     * is searched recursively, so the search goes past a ViewPager into its pages. The point is
     * shifted into the child's coordinates for the recursive call and shifted back afterwards,
     * because the caller reuses the same object. If no child is hit, defaultView is returned.
     */
    public View findTouchTarget(View content, PointF point, View defaultView) {
        if(content instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)content;
            int i = vg.getChildCount();
            PointF pt = new PointF();

            while(i > 0) {
                View v = vg.getChildAt(--i);
                if(SmartUtil.isTransformedTouchPointInView(vg, v, point.x, point.y, pt)) {
                    if(!(v instanceof ViewPager) && SmartUtil.isScrollableView(v)) {
                        return v;
                    }

                    point.offset(pt.x, pt.y);
                    View result = findTouchTarget(v, point, defaultView);
                    point.offset(-pt.x, -pt.y);
                    return result;
                }
            }
        }

        return defaultView;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int velocity) {
        // There is no fling when there is nothing to scroll, no velocity, or no room in that
        // direction: a negative velocity needs room to scroll down, and a positive one needs room
        // to scroll up.
        if(scrollableView == null || velocity == 0 || velocity < 0 && !scrollableView.canScrollVertically(1) || velocity > 0 && !scrollableView.canScrollVertically(-1)) {
            return null;
        }
        // The velocity becomes the starting value that the first animation step is measured from.
        scrollOffset = velocity;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer)animation.getAnimatedValue();

        try {
            // Scrolls by the change since the last value, scaled by the view's vertical scale. For
            // example, values 30 then 20 give a dy of -10, which scrolls up ten pixels at scale 1;
            // list views move through scrollListBy.
            float dy = (float)(value - scrollOffset) * scrollableView.getScaleY();
            if(scrollableView instanceof AbsListView) {
                ((AbsListView)scrollableView).scrollListBy((int)dy);
            } else {
                scrollableView.scrollBy(0, (int)dy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Updated even after a failed scroll, so the next step is still a difference.
        scrollOffset = value;
    }

    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider behavior) {
        // A simple decider replaces the current one, which drops its load-more flag and touch
        // point. Any other decider, including null, is stored inside the current one.
        if(behavior instanceof SimpleBoundaryDecider) {
            this.behavior = (SimpleBoundaryDecider)behavior;
        } else {
            this.behavior.boundary = behavior;
        }

    }

    @Override
    public boolean canRefresh() {
        // Both the app-bar flag and the decider must allow it, and the decider judges the content
        // view, which may be the wrapping frame.
        return enableTopPull && behavior.canRefresh(contentView);
    }

    @Override
    public boolean canLoadMore() {
        return enableBottomPull && behavior.canLoadMore(contentView);
    }

    @Override
    public void moveSpinner(int offset, int excludeTop, int excludeBottom) {
        // set when an excluded view takes the offset, so the content stays in place
        boolean edit = false;
        // An id of -1 means no excluded view; the lookups search within the original view.
        if(excludeTop != -1) {
            View header = this.header.findViewById(excludeTop);
            if(header != null) {
                // A downward pull moves the excluded top view instead of the content; any other
                // offset returns that view to zero if it had moved.
                if(offset > 0) {
                    header.setTranslationY((float)offset);
                    edit = true;
                } else if(header.getTranslationY() > 0.0F) {
                    header.setTranslationY(0.0F);
                }
            }
        }

        if(excludeBottom != -1) {
            View header1 = this.header.findViewById(excludeBottom);
            if(header1 != null) {
                // Mirrors the top case for upward pulls, which have negative offsets.
                if(offset < 0) {
                    header1.setTranslationY((float)offset);
                    edit = true;
                } else if(header1.getTranslationY() < 0.0F) {
                    header1.setTranslationY(0.0F);
                }
            }
        }

        View target = this.header;
        // The content moves only when no excluded view took the offset; for example, offset 40
        // with an excluded top view leaves the content at 0 and that view at 40.
        if(!edit) {
            target.setTranslationY((float)offset);
        } else {
            target.setTranslationY(0.0F);
        }

        // Pinned views follow only pulls toward their own edge: the top one never moves up and the
        // bottom one never moves down.
        if(topView != null) {
            topView.setTranslationY((float)Math.max(0, offset));
        }

        if(bottomView != null) {
            bottomView.setTranslationY((float)Math.min(0, offset));
        }

    }
}
