// Stand-in for the image slider library's slide, a small working replacement under the names
// Start_Activity calls: a title, an image resource, its scale, a click listener and extras.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseSliderView {
    public enum ScaleType { Fit }

    /** Told when a slide is tapped. */
    public interface b {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    protected String description;
    protected int image;
    protected ScaleType scaleType;
    private b listener;
    private Bundle extras;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView a(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView a(int image) {
        this.image = image;
        return this;
    }

    public BaseSliderView a(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView a(b listener) {
        this.listener = listener;
        return this;
    }

    public BaseSliderView a(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public Bundle g() {
        return extras;
    }

    /** The slide's view; a tap on it tells the click listener. */
    public View getView() {
        View view = makeView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        return view;
    }

    protected abstract View makeView();

    /** The view of the title, which the slider's animation moves; null where there is none. */
    public abstract View getDescriptionView();
}
