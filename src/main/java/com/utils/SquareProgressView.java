/*
 * Draws a stroked rectangle just inside the view's bounds. setColor and setWidthInDp change the
 * one Paint and call invalidate(), so onDraw runs again with the new colour or width.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square frame drawn around a seat's avatar, in a colour and a line width set in dp.
 */
public class SquareProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquareProgressView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWidthInDp(int widthDp) {
        // Converts dp to pixels with the display density: 4 dp at density 2.0 gives an 8 px
        // stroke.
        paint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles the rectangle's edge, so insetting by half its width keeps the whole
        // line inside the view. An 8 px stroke draws from 4 to width - 4, and its outer edge meets
        // the view's edge.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
