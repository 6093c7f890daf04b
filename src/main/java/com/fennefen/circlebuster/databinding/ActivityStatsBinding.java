/*
 * Declares the typed view handles and the presenter slot for the activity_stats layout, plus the
 * static entry points that produce a binding for it. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. Those
 * overloads hand R.layout.activity_stats to ViewDataBinding, which builds or attaches the views. A
 * subclass supplies setPresenter, and getPresenter only returns the stored mPresenter, which stays
 * null until a presenter is set.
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

import com.fennefen.circlebuster.R;
import com.fennefen.circlebuster.ui.stats.StatsPresenter;

/**
 * The concrete type is chosen by inflateInternal or bind, so callers work with this abstract type
 * and set the presenter through the abstract setter.
 */
public abstract class ActivityStatsBinding extends ViewDataBinding {
  /**
   * The eight view fields are final and are assigned once in the constructor from arguments the
   * subclass casts out of its mapped view array.
   */
  @NonNull
  public final Button btnDeleteCircles;

  @NonNull
  public final Button btnDeleteSquares;

  @NonNull
  public final Button btnDeleteTriangles;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtCircle;

  @NonNull
  public final TextView txtSquare;

  @NonNull
  public final TextView txtTriangle;

  @Bindable
  protected StatsPresenter mPresenter;

  protected ActivityStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteCircles, Button btnDeleteSquares, Button btnDeleteTriangles,
      LinearLayout linearLayout, LinearLayout linearLayout3, TextView txtCircle,
      TextView txtSquare, TextView txtTriangle) {
    // _localFieldCount is how many observable fields the binding tracks; the subclass passes 0, so
    // no field listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteCircles = btnDeleteCircles;
    this.btnDeleteSquares = btnDeleteSquares;
    this.btnDeleteTriangles = btnDeleteTriangles;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.txtCircle = txtCircle;
    this.txtSquare = txtSquare;
    this.txtTriangle = txtTriangle;
  }

  public abstract void setPresenter(@Nullable StatsPresenter presenter);

  @Nullable
  public StatsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view tree is
    // left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatsBinding>inflateInternal(inflater, R.layout.activity_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back without a parent and the caller
    // must place it.
    return ViewDataBinding.<ActivityStatsBinding>inflateInternal(inflater, R.layout.activity_stats, null, false, component);
  }

  public static ActivityStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from activity_stats; the cast assumes the
    // binding returned for that layout is of this type.
    return (ActivityStatsBinding)bind(component, view, R.layout.activity_stats);
  }
}
