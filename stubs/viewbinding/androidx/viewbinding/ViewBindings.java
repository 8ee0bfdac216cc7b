/*
 * Looks up a view by id in the root's children only, never matching the root itself.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding:viewbinding's ViewBindings, which no registry here serves:
 * the one call the binding classes make.
 */
public final class ViewBindings {
    private ViewBindings() {}

    /** The first view with the id among rootView's descendants, searched child by child, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
