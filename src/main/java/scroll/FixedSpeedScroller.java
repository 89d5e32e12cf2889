package scroll;

import android.content.Context;
import android.widget.Scroller;

/** A scroller whose page changes take duration milliseconds, however far they go. */
public class FixedSpeedScroller extends Scroller {
    /**
     * Read at each scroll start, so a change affects only later page changes.
     */
    public int duration = 250;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    /**
     * The requested duration is discarded, so a one-page and a five-page jump take the same time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
