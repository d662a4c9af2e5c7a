/*
 * Runs the individual-customer login screen: it sets the layout, plays a short entry animation and
 * places the phone-input fragment in the container that every later step looks up by id. The
 * continue button does not act on its own; it calls whichever login fragment currently sits in
 * that container. While the activity is resumed, a layout listener on the content view debounces
 * layout changes through a handler, which scrolls the scroll view to the fragment container 300 ms
 * after the last change. Retail login results (task 12) are checked first: an OK response without
 * a token is treated as a rejected login, and every other result goes to the base class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPasswordFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment;

import java.lang.ref.WeakReference;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

@Producer
public class LoginIndividualActivity extends BaseLoginIndividualActivity {

    /**
     * Message id used both to post and to cancel the delayed scroll, so the handler has at most
     * one scroll pending at a time.
     */
    private static final int MESSAGE_GLOBAL_LAYOUT_CHANGED = 100;
    /**
     * Delay in milliseconds, as taken by sendEmptyMessageDelayed, between the last layout change
     * and the scroll.
     */
    private static final int GLOBAL_LAYOUT_CHANGED_DELAY = 300;

    @FindView
    protected RelativeLayout centerImageLayout;
    @FindView
    protected NestedScrollView scrollView;
    @FindView
    protected ImageView centerImageView;
    @FindView
    protected TextView headerTextView;
    @FindView
    protected ImageView circleImageView;
    @FindView
    protected ConstraintLayout parentLayout;
    @FindView
    protected TextView subHeaderTextView;
    @FindView
    protected LinearLayout topLayout;

    /**
     * Created once, on the first onResume, and then reused, so the instance removed in onPause is
     * the same one that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = null;

    /**
     * The handler keeps only a weak reference to this activity; see ScrollScreenHandler.
     */
    private final Handler scrollScreenHandler = new ScrollScreenHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is attached only while the screen is
        // in the foreground.
        addGlobalLayoutListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeGlobalLayoutListener();
    }

    @Override
    public void initViews() {
        // The layout is set first, and continueButton is touched only after super.initViews() has
        // returned.
        setContentView(R.layout.activity__login_individual);
        super.initViews();
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Continue button click: check user registered");
                checkUserRegistered();
            }
        });
        // initial state before the entry animation
        centerImageLayout.setScaleX(0.5f);
        // Starting state: the image at half size, the top block 100 dp above its place and both
        // texts transparent; each animator below returns it to normal. Animators on the other
        // views start on their own even though only the last chain calls start().
        centerImageLayout.setScaleY(0.5f);
        topLayout.setTranslationY(AppUtils.dpToPx(-100));
        headerTextView.setAlpha(0f);
        subHeaderTextView.setAlpha(0f);
        centerImageLayout.animate().scaleX(1).scaleY(1).setDuration(200);
        topLayout.animate().translationY(0).setDuration(200);
        headerTextView.animate().alpha(1).setDuration(300);
        subHeaderTextView.animate().alpha(1).setDuration(300).start();
    }

    @Override
    public void initFragments(FragmentManager fragmentManager) {
        super.initFragments(fragmentManager);
        // Every later lookup of R.id.login_individual_fragment in this class expects the phone
        // fragment or the password fragment added here.
        fragmentManager
                .beginTransaction()
                .add(R.id.login_individual_fragment, LoginIndividualInputPhoneFragment.newInstance())
                .commit();
    }


    @Override
    public void finish() {
        super.finish();
        // The slide-out-to-bottom transition is applied after super.finish().
        ActivityAnimationUtils.finishActivityOutBottom(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);
        // Only request 40 with RESULT_OK, or with 118 (the code RegisterIndividualActivity sets
        // after it registers a user), is passed on. The same result code and the customer type go
        // to this activity's caller, and the activity closes; anything else goes to the base
        // class.
        if (requestCode == 40 && (resultCode == RESULT_OK || resultCode == 118)) {
            Intent intent = new Intent();
            intent.putExtra("CUSTOMER_TYPE", getCustomerType());
            setResult(resultCode, intent);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The request runs asynchronously; its outcome returns through onTaskSucceeded, where task 12
     * is the retail login result.
     */
    public void login(String password, String phone) {
        loginModel.loginRetail(password, phone);
    }

    private void checkUserRegistered() {
        // The fragment now shown decides the action. If the container holds neither type, or is
        // empty, the click does nothing.
        Fragment loginFragment = getSupportFragmentManager().findFragmentById(R.id.login_individual_fragment);
        if (loginFragment instanceof LoginIndividualInputPhoneFragment) {
            ((LoginIndividualInputPhoneFragment) loginFragment).checkUserRegistered();
        } else if (loginFragment instanceof LoginIndividualInputPasswordFragment) {
            ((LoginIndividualInputPasswordFragment) loginFragment).checkRetailCredentials();
        }
    }

    public void setSubHeaderText(String message) {
        subHeaderTextView.setText(message);
    }

    /**
     * With animation, the image fades out over 150 ms, the bitmap is swapped when that ends, and
     * it fades back in over 150 ms. Without animation, it is swapped at once.
     */
    public void setAuthTypeImageBitmap(Bitmap bitmap, boolean needAnimation) {
        if (needAnimation) {
            centerImageView.animate()
                    .alpha(0F)
                    .setDuration(150L)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            centerImageView.setImageBitmap(bitmap);
                            // setListener(null) removes the swap listener, so the end of the
                            // fade-in does not set the bitmap and start another fade.
                            centerImageView.animate()
                                    .alpha(1F)
                                    .setDuration(150L)
                                    .setInterpolator(new AccelerateInterpolator())
                                    .setListener(null);
                        }
                    });
        } else {
            centerImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onPolicyAgreementAccepted(InitialSettingsDto initialSettings) {
        super.onPolicyAgreementAccepted(initialSettings);
        Fragment loginFragment = getSupportFragmentManager()
                .findFragmentById(R.id.login_individual_fragment);
        // Acts only while the phone fragment is shown. Null settings replay the invalid-phone
        // animation; non-null settings move on to the password fragment.
        if (loginFragment != null && loginFragment instanceof LoginIndividualInputPhoneFragment) {
            if (initialSettings == null) {
                ((LoginIndividualInputPhoneFragment) loginFragment).startInvalidPhoneAnimation();
            } else {
                ((LoginIndividualInputPhoneFragment) loginFragment).showLoginIndividualInputPasswordFragment();
            }
        }
    }

    private void addGlobalLayoutListener() {
        if (keyboardListener == null) {
            // Debounce: each layout pass cancels the pending scroll and posts a new one. Passes at
            // 0, 100 and 200 ms therefore give a single scroll at 500 ms.
            keyboardListener = () -> {
                scrollScreenHandler.removeMessages(MESSAGE_GLOBAL_LAYOUT_CHANGED);
                scrollScreenHandler.sendEmptyMessageDelayed(MESSAGE_GLOBAL_LAYOUT_CHANGED, GLOBAL_LAYOUT_CHANGED_DELAY);
            };
        }
        findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void removeGlobalLayoutListener() {
        // The pending scroll is cancelled first, so no scroll runs after the screen is paused.
        scrollScreenHandler.removeMessages(MESSAGE_GLOBAL_LAYOUT_CHANGED);
        findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            // retail login request
            case 12:
                // On the blacklist case, the base handling is skipped. The progress is dismissed,
                // and the invalid-password animation plays only if the password fragment is on
                // screen.
                if (checkUserInBlackList((RetailLoginResponse) result.value)) {
                    dismissLoginProgress(false, () -> {
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.login_individual_fragment);
                        if (f instanceof LoginIndividualInputPasswordFragment) {
                            ((LoginIndividualInputPasswordFragment) f).startInvalidPasswordAnimation();
                        }
                    });
                } else {
                    super.onTaskSucceeded(result, taskId);
                }
                break;
            default:
                super.onTaskSucceeded(result, taskId);
        }
    }

    private boolean checkUserInBlackList(RetailLoginResponse retailLoginResponse) {
        // Both conditions must hold: status OK and a null token. A failed status, or an OK with a
        // token, returns false.
        return retailLoginResponse.status == ResponseStatus.OK && retailLoginResponse.token == null;
    }

    /**
     * Static, with a weak reference, so a delayed message does not keep a finished activity
     * reachable. If the activity has been collected, the message is dropped.
     */
    public static class ScrollScreenHandler extends Handler {

        private final WeakReference<LoginIndividualActivity> activityReference;

        public ScrollScreenHandler(LoginIndividualActivity activity) {
            this.activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginIndividualActivity activity = activityReference.get();
            if (activity != null) {
                FrameLayout fragmentContainer = activity.findViewById(R.id.login_individual_fragment);
                // The container's left and top, which are relative to its parent, are used as the
                // scroll target.
                activity.scrollView.smoothScrollTo(fragmentContainer.getLeft(), fragmentContainer.getTop());
            }
        }
    }
}
