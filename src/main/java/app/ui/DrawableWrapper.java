/*
 * Lets one Drawable stand in for a replaceable ContentDrawable. Drawing, alpha, color filter and
 * opacity go to the current inner drawable; while none is set, they do nothing or report UNKNOWN.
 * The inner drawable's invalidate and schedule requests are passed up to this wrapper's own
 * callback in the wrapper's name.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import drawable.ContentDrawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback{
	/** 被包装的Drawable**/
	public ContentDrawable wrappedDrawable;
	
	/**
	 * The old inner drawable's callback is cleared first, so its later redraw requests no longer
	 * reach the host. dr must not be null.
	 */
	public void setDrawable(ContentDrawable dr){
		if (wrappedDrawable!=null) {
			wrappedDrawable.setCallback(null);
		}
		dr.setCallback(this);
		wrappedDrawable=dr;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (wrappedDrawable!=null) {
			wrappedDrawable.draw(canvas);
		}
	}

	@Override
	public int getOpacity() {
		if (wrappedDrawable!=null) {
			return wrappedDrawable.getOpacity();
		}else {
			// With nothing wrapped, opacity is UNKNOWN because there is no content to judge.
			return PixelFormat.UNKNOWN;
		}
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		// Forwards to this wrapper's own callback as this wrapper, the drawable the hosting view
		// knows, so redraw and animation requests from the wrapped drawable reach it.
		if (getCallback()!=null) {
			getCallback().invalidateDrawable(this);
		}
		
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {  
            getCallback().scheduleDrawable(this, what, when);  
        }
	}

	@Override
	public void setAlpha(int alpha) {
		if (wrappedDrawable!=null) {
			wrappedDrawable.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (wrappedDrawable!=null) {
			wrappedDrawable.setColorFilter(cf);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		  if (getCallback() != null) {  
	            getCallback().unscheduleDrawable(this, what);  
	        }  
	}
}
