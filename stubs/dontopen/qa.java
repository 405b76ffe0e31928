// Stand-in for the image slider library's text slide, under the obfuscated name Start_Activity
// calls: the image with its title along the bottom.
package dontopen;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class qa extends BaseSliderView {
    private TextView title;

    public qa(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        FrameLayout frame = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(image);
        imageView.setScaleType(scaleType == ScaleType.Fit
                ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
        frame.addView(imageView);
        title = new TextView(context);
        title.setText(description);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x80000000);
        title.setPadding(16, 8, 16, 24);
        frame.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }

    @Override
    public View getDescriptionView() {
        return title;
    }
}
