/*
 * Declares the typed view handles and the presenter slot for the editor_layout layout, along with
 * static factories that produce a binding for it. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the ones that take one. Those pass
 * R.layout.editor_layout to ViewDataBinding to inflate new views or wrap existing ones. The
 * presenter is written through the abstract setPresenter and read back by getPresenter, which
 * gives null until one is set.
 */
package com.fennefen.circlebuster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.fennefen.circlebuster.R;
import com.fennefen.circlebuster.ui.editor.EditorPresenter;

/**
 * Callers hold this abstract type, while the instance returned by inflateInternal or bind supplies
 * the setter and the binding logic.
 */
public abstract class EditorLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final, each set once by the constructor from a view the subclass cast out
   * of its mapped array.
   */
  @NonNull
  public final Button btnCircle;

  @NonNull
  public final Button btnSquare;

  @NonNull
  public final Button btnStat;

  @NonNull
  public final Button btnTriangle;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final GridLayout glContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtCount;

  @Bindable
  protected EditorPresenter mPresenter;

  protected EditorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCircle, Button btnSquare, Button btnStat, Button btnTriangle, Button btnUndo,
      GridLayout glContainer, LinearLayout linearLayout2, TextView txtCount) {
    // The subclass passes 0 as _localFieldCount, so this binding registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCircle = btnCircle;
    this.btnSquare = btnSquare;
    this.btnStat = btnStat;
    this.btnTriangle = btnTriangle;
    this.btnUndo = btnUndo;
    this.glContainer = glContainer;
    this.linearLayout2 = linearLayout2;
    this.txtCount = txtCount;
  }

  public abstract void setPresenter(@Nullable EditorPresenter presenter);

  @Nullable
  public EditorPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters for the inflated views, and it becomes their parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorLayoutBinding>inflateInternal(inflater, R.layout.editor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view to a container.
    return ViewDataBinding.<EditorLayoutBinding>inflateInternal(inflater, R.layout.editor_layout, null, false, component);
  }

  public static EditorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from editor_layout; the cast expects the binding returned
    // for that layout to be this type.
    return (EditorLayoutBinding)bind(component, view, R.layout.editor_layout);
  }
}
