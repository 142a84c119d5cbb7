/*
 * Drawer panel that clears its children and rebuilds them as either a logged-in or a logged-out
 * layout, depending on whether the authenticator's session user is logged in. Construction reads
 * XML attributes, injects dependencies, attaches the view as a drawer listener and then builds the
 * first layout through refreshView. Opening the drawer registers the view on the event bus and
 * closing it unregisters it, so authentication events rebuild the view only while the drawer is
 * open. The logged-out form checks its fields as the user types and passes a LoginRequest to the
 * authenticator.
 */
package de.syritia.blaetterkatalog.android.codebase.security.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import de.syritia.blaetterkatalog.android.codebase.app.AppInjector;
import de.syritia.blaetterkatalog.android.codebase.app.config.LanguageSource;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLocalizer;
import de.syritia.blaetterkatalog.android.codebase.app.util.ConnectivityUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.ViewUtils;
import de.syritia.blaetterkatalog.android.codebase.app.view.drawer.DrawerProvider;
import de.syritia.blaetterkatalog.android.codebase.security.AuthenticationFailedEvent;
import de.syritia.blaetterkatalog.android.codebase.security.AuthenticationSucceededEvent;
import de.syritia.blaetterkatalog.android.codebase.security.DeAuthenticationSucceededEvent;
import de.syritia.blaetterkatalog.android.codebase.security.R;
import de.syritia.blaetterkatalog.android.codebase.security.auth.Authenticator;
import de.syritia.blaetterkatalog.android.codebase.security.di.LoginStateListener;
import de.syritia.blaetterkatalog.android.codebase.security.model.LoginRequest;

/**
 *
 * Provides the displayed login-interface of the drawer and refreshes it
 * once the login-state changes.
 *
 */
public class LoginView extends LinearLayout implements DrawerLayout.DrawerListener {

    /**
     * The injected fields stay null until readAttributes runs its inject call, which happens only
     * when the component implements LoginStateListener.
     */
    @Inject
    public DrawerProvider drawerProvider;
    @Inject public Bus eventBus;
    @Inject public CatalogLocalizer localizer;
    @Inject public Authenticator authenticator;

    DrawerLayout drawer;

    LinearLayout loggedOutTitleContainer;
    protected TextView loggedOutTitle;
    ImageView loggedOutIcon;
    protected TextInputLayout usernameLayout;
    protected TextInputLayout passwordLayout;
    protected LinearLayout loggedInTitleContainer;
    protected TextView loggedInTitle;
    protected ImageView loggedInIcon;
    protected TextView loggedInUsername;
    protected TextView loggedInUserInfo;
    protected Button loginButton;
    protected Button forgotPasswordButton;
    protected Button logoutButton;

    @Inject
    protected LanguageSource languageSource;
    /**
     * Boxed flag that is true unless the show_title XML attribute sets it; both inflate methods
     * read it to hide their title container.
     */
    protected Boolean showTitle = true;

