/*
 * Binds view_gtp_keyboard, a ConstraintLayout root holding twelve required MaterialButtons. These
 * are ten digit keys, key0 to key9, plus keyBack and keyEmpty. The inflate overloads produce the
 * view detached, optionally add it to a parent, and then call bind on the root. bind resolves the
 * twelve IDs one after another in nested checks. It builds the binding only when every button is
 * present and otherwise throws a NullPointerException naming the first missing one. The fields are
 * final and public, so callers reach each button directly after binding, typically to attach
 * listeners or change labels.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * ViewGtpKeyboardBinding for view_gtp_keyboard.xml
 */
public final class ViewGtpKeyboardBinding implements ViewBinding {
    /**
     * The ConstraintLayout root; getRoot returns it with that type, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each digit key from key0 to key9 has its own field, matching a layout ID of the same name.
     */
    @NonNull
    public final MaterialButton key0;

    @NonNull
    public final MaterialButton key1;

    @NonNull
    public final MaterialButton key2;

    @NonNull
    public final MaterialButton key3;

    @NonNull
    public final MaterialButton key4;

    @NonNull
    public final MaterialButton key5;

    @NonNull
    public final MaterialButton key6;

    @NonNull
    public final MaterialButton key7;

    @NonNull
    public final MaterialButton key8;

    @NonNull
    public final MaterialButton key9;

    /**
     * keyBack and keyEmpty are the two non-digit buttons. They are required exactly like the digit
     * keys, so a layout lacking either one fails in bind.
     */
    @NonNull
    public final MaterialButton keyBack;

    @NonNull
    public final MaterialButton keyEmpty;

    /**
     * Takes all thirteen views in the same order bind finds them. Being private, it can only
     * receive views that bind has already checked for null.
     */
    private ViewGtpKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton key0,
                                   @NonNull MaterialButton key1, @NonNull MaterialButton key2,
                                   @NonNull MaterialButton key3, @NonNull MaterialButton key4,
                                   @NonNull MaterialButton key5, @NonNull MaterialButton key6,
                                   @NonNull MaterialButton key7, @NonNull MaterialButton key8,
                                   @NonNull MaterialButton key9, @NonNull MaterialButton keyBack,
                                   @NonNull MaterialButton keyEmpty) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyBack = keyBack;
        this.keyEmpty = keyEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGtpKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root gets no container
        // layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGtpKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false even when parent is given. Parent then only supplies layout
        // params, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.view_gtp_keyboard, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGtpKeyboardBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so at the failure path it holds the ID whose lookup
        // returned null.
        int id;
        missingId:
        {
            // Lookups run key0 through key9, then keyBack, then keyEmpty. If key5 and keyBack are
            // both missing, the chain stops at key5, leaving id equal to R.id.key5. keyBack is
            // never checked.
            id = R.id.key0;
            // A view under this ID that is not a MaterialButton causes ClassCastException here
            // instead of the missing-view error.
            MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 != null) {
                id = R.id.key1;
                MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
                if (key1 != null) {
                    id = R.id.key2;
                    MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
                    if (key2 != null) {
                        id = R.id.key3;
                        MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
                        if (key3 != null) {
                            id = R.id.key4;
                            MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
                            if (key4 != null) {
                                id = R.id.key5;
                                MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
                                if (key5 != null) {
                                    id = R.id.key6;
                                    MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
                                    if (key6 != null) {
                                        id = R.id.key7;
                                        MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
                                        if (key7 != null) {
                                            id = R.id.key8;
                                            MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
                                            if (key8 != null) {
                                                id = R.id.key9;
                                                MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
                                                if (key9 != null) {
                                                    id = R.id.keyBack;
                                                    MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
                                                    if (keyBack != null) {
                                                        id = R.id.keyEmpty;
                                                        MaterialButton keyEmpty = ViewBindings.findChildViewById(rootView, id);
                                                        if (keyEmpty != null) {
                                                            // Reached only after all twelve lookups succeeded.
                                                            // Casting the root throws ClassCastException if it
                                                            // is not a ConstraintLayout.
                                                            return new ViewGtpKeyboardBinding((ConstraintLayout) rootView,
                                                                    key0, key1, key2, key3, key4, key5, key6,
                                                                    key7, key8, key9, keyBack, keyEmpty);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed lookup falls through the nested ifs to this break, which exits the
            // labeled block.
            break missingId;
        }
        // getResourceName turns the stored ID into package:type/entry form, so a missing key5
        // gives a message ending in id/key5. Only that first failure is reported, even if later
        // keys are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
