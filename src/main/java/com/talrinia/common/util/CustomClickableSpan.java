/*
 * Makes a span of text clickable, passing each click and the caller's tag to an optional listener,
 * and draws the span in the app's link color without an underline.
 */
package com.talrinia.common.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.res.ColorRes;

public class CustomClickableSpan extends ClickableSpan {

	private final OnClickListener listener;

	private final Context context;
	private final Object tag;
	private int pos;

	public interface OnClickListener {
		public void onSpanClick(View widget, Object tag);
	}

	public CustomClickableSpan(Context ctx, int pos, Object tag, OnClickListener listener) {
		this.pos = pos;
		this.listener = listener;
		this.context = ctx;
		this.tag = tag;
	}

	@Override
	public void onClick(View widget) {
		//Call the onSpanClick listener
		if(listener != null){
			// Passes back the tag given at construction so that one listener can tell several
			// spans apart.
			listener.onSpanClick(widget, tag);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ContextCompat.getColor(context, ColorRes.linkColor));
		ds.setUnderlineText(false);
	}
}
