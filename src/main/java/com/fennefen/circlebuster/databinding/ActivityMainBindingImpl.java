/*
 * Binds activity_main to a HomePresenter. The constructor gets the inflated views by slot index
 * from mapBindings, clears their tags, tags the root and schedules a full bind. setPresenter
 * stores the presenter and sets a dirty bit. executeBindings later takes and clears the bits under
 * the lock and, when either bit is set, passes the presenter to the sign-in adapter and connects
 * two click listeners. The two reused listener objects forward clicks to the last non-null
 * presenter that was bound.
 */
package com.fennefen.circlebuster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.R;
import com.fennefen.circlebuster.ui.home.BindingAdapterKt;

/**
 * Dirty bit 0x1 means the presenter changed and 0x2 means a full rebind was asked for.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include slots are mapped, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 hold the sign-in, sign-out and start buttons.
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 4 to 6; the slot count of 7 given to mapBindings has
        // to exceed the highest index.
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.sign_in_bar, 5);
        sViewsWithIds.put(R.id.sign_out_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ActivityMainBindingImpl.OnClickListenerImpl signOutListener;
    /**
     * Made on the first bind with a non-null presenter and reused on later binds, each pointing at
     * the latest presenter.
     */
    private ActivityMainBindingImpl.OnClickListenerImpl1 startListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the views as an array indexed by slot; the
        // private constructor casts them into the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 5 signInBar, 1 signInButton, 6
        // signOutBar, 2 signOutButton, 3 startButton, 4 textView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.gms.common.SignInButton) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped; setRootTag then marks the root with this
        // binding, which DataBindingUtil.getBinding reads.
        this.signInButton.setTag(null);
        this.signOutButton.setTag(null);
        this.startButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first executeBindings runs every
        // binding even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests both bits together and
                // 0x2 alone already triggers everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; other ids return false with no change, and a value of
        // another type fails the cast with ClassCastException.
        if (com.fennefen.circlebuster.BR.presenter == variableId) {
            setPresenter((com.fennefen.circlebuster.ui.home.HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fennefen.circlebuster.ui.home.HomePresenter Presenter) {
        // The field is written before the dirty bit, so the queued bind reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable presenter property before the rebind is scheduled.
        notifyPropertyChanged(com.fennefen.circlebuster.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setPresenter during this bind
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the listeners and the adapter below all use the same
        // presenter.
        com.fennefen.circlebuster.ui.home.HomePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnGoogleSignOutClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnStartClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter both listener locals stay null, so the buttons below lose
                // their click handling.
                if (presenter != null) {
                    // read presenter::onGoogleSignOutClick
                    presenterOnGoogleSignOutClickAndroidViewViewOnClickListener = (((signOutListener == null) ? (signOutListener = new OnClickListenerImpl()) : signOutListener).setValue(presenter));
                    // read presenter::onStartClick
                    presenterOnStartClickAndroidViewViewOnClickListener = (((startListener == null) ? (startListener = new OnClickListenerImpl1()) : startListener).setValue(presenter));
                }
        }
        // bindSignInClick gets the presenter even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:onSignIn="@{presenter}"
            BindingAdapterKt.bindSignInClick(this.signInButton, presenter);
            this.signOutButton.setOnClickListener(presenterOnGoogleSignOutClickAndroidViewViewOnClickListener);
            this.startButton.setOnClickListener(presenterOnStartClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennefen.circlebuster.ui.home.HomePresenter value;
        /**
         * Returns null for a null presenter, so a button is never given a listener without a
         * presenter; onClick therefore always finds value set.
         */
        public OnClickListenerImpl setValue(com.fennefen.circlebuster.ui.home.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoogleSignOutClick(arg0);
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, forwarding to onStartClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fennefen.circlebuster.ui.home.HomePresenter value;
        public OnClickListenerImpl1 setValue(com.fennefen.circlebuster.ui.home.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0);
        }
    }

}
