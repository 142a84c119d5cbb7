/*
 * Binds the views of the activity_settings layout, whose root is a ConstraintLayout, to typed
 * fields for callers. inflate inflates the layout and passes its root to bind, and bind may also
 * be used alone on a tree already built from that layout. bind looks up fourteen child views by
 * id, one after another, and on the first one absent it throws with that id's resource name. On
 * success the private constructor stores every view in a final, non-null field, and getRoot
 * returns the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.profile.views.CategoriesView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Instances exist only through bind, so each one references views from a single inflated settings
 * tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Three fields share the CategoriesView type and are told apart only by their ids: this one,
     * helpCenterView and settingsCategoriesView.
     */
    @NonNull
    public final CategoriesView appAndSecurityView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final TextView copyrightText;

    @NonNull
    public final TextView email;

    @NonNull
    public final CategoriesView helpCenterView;

    @NonNull
    public final MaterialButton logout;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout profile;

    @NonNull
    public final RalmetraProgressBar progress;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final CategoriesView settingsCategoriesView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A ConstraintLayout found by id below the root, distinct from the root ConstraintLayout
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout userAvatar;

    @NonNull
    public final CircleImageView userAvatarPicture;

    /**
     * Private; bind is the only caller and has already ensured that every argument is non-null.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CategoriesView appAndSecurityView, @NonNull TextView appVersion,
            @NonNull TextView copyrightText, @NonNull TextView email,
            @NonNull CategoriesView helpCenterView, @NonNull MaterialButton logout,
            @NonNull TextView name, @NonNull LinearLayout profile,
            @NonNull RalmetraProgressBar progress, @NonNull NestedScrollView scroll,
            @NonNull CategoriesView settingsCategoriesView, @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout userAvatar,
            @NonNull CircleImageView userAvatarPicture) {
        this.rootView = rootView;
        this.appAndSecurityView = appAndSecurityView;
        this.appVersion = appVersion;
        this.copyrightText = copyrightText;
        this.email = email;
        this.helpCenterView = helpCenterView;
        this.logout = logout;
        this.name = name;
        this.profile = profile;
        this.progress = progress;
        this.scroll = scroll;
        this.settingsCategoriesView = settingsCategoriesView;
        this.toolbar = toolbar;
        this.userAvatar = userAvatar;
        this.userAvatarPicture = userAvatarPicture;
    }

    /**
     * Returns the root view bind was given, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, leaving the root without container
     * LayoutParams.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build LayoutParams for the root, and attach is
        // false so the root itself comes back. When attachToParent is true it is added by addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the inflated root only, never on the parent.
        return bind(root);
    }

    /**
     * rootView must be the root of an activity_settings tree, or the final cast throws
     * ClassCastException once all lookups have passed.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the view that
        // was not found.
        int id;
        // Each step records its id, searches below rootView with findChildViewById, and breaks out
        // on null; the block otherwise ends only with the return.
        missingId: {
            id = R.id.app_and_security_view;
            CategoriesView appAndSecurityView = ViewBindings.findChildViewById(rootView, id);
            if (appAndSecurityView == null) {
                break missingId;
            }

            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.copyrightText;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            // A failed lookup here leaves id equal to R.id.email, and the views from
            // help_center_view onward are never searched.
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.help_center_view;
            CategoriesView helpCenterView = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterView == null) {
                break missingId;
            }

            id = R.id.logout;
            MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profile;
            LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.progress;
            RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // Three CategoriesView fields are checked at different points in the order, so
            // whichever one is missing first is the one reported.
            id = R.id.settings_categories_view;
            CategoriesView settingsCategoriesView = ViewBindings.findChildViewById(rootView, id);
            if (settingsCategoriesView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            ConstraintLayout userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // The last lookup; passing it means all fourteen views were found.
            id = R.id.userAvatarPicture;
            CircleImageView userAvatarPicture = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarPicture == null) {
                break missingId;
            }

            // Every argument is non-null at this point, so the binding's fields are never null.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, appAndSecurityView,
                    appVersion, copyrightText, email, helpCenterView, logout, name, profile,
                    progress, scroll, settingsCategoriesView, toolbar, userAvatar, userAvatarPicture);
        }
        // Resolves the int id left at the failing step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, keeping bind's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
