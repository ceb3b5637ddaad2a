// Stand-in for the data binding runtime's ViewDataBinding (com.android.databinding:library 3.x).
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    /** Root views of the bindings made so far; a bound root is not mapped again. */
    private static final Set<View> sRoots = Collections.newSetFromMap(new WeakHashMap<>());

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    /** Per local field id: the Observable or LiveData listened to, and the callback on it. */
    private final Object[] mSources;
    private final Object[] mListeners;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    /**
     * This binds even when the root is detached; the library, on API 19 and up, waits until the
     * root is reattached.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mSources = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        sRoots.add(view);
    }

    /** An included binding rebinds as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** LiveData fields are observed while this owner is active. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mSources.length; i++) {
            if (mSources[i] instanceof LiveData) {
                observe(i);
            }
        }
    }

    /** Posts one executePendingBindings to the main thread for any number of changes. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // The owner's state is not checked here; the library's requestRebind returns while its
        // owner is below STARTED, and posts through Choreographer on API 16 and up.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // There are no rebind callbacks here; the library lets OnRebindCallback listeners cancel a
        // rebind before executeBindings runs.
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        return register(localFieldId, observable);
    }

    /** Listens to source in slot id; a change goes to onFieldChange and, if it counts, a rebind. */
    @SuppressWarnings("unchecked")
    private boolean register(int id, Object source) {
        Object old = mSources[id];
        if (old == source) {
            return false;
        }
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[id]);
        } else if (old != null) {
            ((LiveData<Object>) old).removeObserver((Observer<Object>) mListeners[id]);
        }
        mSources[id] = source;
        // Both kinds of listener hold the binding strongly, so a source keeps it reachable; the
        // library's listeners reach the binding through weak references.
        if (source instanceof Observable) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    handleFieldChange(id, sender, fieldId);
                }
            };
            mListeners[id] = callback;
            ((Observable) source).addOnPropertyChangedCallback(callback);
        } else if (source != null) {
            mListeners[id] = (Observer<Object>) value -> handleFieldChange(id, source, 0);
            observe(id);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int id) {
        LiveData<Object> data = (LiveData<Object>) mSources[id];
        data.removeObserver((Observer<Object>) mListeners[id]);
        if (mLifecycleOwner != null) {
            data.observe(mLifecycleOwner, (Observer<Object>) mListeners[id]);
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Collects the views of a bound layout: the root (tag "layout/name_0") and tagged views
     * ("binding_n") go to slot n, untagged views with an id to the slot viewsWithIds gives, and an
     * included layout's root under a tagged view is bound through the mapper into the slot the
     * includes name.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (sRoots.contains(view)) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout") || tag.startsWith("binding_")) {
            // A root tag with no digits after its last underscore throws NumberFormatException
            // here; the library checks for digits and tries the id lookup instead.
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = index >= 0 && includes != null ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            // indexOf always finds the first entry with this name, so a layout included twice
            // under one parent fills that slot twice; the library moves on to later entries.
            int k = included != null && childTag.startsWith("layout") && childTag.endsWith("_0")
                    ? Arrays.asList(included).indexOf(childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2))
                    : -1;
            if (k >= 0) {
                bindings[includes.indexes[index][k]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Per bound view index: the names, binding slots and layout ids of the layouts included under it. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
