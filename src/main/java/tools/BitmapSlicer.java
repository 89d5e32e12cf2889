package tools;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.listener.MediaEventDispatcher;

/**
 * Cuts the source picture's centred square into a 3 × 3 grid on a worker thread, and hands the
 * nine pieces (or null when the cut failed) to the dispatcher on the main thread.
 */
public class BitmapSlicer {
    public Object callback;
    public Bitmap sourceBitmap;

    public BitmapSlicer(Object callback, Bitmap sourceBitmap) {
        this.callback = callback;
        this.sourceBitmap = sourceBitmap;
    }

    public void slice() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Bitmap> pieces = cut(sourceBitmap);
            // The pieces, or null, reach the dispatcher on the main thread.
            main.post(() -> new MediaEventDispatcher(this, 0).accept(pieces));
        }).start();
    }

    static List<Bitmap> cut(Bitmap source) {
        try {
            // A third of the shorter edge, rounded down: a 1000 × 700 picture gives 233, so a
            // 699-pixel square.
            int side = Math.min(source.getWidth(), source.getHeight()) / 3;
            // A picture under 3 pixels on its shorter side gives no pieces.
            if (side == 0) {
                return null;
            }
            // Centres the square: 1000 × 700 gives left 150 and top 0.
            int left = (source.getWidth() - side * 3) / 2;
            int top = (source.getHeight() - side * 3) / 2;
            List<Bitmap> pieces = new ArrayList<>();
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    // Pieces are added row by row, left to right.
                    pieces.add(Bitmap.createBitmap(source, left + column * side, top + row * side, side, side));
                }
            }
            return pieces;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
