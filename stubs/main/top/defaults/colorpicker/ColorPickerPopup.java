// Stand-in for the colour picker popup of top.defaults.colorpicker (duanhong169/ColorPicker), which
// no registry here serves. Only the members the app calls: a popup by the anchor with a slider per
// channel (alpha only when enabled), a swatch of the colour, and OK/cancel buttons.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

public class ColorPickerPopup {

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.WHITE;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    private final Builder builder;
    // a, r, g, b
    private final int[] channels = new int[4];

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
        int c = builder.initialColor;
        channels[0] = builder.enableAlpha ? Color.alpha(c) : 255;
        channels[1] = Color.red(c);
        channels[2] = Color.green(c);
        channels[3] = Color.blue(c);
    }

    private int color() {
        return Color.argb(channels[0], channels[1], channels[2], channels[3]);
    }

    public void show(View anchor, final ColorPickerObserver observer) {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color());
        swatch.setVisibility(builder.showIndicator ? View.VISIBLE : View.GONE);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        for (int i = builder.enableAlpha ? 0 : 1; i < 4; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(channels[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    channels[channel] = progress;
                    swatch.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        final PopupWindow popup = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        cancel.setOnClickListener(v -> popup.dismiss());
        ok.setOnClickListener(v -> {
            popup.dismiss();
            if (observer != null) {
                observer.onColorPicked(color());
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
