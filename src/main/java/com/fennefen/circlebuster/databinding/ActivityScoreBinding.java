/*
 * Abstract binding for activity_score that holds three buttons, two score text views and the
 * ScorePresenter variable. The views come from the subclass's constructor call and are stored once
 * in final fields. The subclass decides how a new presenter is marked dirty and rebound.
 */
package com.fennefen.circlebuster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.ui.score.ScorePresenter;

/**
 * Typed access to the views of activity_score and its presenter variable.
 */
public abstract class ActivityScoreBinding extends ViewDataBinding {
  @NonNull
  public final Button challenge;

  @NonNull
  public final Button leaderboard;

  @NonNull
  public final Button replay;

  @NonNull
  public final TextView txtHighestScore;

  @NonNull
  public final TextView txtScore;

  @Bindable
  protected ScorePresenter mPresenter;

  protected ActivityScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button challenge, Button leaderboard, Button replay, TextView txtHighestScore,
      TextView txtScore) {
    // _localFieldCount goes straight to ViewDataBinding; ActivityScoreBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.challenge = challenge;
    this.leaderboard = leaderboard;
    this.replay = replay;
    this.txtHighestScore = txtHighestScore;
    this.txtScore = txtScore;
  }

  /**
   * Implemented by ActivityScoreBindingImpl, which stores the presenter, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setPresenter(@Nullable ScorePresenter presenter);

  @Nullable
  public ScorePresenter getPresenter() {
    // The last value passed to setPresenter, or null if none was set yet.
    return mPresenter;
  }
}
