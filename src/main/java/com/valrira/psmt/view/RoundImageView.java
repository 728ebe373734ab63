/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view before the image is
 * drawn. The path is rebuilt on each draw from the current width, height and the radii array.
 */
package com.valrira.psmt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image clipped to a rounded rectangle; radii holds an x and y radius for each corner.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Eight values, an x and y radius for each corner starting at top-left and going clockwise, as
     * Path.addRoundRect expects. The XML constructor keeps the all-zero default, which gives
     * square corners.
     */
    public float[] radii = new float[8];
    public final Path path = new Path();

    public RoundImageView(Context context, float[] radii) {
        super(context);
        this.radii = radii;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image draws only inside the path; the
        // background, drawn before onDraw, is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
