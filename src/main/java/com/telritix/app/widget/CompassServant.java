/*
 * Draws a decibel dial. setPointerDecibel clamps the reading, requests a redraw and notifies the
 * listener. onDraw renders a grey track, a blue arc up to the reading, a red pointer and the value
 * as text, all scaled to the smaller side of the view.
 */
package com.telritix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The sound meter's dial: an arc from 0 to 120 dB and a pointer at the current reading. */
public class CompassServant extends View {
    public static final int MAX_DECIBEL = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int decibel;
    private ServantListener listener;

    public interface ServantListener {
        /** Called after the pointer has moved. */
        void onPointerMoved();
    }

    public CompassServant(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServantListener(ServantListener listener) {
        this.listener = listener;
    }

    public int getPointerDecibel() {
        return decibel;
    }

    public void setPointerDecibel(int decibel) {
        // Clamped to 0..MAX_DECIBEL, so -5 is shown as 0 and 150 as 120.
        this.decibel = Math.max(0, Math.min(MAX_DECIBEL, decibel));
        invalidate();
        if (listener != null) {
            listener.onPointerMoved();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dial fills 80% of the view's smaller side and is centred in the view.
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arc.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 16);
        paint.setColor(Color.rgb(0x90, 0xA4, 0xAE));
        // Angles start at 3 o'clock and run clockwise: the track starts at 150° and sweeps 240°,
        // ending at 390°, which is 30°.
        canvas.drawArc(arc, 150, 240, false, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawArc(arc, 150, 240f * decibel / MAX_DECIBEL, false, paint);
        // The pointer and the filled arc share one mapping: 60 dB gives 150 + 240 × 60 / 120 =
        // 270°, pointing straight up.
        double angle = Math.toRadians(150 + 240.0 * decibel / MAX_DECIBEL);
        paint.setStrokeWidth(size / 40);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * size / 2.4f, cy + (float) Math.sin(angle) * size / 2.4f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8);
        paint.setColor(Color.rgb(0x21, 0x21, 0x21));
        canvas.drawText(decibel + " dB", cx, cy + size / 3, paint);
    }
}
