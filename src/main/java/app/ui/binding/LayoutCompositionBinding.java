/*
 * Binds a layout holding a titled list, exposing the RecyclerView and the title TextView as final
 * fields. Both inflate overloads inflate R.layout.layout_composition and pass the root to bind.
 * bind requires three child IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class LayoutCompositionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView mainList;

  public final TextView mainTitle;

  public LayoutCompositionBinding(final ConstraintLayout rootView, final RecyclerView mainList,
      final TextView mainTitle) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.mainTitle = mainTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * compositionLL must exist for bind to succeed, but it is not stored, so callers reach only
   * mainList and mainTitle.
   */
  public static LayoutCompositionBinding bind(final View view) {
    // id follows each lookup, so a failure reports that view. Example: if compositionLL is found
    // but mainRV is not, the message names mainRV.
    int id = R.id.compositionLL;
    final LinearLayout compositionLL = (LinearLayout) ViewUtils.findDescendantView(view, id);
    if (compositionLL != null) {
      id = R.id.mainRV;
      final RecyclerView mainList = (RecyclerView) ViewUtils.findDescendantView(view, id);
      if (mainList != null) {
        id = R.id.mainTitleTV;
        final TextView mainTitle = (TextView) ViewUtils.findDescendantView(view, id);
        if (mainTitle != null) {
          // The root is cast to ConstraintLayout here. A different root type throws
          // ClassCastException after all children were found.
          return new LayoutCompositionBinding((ConstraintLayout) view, mainList,
              mainTitle);
        }
      }
    }
    // Runs only after a null lookup, converting the stored numeric ID into its resource name.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutCompositionBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCompositionBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout parameters without attaching. A null
    // parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.layout_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
