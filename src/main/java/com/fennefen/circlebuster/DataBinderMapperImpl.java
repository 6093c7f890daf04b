/*
 * Looks up a layout id in LAYOUT_TAGS, checks that the inflated root carries that layout's tag
 * string, and builds the binding class for the layout. getLayoutId reads the same table in
 * reverse, from tag to id. A new layout therefore needs an entry in the table and a branch in
 * getDataBinder. convertBrIdToString turns the BR variable ids back into their names.
 */
package com.fennefen.circlebuster;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.databinding.ActivityMainBindingImpl;
import com.fennefen.circlebuster.databinding.ActivityScoreBindingImpl;
import com.fennefen.circlebuster.databinding.ActivityStatsBindingImpl;
import com.fennefen.circlebuster.databinding.EditorLayoutBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class, checking the root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>(4);

  static {
    LAYOUT_TAGS.put(R.layout.activity_main, "layout/activity_main_0");
    LAYOUT_TAGS.put(R.layout.activity_score, "layout/activity_score_0");
    LAYOUT_TAGS.put(R.layout.activity_stats, "layout/activity_stats_0");
    LAYOUT_TAGS.put(R.layout.editor_layout, "layout/editor_layout_0");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields null rather than an exception.
    String expected = LAYOUT_TAGS.get(layoutId);
    if (expected == null) {
      return null;
    }
    Object tag = view.getTag();
    // equals is called on the expected string, so a null tag reaches the IllegalArgumentException
    // below instead of a NullPointerException.
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for layout " + expected + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_main) {
      return new ActivityMainBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_score) {
      return new ActivityScoreBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_stats) {
      return new ActivityStatsBindingImpl(component, view);
    }
    // Reached only for editor_layout, the fourth and last key in the table, because unknown ids
    // already returned null.
    return new EditorLayoutBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Linear scan over the four entries; an unknown tag falls through to 0, the value Android uses
    // for no resource.
    for (int i = 0; i < LAYOUT_TAGS.size(); i++) {
      if (LAYOUT_TAGS.valueAt(i).equals(tag)) {
        return LAYOUT_TAGS.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the two BR ids have names; any other id gives null.
    return localId == BR.presenter ? "presenter" : localId == BR._all ? "_all" : null;
  }
}
