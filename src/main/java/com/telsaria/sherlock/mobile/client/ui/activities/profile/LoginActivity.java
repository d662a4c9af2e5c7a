/*
 * Shared base for the login screens: it pads the toolbar and the continue button for the system
 * bar insets and wires the toolbar's back button. Subclasses set their layout before calling
 * initViews, because these views are bound only when content is set.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.view.View;
import android.widget.RelativeLayout;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;

/** Base of the login screens: toolbar, content and a continue button. */
public class LoginActivity extends BaseFragmentActivity {

  @FindView
  protected RelativeLayout contentLayout;
  @FindView
  protected BottomButton continueButton;
  @FindView
  protected ToolbarView toolbarView;

  @Override
  public void initViews() {
    super.initViews();
    // Top inset padding keeps the toolbar below the status bar; bottom inset padding keeps the
    // button above the navigation bar.
    InsetsExtensionsKt.applyTopInsetsAsPadding(toolbarView);
    InsetsExtensionsKt.applyBottomInsetsAsPadding(continueButton);
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View view) {
        Logger.INSTANCE.d("Toolbar back button click");
        // The toolbar back button goes through onBackPressed, so it behaves like the system back
        // key.
        onBackPressed();
      }
    });
  }
}
