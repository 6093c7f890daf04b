/*
 * Binds the editor layout by mapping its inflated views into numbered slots and wiring five
 * buttons to click listeners that forward to the current EditorPresenter. setPresenter stores the
 * presenter, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the instance lock and, when either of the two known bits is set, rebuilds and assigns all
 * five listeners at once. Each listener class keeps a presenter reference and calls one presenter
 * method with the clicked view, and each instance is made once and reused.
 */
package com.fennefen.circlebuster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennefen.circlebuster.R;

public class EditorLayoutBindingImpl extends EditorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the grid, the inner linear layout and the count text are mapped by id, to slots 6
        // to 8; the constructor's casts show slot 0 holds the root layout and slots 1 to 5 the
        // buttons.
        sViewsWithIds.put(R.id.glContainer, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.txtCount, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private EditorLayoutBindingImpl.OnClickListenerImpl4 addCircleListener;
    /**
     * These listener fields stay null until a bind runs with a non-null presenter, and they are
     * then reused on every later bind.
     */
    private EditorLayoutBindingImpl.OnClickListenerImpl1 addSquareListener;
    private EditorLayoutBindingImpl.OnClickListenerImpl2 addTriangleListener;
    private EditorLayoutBindingImpl.OnClickListenerImpl statsListener;
    private EditorLayoutBindingImpl.OnClickListenerImpl3 undoListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EditorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 slots, matching indexes 0 to 8 used by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots do not follow field order: circle is slot 2, square 1, triangle 3, stat 4
        // and undo 5, and a layout change must keep these casts aligned.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.gridlayout.widget.GridLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags after mapping leaves the buttons and root untagged, and setRootTag
        // then links this binding to the root view.
        this.btnCircle.setTag(null);
        this.btnSquare.setTag(null);
        this.btnStat.setTag(null);
        this.btnTriangle.setTag(null);
        this.btnUndo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replacing the all-ones flags with 0x2 guarantees the first executeBindings has a bit to
        // act on and assigns listeners, null ones if no presenter was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and 0x1 marks a new presenter; the mask 0x3 in
                // executeBindings matches either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay nonzero from construction until executeBindings zeroes them, so a new
            // binding always reports pending work.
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
            setPresenter((com.fennefen.circlebuster.ui.editor.EditorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            // Any other id returns false, so callers learn this layout has no such variable. For
            // the presenter id, a value that is not an EditorPresenter throws ClassCastException.
            return variableSet;
    }

    public void setPresenter(@Nullable com.fennefen.circlebuster.ui.editor.EditorPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: a new binding holds 0x2, and setting a presenter makes it 0x3, so both
            // requests are served by one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the presenter property are told before the rebind is scheduled.
        notifyPropertyChanged(com.fennefen.circlebuster.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the same lock that setPresenter uses means a presenter set
            // mid-bind leaves bit 0x1 for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taking one local copy keeps all five listeners pointing at the same presenter during
        // this bind.
        com.fennefen.circlebuster.ui.editor.EditorPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnAddSquareClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAddCircleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnUndoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnStatsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAddTriangleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the presenter is null, none of the five locals is assigned, so every button
                // below receives a null listener and stops forwarding clicks.
                if (presenter != null) {
                    // read presenter::onStatsClick
                    presenterOnStatsClickAndroidViewViewOnClickListener = (((statsListener == null) ? (statsListener = new OnClickListenerImpl()) : statsListener).setValue(presenter));
                    // read presenter::onAddSquareClick
                    presenterOnAddSquareClickAndroidViewViewOnClickListener = (((addSquareListener == null) ? (addSquareListener = new OnClickListenerImpl1()) : addSquareListener).setValue(presenter));
                    // read presenter::onAddTriangleClick
                    presenterOnAddTriangleClickAndroidViewViewOnClickListener = (((addTriangleListener == null) ? (addTriangleListener = new OnClickListenerImpl2()) : addTriangleListener).setValue(presenter));
                    // read presenter::onUndoClick
                    presenterOnUndoClickAndroidViewViewOnClickListener = (((undoListener == null) ? (undoListener = new OnClickListenerImpl3()) : undoListener).setValue(presenter));
                    // read presenter::onAddCircleClick
                    presenterOnAddCircleClickAndroidViewViewOnClickListener = (((addCircleListener == null) ? (addCircleListener = new OnClickListenerImpl4()) : addCircleListener).setValue(presenter));
                }
        }
        // The listeners are applied only when 0x1 or 0x2 was set; with flags 0 the buttons keep
        // whatever listeners they already had.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCircle.setOnClickListener(presenterOnAddCircleClickAndroidViewViewOnClickListener);
            this.btnSquare.setOnClickListener(presenterOnAddSquareClickAndroidViewViewOnClickListener);
            this.btnStat.setOnClickListener(presenterOnStatsClickAndroidViewViewOnClickListener);
            this.btnTriangle.setOnClickListener(presenterOnAddTriangleClickAndroidViewViewOnClickListener);
            this.btnUndo.setOnClickListener(presenterOnUndoClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Stores the presenter that onClick calls; a click passes the button view to
         * onAddCircleClick.
         */
        private com.fennefen.circlebuster.ui.editor.EditorPresenter value;
        public OnClickListenerImpl4 setValue(com.fennefen.circlebuster.ui.editor.EditorPresenter value) {
            this.value = value;
            // Returns null for a null presenter and this otherwise; executeBindings only passes a
            // non-null presenter, so it always gets this back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddCircleClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards each click to onAddSquareClick of the presenter given to setValue.
         */
        private com.fennefen.circlebuster.ui.editor.EditorPresenter value;
        public OnClickListenerImpl1 setValue(com.fennefen.circlebuster.ui.editor.EditorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddSquareClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards each click to onAddTriangleClick of the presenter given to setValue.
         */
        private com.fennefen.circlebuster.ui.editor.EditorPresenter value;
        public OnClickListenerImpl2 setValue(com.fennefen.circlebuster.ui.editor.EditorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddTriangleClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards each click to onStatsClick; the same listener object is reused across rebinds
         * with its presenter replaced.
         */
        private com.fennefen.circlebuster.ui.editor.EditorPresenter value;
        public OnClickListenerImpl setValue(com.fennefen.circlebuster.ui.editor.EditorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStatsClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards each click to onUndoClick, with the same null-in, null-out rule in setValue as
         * the other listeners.
         */
        private com.fennefen.circlebuster.ui.editor.EditorPresenter value;
        public OnClickListenerImpl3 setValue(com.fennefen.circlebuster.ui.editor.EditorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoClick(arg0);
        }
    }

}
