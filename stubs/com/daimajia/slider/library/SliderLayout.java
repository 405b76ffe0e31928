// Stand-in for the image slider library's view, a small working replacement under the names
// Start_Activity calls. It shows one slide at a time, moves to the next every duration while it
// is on screen, and tells its page listeners.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import dontopen.px;
import dontopen.qu;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    /** Stack: the next slide is laid over the one before. */
    public enum Transformer { Stack }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSliderView> slides = new ArrayList<BaseSliderView>();
    private final List<qu.f> listeners = new ArrayList<qu.f>();
    private px animation;
    private long duration = 4000;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(BaseSliderView slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        }
    }

    public void removeAllSliders() {
        slides.clear();
    }

    public void a(qu.f listener) {
        listeners.add(listener);
    }

    public void setPresetTransformer(Transformer transformer) {
        // Stack is the only transition: show() lays each slide in place of the one before.
    }

    public void setPresetIndicator(PresetIndicators indicators) {
        // No indicator is drawn; the title tells the slides apart.
    }

    public void setCustomAnimation(px animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(next);
        postDelayed(next, duration);
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        BaseSliderView slide = slides.get(index);
        addView(slide.getView());
        if (animation != null && slide.getDescriptionView() != null) {
            animation.a(slide.getDescriptionView());
        }
        for (qu.f listener : listeners) {
            listener.onPageSelected(index);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
