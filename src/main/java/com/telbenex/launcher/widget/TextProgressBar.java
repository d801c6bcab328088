/*
 * Draws a line of text centered over an Android ProgressBar, starting with a localized downloading
 * string in white sans-serif at 17sp. Each constructor calls init to build the Paint before any
 * drawing happens. setText and setTextColor change the text or the paint, then call invalidate so
 * that onDraw repaints with the new values.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.telbenex.launcher.theme.base.R;

public class TextProgressBar extends ProgressBar {
    
    private String text = null;
    
    private Paint paint = null;
    
    private static int textSize = 17;
    
    public TextProgressBar(Context context) {
        super(context);
        init();
    }
    
    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    private void init() {
        // Converts 17 sp to pixels using the display metrics, so a scaled density of 2 gives 34
        // px, truncated by the int cast.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, getResources().getDisplayMetrics());
        text = getResources().getString(R.string.launcher_guide_downloading);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setARGB(255, 255, 255, 255);
    }
    
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        // Center the text inside the bar
        int dx, dy;
        // Text bounds are measured from the baseline origin, so subtracting the rect's center puts
        // the text's center at the view's center.
        dx = getWidth() / 2 - textRect.centerX();
        // centerY is usually negative because glyphs sit above the baseline, so the baseline lands
        // below mid-height.
        dy = getHeight() / 2 - textRect.centerY();
        canvas.drawText(text, dx, dy, paint);
    }
    
    public synchronized void setText(String progressText) {
        // The text must not be null, because onDraw calls text.length().
        text = progressText;
        invalidate();
    }
    
    public void setTextColor(int color) {
        // setColor replaces the alpha as well, so a color with zero alpha hides the text.
        paint.setColor(color);
        invalidate();
    }
}
