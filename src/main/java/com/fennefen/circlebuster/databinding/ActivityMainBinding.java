/*
 * Abstract binding for activity_main that holds the six views and the HomePresenter variable. The
 * subclass looks up the views and passes them to the constructor, which stores them once in final
 * fields. Setting the presenter is left to the subclass, which also schedules the rebind.
 */
package com.fennefen.circlebuster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.ui.home.HomePresenter;
import com.google.android.gms.common.SignInButton;

/**
 * Typed access to the views of activity_main and its presenter variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout signInBar;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final LinearLayout signOutBar;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView textView;

  @Bindable
  protected HomePresenter mPresenter;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout signInBar, SignInButton signInButton, LinearLayout signOutBar,
      Button signOutButton, Button startButton, TextView textView) {
    // _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.signInBar = signInBar;
    this.signInButton = signInButton;
    this.signOutBar = signOutBar;
    this.signOutButton = signOutButton;
    this.startButton = startButton;
    this.textView = textView;
  }

  /**
   * Implemented by ActivityMainBindingImpl, which stores the presenter, marks it dirty and
   * requests a rebind.
   */
  public abstract void setPresenter(@Nullable HomePresenter presenter);

  @Nullable
  public HomePresenter getPresenter() {
    // Returns the last value given to setPresenter, or null before any call.
    return mPresenter;
  }
}
