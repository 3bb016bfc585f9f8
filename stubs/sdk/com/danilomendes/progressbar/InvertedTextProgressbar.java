// Plain stand-in for the InvertedTextProgressbar view (com.danilomendes.progressbar), not the real library.
// Here: a TextView that keeps a progress between a minimum and a maximum; the text is set by the app.
package com.danilomendes.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class InvertedTextProgressbar extends AppCompatTextView {
    private int minProgress;
    private int maxProgress = 100;
    private int progress;

    public InvertedTextProgressbar(Context context) { super(context); }

    public InvertedTextProgressbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMinProgress(int min) { minProgress = min; }

    public void setMaxProgress(int max) { maxProgress = max; }

    public void setProgress(int value) { progress = Math.max(minProgress, Math.min(maxProgress, value)); }

    public int getProgress() { return progress; }
}
