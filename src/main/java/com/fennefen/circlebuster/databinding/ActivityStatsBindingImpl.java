/*
 * Binds the stats layout by mapping its inflated views into numbered slots, keeping a presenter,
 * and on each rebind giving the three delete buttons click listeners that forward to that
 * presenter. setPresenter records the change in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those flags under the instance lock, and it touches the buttons only when
 * a relevant bit is set. Listener objects are created on the first bind that has a presenter and
 * are reused afterwards; each rebind just points them at the current presenter.
 */
package com.fennefen.circlebuster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.R;

public class ActivityStatsBindingImpl extends ActivityStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds sends layout ids to slots 4 to 8 of the mapped array; the constructor's
        // casts show slot 0 holds the root layout and slots 1 to 3 the delete buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.txtSquare, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.txtCircle, 7);
        sViewsWithIds.put(R.id.txtTriangle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ActivityStatsBindingImpl.OnClickListenerImpl2 deleteCircleListener;
    /**
     * Listener fields start null and are only created in executeBindings when a presenter is
     * present, so a binding that never gets one allocates none.
     */
    private ActivityStatsBindingImpl.OnClickListenerImpl deleteSquareListener;
    private ActivityStatsBindingImpl.OnClickListenerImpl1 deleteTriangleListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one per mapped view, which the private
        // constructor splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: circles come from slot 2, squares from slot 1 and
        // triangles from slot 3, so the casts must stay in step with the layout's slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The tags are cleared once mapping is done, and setRootTag then associates this binding
        // with the root view.
        this.btnDeleteCircles.setTag(null);
        this.btnDeleteSquares.setTag(null);
        this.btnDeleteTriangles.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x2, so the first
        // executeBindings still sees a set bit and binds the buttons even if no presenter was ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a changed presenter; executeBindings
                // tests both together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, which holds from construction until the first
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.fennefen.circlebuster.BR.presenter == variableId) {
            setPresenter((com.fennefen.circlebuster.ui.stats.StatsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            // Any other id returns false, so callers learn this layout has no such variable. For
            // the presenter id, a value that is not a StatsPresenter throws ClassCastException.
            return variableSet;
    }

    public void setPresenter(@Nullable com.fennefen.circlebuster.ui.stats.StatsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: flags 0x2 become 0x3, and one
            // executeBindings then covers both requests.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the presenter property are told before the rebind is scheduled.
        notifyPropertyChanged(com.fennefen.circlebuster.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setPresenter that runs during this bind
            // sets a fresh bit and leads to a later rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the presenter once into a local gives all three listeners the same object even
        // if setPresenter runs meanwhile.
        com.fennefen.circlebuster.ui.stats.StatsPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnDeleteSquareClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnDeleteCircleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnDeleteTriangleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the three locals stay null, and the block below then
                // removes the buttons' listeners.
                if (presenter != null) {
                    // read presenter::onDeleteSquareClick
                    presenterOnDeleteSquareClickAndroidViewViewOnClickListener = (((deleteSquareListener == null) ? (deleteSquareListener = new OnClickListenerImpl()) : deleteSquareListener).setValue(presenter));
                    // read presenter::onDeleteTriangleClick
                    presenterOnDeleteTriangleClickAndroidViewViewOnClickListener = (((deleteTriangleListener == null) ? (deleteTriangleListener = new OnClickListenerImpl1()) : deleteTriangleListener).setValue(presenter));
                    // read presenter::onDeleteCircleClick
                    presenterOnDeleteCircleClickAndroidViewViewOnClickListener = (((deleteCircleListener == null) ? (deleteCircleListener = new OnClickListenerImpl2()) : deleteCircleListener).setValue(presenter));
                }
        }
        // Example: after setPresenter(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and each
        // button gets a null listener, so clicks no longer reach the old presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDeleteCircles.setOnClickListener(presenterOnDeleteCircleClickAndroidViewViewOnClickListener);
            this.btnDeleteSquares.setOnClickListener(presenterOnDeleteSquareClickAndroidViewViewOnClickListener);
            this.btnDeleteTriangles.setOnClickListener(presenterOnDeleteTriangleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the presenter this listener forwards to; onClick hands the clicked view to
         * onDeleteCircleClick.
         */
        private com.fennefen.circlebuster.ui.stats.StatsPresenter value;
        public OnClickListenerImpl2 setValue(com.fennefen.circlebuster.ui.stats.StatsPresenter value) {
            this.value = value;
            // A null presenter yields null so the result can serve directly as the listener;
            // executeBindings calls this only with a non-null presenter, so there it returns this.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteCircleClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards each click to the stored presenter's onDeleteSquareClick, with the same
         * setValue rule as the circle listener.
         */
        private com.fennefen.circlebuster.ui.stats.StatsPresenter value;
        public OnClickListenerImpl setValue(com.fennefen.circlebuster.ui.stats.StatsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteSquareClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards each click to the stored presenter's onDeleteTriangleClick; setValue returns
         * null for a null presenter and this otherwise.
         */
        private com.fennefen.circlebuster.ui.stats.StatsPresenter value;
        public OnClickListenerImpl1 setValue(com.fennefen.circlebuster.ui.stats.StatsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteTriangleClick(arg0);
        }
    }

}
