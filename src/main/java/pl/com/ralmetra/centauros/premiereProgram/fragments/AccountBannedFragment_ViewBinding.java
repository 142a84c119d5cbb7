/*
 * Butter Knife view binding for AccountBannedFragment. The constructor finds the user picture and
 * login views in the fragment's view, checks their types and stores them on the fragment, and
 * unbind clears them.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public class AccountBannedFragment_ViewBinding implements Unbinder {
    private AccountBannedFragment target;

    public AccountBannedFragment_ViewBinding(AccountBannedFragment target, View source) {
        this.target = target;

        target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountBannedFragment target = this.target;
        // Calling unbind a second time fails here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userPic = null;
        target.login = null;
    }
}