    /**
     * The watchers are created lazily and cached, so the same instance can be removed and re-added
     * on each inflation.
     */
    private TextWatcher usernameWatcher = null;
    private TextWatcher passwordWatcher = null;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // In the layout editor the attribute reading, injection, drawer hookup and first build are
        // all skipped, because they depend on the running app's injector and drawer.
        if (!isInEditMode()){
            readAttributes(attrs);
        }
    }

    private void readAttributes(AttributeSet attrs) {

        /**
         * Read out attrs specified in XML-usage.
         */
        if (attrs != null) {
            // The TypedArray is read with no default style, and it is recycled once the single
            // flag has been read.
            TypedArray a  = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.LoginView,
                    0,
                    0
            );

            if (a.hasValue(R.styleable.LoginView_show_title)) {
                showTitle = a.getBoolean(R.styleable.LoginView_show_title, true);
            } else {
                showTitle = true;
            }

            a.recycle();
        }

        // drawerProvider, the authenticator and the localizer, which are all used below, are set
        // only by this injection.
        if (AppInjector.getInstance().getComponent() instanceof LoginStateListener) {
            ((LoginStateListener)AppInjector.getInstance().getComponent()).inject(this);
        }

        /**
         * Setup drawer for view
         */
        drawer = drawerProvider.getDrawer();
        // Listening to the drawer is what drives bus registration, error clearing and refreshes
        // for as long as this view exists.
        drawer.addDrawerListener(this);

        refreshView();
    }

    /**
     * The getters trim before this check, so a whitespace-only input such as "  " counts as not
     * filled, just as null or "" do.
     */
    private boolean isPasswordFilled(String password){
        return !(password == null || password.isEmpty());
    }

    private boolean isUsernameFilled(String username){
        return !(username == null || username.isEmpty());
    }

    /**
     * Returns "" rather than null when there is no password field or no EditText, so the
     * validators treat the value as empty.
     */
    private String getPassword(){
        String password = "";
        if (passwordLayout != null && passwordLayout.getEditText() != null) {
            password = passwordLayout.getEditText().getText().toString().trim();
        }

        return password;
    }

    private String getUsername(){
        String username = "";
        if (usernameLayout != null && usernameLayout.getEditText() != null) {
            username = usernameLayout.getEditText().getText().toString().trim();
        }

        return username;
    }

    @Override
    public void onDrawerOpened(View view) {
        // Bus registration lasts from here until onDrawerClosed(View) unregisters it, so authentication events
        // reach this view only in that window.
        registerBus(eventBus);
    }

    @Override
    public void onDrawerClosed(View view) {
        // Clearing both field errors means that reopening the drawer does not show messages left
        // over from earlier typing.
        unregisterBus(eventBus);

        if (usernameLayout != null) {
            usernameLayout.setError(null);
        }

        if (passwordLayout != null) {
            passwordLayout.setError(null);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        /**
         * Refresh the view when the drawer starts settling while the start drawer isn't open.
         */
        if (newState == DrawerLayout.STATE_SETTLING
                && !drawer.A(Gravity.START)) {

            // Bus events arrive only between onDrawerOpened and onDrawerClosed, so this rebuild is
            // what picks up a session change made while the view was unregistered.
            refreshView();
        }
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    /**
     * Populates the view and adds it to this view when user is logged in to the system.
     * @see ViewGroup#addView(View)
     */
    protected void inflateLoggedInView() {
        // The layout is inflated with attachToRoot false, so it receives this view's layout params
        // but is added only by the explicit addView call.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View loggedInView = inflater.inflate(
                R.layout.drawer_menu_logged_in,
                this,
                false
        );

        addView(loggedInView);

        // Each lookup is guarded by instanceof, which is false for a missing id, so a layout
        // without a given widget leaves the matching field untouched.
        if (loggedInView.findViewById(R.id.drawer_menu_loggedin_titlecontainer) instanceof LinearLayout) {
            loggedInTitleContainer = (LinearLayout) loggedInView.findViewById(R.id.drawer_menu_loggedin_titlecontainer);

            if (!showTitle) {
                loggedInTitleContainer.setVisibility(GONE);
            }
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedin_title) instanceof TextView) {
            this.loggedInTitle = (TextView) loggedInView.findViewById(R.id.drawer_menu_loggedin_title);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedin_icon) instanceof ImageView) {
            ImageView loggedInIcon = (ImageView) loggedInView.findViewById(R.id.drawer_menu_loggedin_icon);
            this.loggedInIcon = loggedInIcon;
            // Wrapping and then mutating gives this ImageView its own drawable state, so the
            // primary-color tint does not spread to other users of the same drawable resource.
            Drawable wrappedDrawable = DrawableCompat.wrap(this.loggedInIcon.getDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            this.loggedInIcon.setImageDrawable(wrappedDrawable);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedin_username_text) instanceof TextView) {
            this.loggedInUsername = (TextView) loggedInView.findViewById(R.id.drawer_menu_loggedin_username_text);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedin_username_info) instanceof TextView) {
            this.loggedInUserInfo = (TextView) loggedInView.findViewById(R.id.drawer_menu_loggedin_username_info);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_button_logout) instanceof Button) {
            this.logoutButton = (Button) loggedInView.findViewById(R.id.drawer_menu_button_logout);
            this.logoutButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The authenticator is read when the button is clicked; the view is rebuilt
                    // later by onDeAuthenticationSucceeded, not by this listener.
                    Authenticator authenticator = LoginView.this.authenticator;
                    if (authenticator != null) {
                        authenticator.logout();
                    }
                }
            });
        }

        /***
         * Update any existing texts in this view
         */
        updateTexts();
    }

    /**
     * Populates the view and adds it to this when user is not logged in the system.
     * @see ViewGroup#addView(View).
     */
    protected void inflateLoggedOutView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View loggedInView = inflater.inflate(
                R.layout.drawer_menu_logged_out,
                this,
                false
        );

        addView(loggedInView);

        if (loggedInView.findViewById(R.id.drawer_menu_loggedout_titlecontainer) instanceof LinearLayout) {
            this.loggedOutTitleContainer = (LinearLayout) loggedInView.findViewById(R.id.drawer_menu_loggedout_titlecontainer);

            if (!showTitle) {
                this.loggedOutTitleContainer.setVisibility(GONE);
            }
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedout_title) instanceof TextView) {
            this.loggedOutTitle = (TextView) loggedInView.findViewById(R.id.drawer_menu_loggedout_title);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedout_icon) instanceof ImageView) {
            ImageView loggedOutIcon = (ImageView) loggedInView.findViewById(R.id.drawer_menu_loggedout_icon);
            this.loggedOutIcon = loggedOutIcon;
            Drawable wrappedDrawable = DrawableCompat.wrap(this.loggedOutIcon.getDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            this.loggedOutIcon.setImageDrawable(wrappedDrawable);
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedout_username_layout) instanceof TextInputLayout) {
            this.usernameLayout = (TextInputLayout) loggedInView.findViewById(R.id.drawer_menu_loggedout_username_layout);

            // Removing the cached watcher before adding it keeps at most one copy of that watcher
            // on the field, however often this layout is inflated.
            if (this.usernameLayout.getEditText() != null) {
                this.usernameLayout.getEditText().removeTextChangedListener(getUsernameTextWatcher());
                this.usernameLayout.getEditText().addTextChangedListener(getUsernameTextWatcher());
            }
        }

        if (loggedInView.findViewById(R.id.drawer_menu_loggedout_password_layout) instanceof TextInputLayout) {
            this.passwordLayout = (TextInputLayout) loggedInView.findViewById(R.id.drawer_menu_loggedout_password_layout);

            if (this.passwordLayout.getEditText() != null) {
                this.passwordLayout.getEditText().removeTextChangedListener(getPasswordTextWatcher());
                this.passwordLayout.getEditText().addTextChangedListener(getPasswordTextWatcher());

                // Pressing Enter in the password field submits the form, and the key event is
                // consumed only for ACTION_DOWN of KEYCODE_ENTER.
                this.passwordLayout.getEditText().setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // If the event is a key-down event on the "enter" button
                        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            // Perform action on key press
                            attemptLogin();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        if (loggedInView.findViewById(R.id.drawer_menu_button_login) instanceof Button) {
            this.loginButton = (Button) findViewById(R.id.drawer_menu_button_login);
            this.loginButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptLogin();
                }
            });
        }

        if (loggedInView.findViewById(R.id.drawer_menu_button_forgot) instanceof Button) {
            // The URL is read once per inflation and captured by the click listener; with the ""
            // default the button keeps whatever visibility the layout gives it.
            final String forgotUrl = languageSource.getString("password.forgotten.url", "");
            this.forgotPasswordButton = (Button) findViewById(R.id.drawer_menu_button_forgot);

            // The forgotten-button should only appear in case we have a non-empty link preference.
            if (!forgotUrl.isEmpty()) {
                forgotPasswordButton.setVisibility(VISIBLE);
            }

            forgotPasswordButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(forgotUrl);
                }
            });
        }

        /**
         * Update any existent text in this inflated view.
         */
        updateTexts();
    }

    /**
     * A null or empty URL does nothing; otherwise the URL is handed to the system as an
     * ACTION_VIEW intent.
     */
    void openUrl(String url) {
        if (url != null && !url.isEmpty()) {
            Intent launch = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
            );
            getContext().startActivity(launch);
        }
    }

    /**
     * On each text change the password is checked again, so deleting the last character shows the
     * no-password error at once and typing a character clears it.
     */
    protected TextWatcher getPasswordTextWatcher() {
        if (passwordWatcher == null) {
            passwordWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showPasswordError();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        return passwordWatcher;
    }

    protected TextWatcher getUsernameTextWatcher() {
        if (usernameWatcher == null) {
            usernameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showUsernameError();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        return usernameWatcher;
    }

    /**
     * Old children are removed before the layout for the current session state is inflated, and
     * the keyboard is hidden first so it does not remain over the swapped form.
     */
    protected void refreshView() {
        this.removeAllViewsInLayout();
        ViewUtils.hideKeyboard(getContext(),this);

        if (authenticator.getSession().getUser().isLoggedIn()) {
            inflateLoggedInView();
        } else  {
            inflateLoggedOutView();
        }
    }

    /**
     * Enables eventbus-access
     */
    public void registerBus(Bus bus) {
        if (bus != null) {
            bus.register(this);
        }
    }

    void attemptLogin() {
        // When the device is offline, a toast is shown and the method returns before either field
        // is checked.
        if (!ConnectivityUtils.isOnline(getContext())) {
            Toast.makeText(getContext(), localizer.getStrings().getString(R.string.download_error_no_internet), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Both validators run before the combined check, so the user sees every missing field at
        // once; for example, an empty username with a filled password shows only the username
        // error and sends no request.
        showUsernameError();
        showPasswordError();

        if (isUsernameFilled(getUsername()) && isPasswordFilled(getPassword())) {
            // The view does not change here; a success rebuilds it later through
            // onAuthenticationSucceeded when that event arrives over the bus.
            authenticator.login(
                    new LoginRequest(
                            getUsername(),
                            getPassword()
                    )
            );
        }
    }

    /* everything that has to do with the bus */
    public void unregisterBus(Bus bus) {
        if (bus != null) {
            bus.unregister(this);
        }
    }

    @Subscribe
    public void onAuthenticationFailed(AuthenticationFailedEvent event){

        getContext();

        event.getReason();

        throw null;
    }

    @Subscribe
    public void onAuthenticationSucceeded(AuthenticationSucceededEvent event) {

        /**
         * Hide keyboard after login succeeded
         */
        ViewUtils.hideKeyboard(getContext(), this);

        // The rebuild switches to the logged-in layout, because refreshView checks the session
        // again.
        refreshView();
    }

    @Subscribe
    public void onDeAuthenticationSucceeded(DeAuthenticationSucceededEvent uniqueEvent) {
        // Rebuilds into the logged-out form after logout, again based on the session state read in
        // refreshView.
        refreshView();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The keyboard is hidden only when focus is lost, and super still runs afterwards so the
        // default focus handling is kept.
        if (!gainFocus) {
            ViewUtils.hideKeyboard(getContext(), this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * Every widget is null-checked, so this works after either inflation; all strings come through
     * the localizer, so running it again applies a changed display language, and nothing happens
     * when there is no localizer.
     */
    public void updateTexts() {
        if (localizer != null) {
            if (passwordLayout != null) {
                passwordLayout.setHint(localizer.getStrings().getString(R.string.login_dialog_password_section_textfield_placeholder));
            }
            if (usernameLayout != null) {
                usernameLayout.setHint(localizer.getStrings().getString(R.string.login_dialog_username_section_textfield_placeholder));
            }
            if (loggedOutTitle != null) {
                loggedOutTitle.setText(localizer.getStrings().getString(R.string.login_dialog_title));
            }
            if (loginButton != null) {
                loginButton.setText(localizer.getStrings().getString(R.string.login_dialog_title));
            }
            if (forgotPasswordButton != null) {
                forgotPasswordButton.setText(localizer.getStrings().getString(R.string.login_fragment_btn_pwforgotten));
            }

            if (loggedInTitle != null) {
                loggedInTitle.setText(localizer.getStrings().getString(R.string.login_dialog_title));
            }
            if (loggedInUsername != null) {
                loggedInUsername.setText(localizer.getStrings().getString(R.string.login_dialog_logout_view_title));
            }
            if (loggedInUserInfo != null) {
                // Shows the name of the session user, and is skipped when the authenticator has no
                // session.
                if (authenticator.getSession() != null) {
                    loggedInUserInfo.setText(authenticator.getSession().getUser().getName());
                }
            }
            if (logoutButton != null) {
                logoutButton.setText(localizer.getStrings().getString(R.string.login_dialog_logout_button_title));
            }
        }
    }

    /**
     * Sets the no-password error when the trimmed password is empty and clears it otherwise;
     * nothing happens when there is no password layout.
     */
    void showPasswordError() {
        if (passwordLayout != null) {
            if (isPasswordFilled(getPassword())) {
                passwordLayout.setError(null);
            }
            else {
                passwordLayout.setError(localizer.getStrings().getString(R.string.login_dialog_alertview_no_password));
            }
        }
    }

    /**
     * Works the same way for the username: the error is set when the trimmed value is empty and
     * cleared when it is filled.
     */
    void showUsernameError() {
        if (usernameLayout != null) {
            if (isUsernameFilled(getUsername())) {
                usernameLayout.setError(null);
            }
            else {
                usernameLayout.setError(localizer.getStrings().getString(R.string.login_dialog_alertview_no_username));
            }
        }
    }
}
