/*
 * Hosts the cart screen: onCreate sets up the toolbar with an up arrow and adds the cart fragment.
 * The activity finishes on back press, or when the fragment reports through OnCartSentListener
 * that the cart was sent.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.xcore.android.R;

public class CartActivity extends AppCompatActivity implements CartFragment.OnCartSentListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.single_fragment_activity);

    Toolbar cartActivityToolbar = findViewById(R.id.toolbar);
    setSupportActionBar(cartActivityToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // This must run after setContentView, because the transaction targets R.id.fragment_container,
    // which only exists in that layout.
    attachFragmentIfNotExists();
  }

  private void attachFragmentIfNotExists() {
    // The tag lookup finds a fragment that the fragment manager restored after recreation, so a
    // second copy is not added on top of it.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("cartFragment");
    if (fragment == null) {
      fragment = CartFragment.Companion.createInstance();
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "cartFragment").commit();
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void onCartSent() {
    finish();
  }
}
