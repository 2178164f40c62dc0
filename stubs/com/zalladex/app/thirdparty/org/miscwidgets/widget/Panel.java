/*
 * Replacement for the miscwidgets library's sliding panel. Its first child is the handle and its
 * second the content: a tap on the handle slides the content in or hides it, and tells the
 * listener. The panel starts closed.
 */
package com.zalladex.app.thirdparty.org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class Panel extends LinearLayout {

	private static final int DURATION = 500;

	private View content;
	private OnPanelListener panelListener;
	private Interpolator interpolator;

	public interface OnPanelListener {

		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Takes handle and content by child position, whereas the miscwidgets panel finds them by
		// the ids set in its layout attributes.
		content = getChildAt(1);
		content.setVisibility(GONE);
		getChildAt(0).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggle();
			}
		});
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public void setInterpolator(Interpolator i) {
		interpolator = i;
	}

	private void toggle() {
		// Closing hides at once and opening always slides in from the right, while the miscwidgets
		// panel animates both ways from the side set by its position attribute.
		boolean open = content.getVisibility() != VISIBLE;
		content.setVisibility(open ? VISIBLE : GONE);
		if (open) {
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
			slide.setDuration(DURATION);
			if (interpolator != null) {
				slide.setInterpolator(interpolator);
			}
			content.startAnimation(slide);
		}
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
	}
}
