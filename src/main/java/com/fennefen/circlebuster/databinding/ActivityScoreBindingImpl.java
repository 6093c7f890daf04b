/*
 * Binds activity_score to a ScorePresenter by connecting its three buttons to presenter methods.
 * The constructor maps the views by slot, clears their tags, tags the root and queues a full bind.
 * setPresenter stores the presenter and sets a dirty bit. executeBindings takes and clears all
 * bits under the lock and, if either bit is set, points the three reused listeners at the
 * presenter and sets them on the buttons. The two score text views are only given to the base
 * class and receive no bound value here.
 */
package com.fennefen.circlebuster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.R;

/**
 * Dirty bit 0x1 means the presenter changed and 0x2 means a full rebind was asked for.
 */
public class ActivityScoreBindingImpl extends ActivityScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include slots are mapped, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 hold the replay, leaderboard and challenge buttons.
        sViewsWithIds = new SparseIntArray();
        // The two score views, reached only by id, take slots 4 and 5; mapBindings is asked for
        // six slots to cover index 5.
        sViewsWithIds.put(R.id.txtScore, 4);
        sViewsWithIds.put(R.id.txtHighestScore, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ActivityScoreBindingImpl.OnClickListenerImpl replayListener;
    /**
     * Each listener object is made on the first bind with a non-null presenter and then reused,
     * pointing at the latest presenter.
     */
    private ActivityScoreBindingImpl.OnClickListenerImpl1 leaderboardListener;
    private ActivityScoreBindingImpl.OnClickListenerImpl2 challengeListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot; the private constructor casts them into
        // the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: challenge 3, leaderboard 2, replay 1,
        // txtHighestScore 5, txtScore 4; swapping two indexes of the same type would bind the
        // wrong view without any error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped; setRootTag marks the root with this binding
        // so DataBindingUtil.getBinding can find it.
        this.challenge.setTag(null);
        this.leaderboard.setTag(null);
        this.replay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind and turns the all-ones start value of mDirtyFlags into 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x2 alone already makes executeBindings
                // redo all three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, so a binding that has never executed still reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as false; a value of the wrong type fails
        // the cast with ClassCastException.
        if (com.fennefen.circlebuster.BR.presenter == variableId) {
            setPresenter((com.fennefen.circlebuster.ui.score.ScorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fennefen.circlebuster.ui.score.ScorePresenter Presenter) {
        // Stores the presenter before marking it dirty so the queued bind reads the new value;
        // null is accepted and later clears the listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fennefen.circlebuster.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a presenter set during this bind
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennefen.circlebuster.ui.score.ScorePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnReplayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnShowLeaderboardClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnChallengeClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // listeners point at p; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter all three listener locals stay null.
                if (presenter != null) {
                    // read presenter::onReplayClick
                    presenterOnReplayClickAndroidViewViewOnClickListener = (((replayListener == null) ? (replayListener = new OnClickListenerImpl()) : replayListener).setValue(presenter));
                    // read presenter::onShowLeaderboardClick
                    presenterOnShowLeaderboardClickAndroidViewViewOnClickListener = (((leaderboardListener == null) ? (leaderboardListener = new OnClickListenerImpl1()) : leaderboardListener).setValue(presenter));
                    // read presenter::onChallengeClick
                    presenterOnChallengeClickAndroidViewViewOnClickListener = (((challengeListener == null) ? (challengeListener = new OnClickListenerImpl2()) : challengeListener).setValue(presenter));
                }
        }
        // A null presenter gives each button a null listener, which removes any earlier click
        // handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.challenge.setOnClickListener(presenterOnChallengeClickAndroidViewViewOnClickListener);
            this.leaderboard.setOnClickListener(presenterOnShowLeaderboardClickAndroidViewViewOnClickListener);
            this.replay.setOnClickListener(presenterOnReplayClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennefen.circlebuster.ui.score.ScorePresenter value;
        /**
         * Hands back null for a null presenter, so a button only receives this listener when value
         * is set and onClick can call it directly.
         */
        public OnClickListenerImpl setValue(com.fennefen.circlebuster.ui.score.ScorePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReplayClick(arg0);
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, forwarding to onShowLeaderboardClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fennefen.circlebuster.ui.score.ScorePresenter value;
        public OnClickListenerImpl1 setValue(com.fennefen.circlebuster.ui.score.ScorePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowLeaderboardClick(arg0);
        }
    }
    /**
     * Same scheme, forwarding to onChallengeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fennefen.circlebuster.ui.score.ScorePresenter value;
        public OnClickListenerImpl2 setValue(com.fennefen.circlebuster.ui.score.ScorePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChallengeClick(arg0);
        }
    }

}
