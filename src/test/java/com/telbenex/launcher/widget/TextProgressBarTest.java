/*
 * Robolectric tests, with native graphics at xhdpi, check the label a TextProgressBar paints. The
 * draw helper lays each bar out at 200 by 40 pixels and draws it onto a Canvas that records the
 * last drawText arguments into shared fields, which the tests then assert on. Setter tests expect
 * the view to be marked dirty before it is redrawn.
 */
package com.telbenex.launcher.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import com.telbenex.launcher.theme.base.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class TextProgressBarTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String text;
    private float x, y;
    private Paint paint;

    /**
     * Only the last drawText call is kept; each call overwrites the earlier one's text, position
     * and paint.
     */
    private TextProgressBar draw(TextProgressBar bar) {
        bar.layout(0, 0, 200, 40);
        bar.draw(new Canvas() {
            @Override
            public void drawText(String t, float x0, float y0, Paint p) {
                text = t; x = x0; y = y0; paint = p;
            }
        });
        return bar;
    }

    @Test
    public void drawsDefaultLabelCentred() {
        // All three constructors must give the same default label, size, colour and typeface.
        for (TextProgressBar bar : new TextProgressBar[] {new TextProgressBar(context),
                new TextProgressBar(context, null),
                new TextProgressBar(context, null, 0)}) {
            draw(bar);
            assertEquals(context.getString(R.string.launcher_guide_downloading), text);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Text bounds are relative to the drawing origin, so origin plus bounds centre should
            // land on the 200-pixel-wide bar's middle, 100, within one pixel.
            assertEquals(100, x + bounds.exactCenterX(), 1);
            // Likewise, the vertical centre should be half the 40-pixel height.
            assertEquals(20, y + bounds.exactCenterY(), 1);
            assertEquals(34, paint.getTextSize(), 0);
            assertEquals(Color.WHITE, paint.getColor());
            assertSame(Typeface.SANS_SERIF, paint.getTypeface());
        }
    }

    @Test
    public void setTextRedrawsNewLabel() {
        TextProgressBar bar = draw(new TextProgressBar(context));
        bar.setText("50%");
        // The setter must invalidate the view on its own, before the test draws again.
        assertTrue(bar.isDirty());
        draw(bar);
        assertEquals("50%", text);
    }

    @Test
    public void setTextColorRedrawsNewColour() {
        TextProgressBar bar = draw(new TextProgressBar(context));
        bar.setTextColor(Color.RED);
        assertTrue(bar.isDirty());
        draw(bar);
        assertEquals(Color.RED, paint.getColor());
    }
}
