/*
 * Marks a constraint-layout helper whose own visibility and elevation can be pushed onto the views
 * it references. init reads the layout attributes once and sets two flags. onAttachedToWindow then
 * looks each referenced id up in the parent and applies whichever values the flags allow.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cast.Styleables;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    /**
     * Set only in init, when its attribute index is present; both flags start false.
     */
    public boolean applyElevation;
    public boolean applyVisibility;

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public final void j(@NonNull ConstraintLayout constraintLayout) {
        i(constraintLayout);
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.LAYOUT_ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Only the presence of an index counts; the attribute's value is never read.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is released after the loop and must not be read afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing when neither flag is set or the parent is not a ConstraintLayout.
        if ((this.applyVisibility || this.applyElevation) && (getParent() instanceof ConstraintLayout)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            int visibility = getVisibility();
            float elevation = getElevation();
            // Walks the first mCount entries of mIds; ids with no matching view are skipped.
            for (int i = 0; i < this.mCount; i++) {
                View view = constraintLayout.getViewById(this.mIds[i]);
                if (view != null) {
                    if (this.applyVisibility) {
                        view.setVisibility(visibility);
                    }
                    // Adds to the child's existing translationZ: helper elevation 4 on a child at
                    // 2 gives 6; zero or negative elevation changes nothing.
                    if (this.applyElevation && elevation > 0.0f) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        // The superclass value is stored before h() runs.
        super.setElevation(f);
        h();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        h();
    }

    protected VisibilityElevationHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
