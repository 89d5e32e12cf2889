/*
 * A Builder collects settings in its Config. createFloat inflates the layout, or takes the given
 * view, and adds it to the window manager as an overlay sized and offset from the config. It then
 * records it under its tag in a static map shared by all builders and calls invokeView and the
 * success callback. A tag already in the map, with null counting as "default", fails through the
 * callbacks instead. permissionResult either creates the window or reports the missing overlay
 * permission.
 */
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Map;

import floatpattern.ShowPattern;
import floatpattern.SidePattern;
import kotlin.Pair;

/**
 * Stand-in for the floating-window library (not served by the registry): inflates a layout into a
 * system overlay window, laid out by the builder's config. Dragging and edge snapping are not part
 * of it.
 */
public class FloatWindow {
    private static final Map<String, View> WINDOWS = new LinkedHashMap<>();

    public interface OnInvokeView {
        void invoke(View view);
    }

    public interface OnDisplayHeight {
        int getDisplayRealHeight(Context context);
    }

    public interface OnPermissionResult {
        void permissionResult(boolean granted);
    }

    /** The view of the window shown last, or null. */
    public static View getView() {
        View last = null;
        for (View view : WINDOWS.values()) {
            last = view;
        }
        return last;
    }

    public static class Config {
        Integer layoutId;
        View layoutView;
        OnInvokeView invokeView;
        boolean immersionStatusBar;
        ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        SidePattern sidePattern = SidePattern.DEFAULT;
        String floatTag;
        boolean dragEnable = true;
        boolean hasEditText;
        int gravity;
        Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
        boolean widthMatch;
        boolean heightMatch;
        Object floatAnimator;
        OnDisplayHeight displayHeight;
        FloatCallbacks callbacks;

        public void setLayoutId(int layoutId) { this.layoutId = layoutId; }
        public void setInvokeView(OnInvokeView invokeView) { this.invokeView = invokeView; }
        public void setImmersionStatusBar(boolean immersionStatusBar) { this.immersionStatusBar = immersionStatusBar; }
        public void setShowPattern(ShowPattern showPattern) { this.showPattern = showPattern; }
        public void setSidePattern(SidePattern sidePattern) { this.sidePattern = sidePattern; }
        public void setFloatTag(String floatTag) { this.floatTag = floatTag; }
        public void setDragEnable(boolean dragEnable) { this.dragEnable = dragEnable; }
        public void setHasEditText(boolean hasEditText) { this.hasEditText = hasEditText; }
        public void setGravity(int gravity) { this.gravity = gravity; }
        public void setOffsetPair(Pair<Integer, Integer> offsetPair) { this.offsetPair = offsetPair; }
        public void setWidthMatch(boolean widthMatch) { this.widthMatch = widthMatch; }
        public void setHeightMatch(boolean heightMatch) { this.heightMatch = heightMatch; }
        public void setFloatAnimator(Object floatAnimator) { this.floatAnimator = floatAnimator; }
        public void setDisplayHeight(OnDisplayHeight displayHeight) { this.displayHeight = displayHeight; }
        public void setCallbacks(FloatCallbacks callbacks) { this.callbacks = callbacks; }
        public Integer getLayoutId() { return layoutId; }
        public View getLayoutView() { return layoutView; }
        public ShowPattern getShowPattern() { return showPattern; }
    }

    public static class Builder implements OnPermissionResult {
        public final Context context;
        public final Config config = new Config();

        public Builder(Context context) {
            this.context = context;
        }

        public void callbackCreateFailed(String reason) {
            if (config.callbacks != null) {
                config.callbacks.createdResult(false, reason, null);
            }
        }

        @Override
        public void permissionResult(boolean granted) {
            if (granted) {
                createFloat();
            } else {
                callbackCreateFailed("No permission exception. You need to turn on overlay permissions.");
            }
        }

        public void createFloat() {
            String tag = config.floatTag == null ? "default" : config.floatTag;
            if (WINDOWS.containsKey(tag)) {
                callbackCreateFailed("Tag exception. You need to set different tags.");
                return;
            }
            View view = config.layoutView != null ? config.layoutView : LayoutInflater.from(context).inflate(config.layoutId, null);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    config.widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    config.heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    (config.hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            | (config.immersionStatusBar ? WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : 0),
                    PixelFormat.TRANSLUCENT);
            params.gravity = config.gravity;
            params.x = config.offsetPair.getFirst();
            params.y = config.offsetPair.getSecond();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
            WINDOWS.put(tag, view);
            if (config.invokeView != null) {
                config.invokeView.invoke(view);
            }
            if (config.callbacks != null) {
                config.callbacks.createdResult(true, null, view);
            }
        }
    }
}
