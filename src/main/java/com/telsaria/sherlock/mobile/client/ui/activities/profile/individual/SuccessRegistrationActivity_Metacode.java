/*
 * Binds five views of a SuccessRegistrationActivity by resource id and gives ClientAppScope a
 * producer for that activity. The Activity overload of applyFindViews forwards to the View
 * overload through the window's decor view. It has no injection step.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SuccessRegistrationActivity_Metacode implements Metacode<SuccessRegistrationActivity>,FindViewMetacode<SuccessRegistrationActivity> {

  public Class<SuccessRegistrationActivity> getMasterClass() {
    return SuccessRegistrationActivity.class;
  }

  @Override
  public void applyFindViews(SuccessRegistrationActivity object, Activity activity) {
    // The decor view holds the whole window, so setContentView must have run first or every field
    // gets null.
    applyFindViews(object, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(SuccessRegistrationActivity object, View view) {
    object.continueButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton)view.findViewById(R.id.successRegistrationActivity_continueButton);
    object.placeholderImageView = (com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView)view.findViewById(R.id.successRegistrationActivity_placeholderImageView);
    object.avatarImageView = (android.widget.ImageView)view.findViewById(R.id.successRegistrationActivity_avatarImageView);
    object.accountTextView = (android.widget.TextView)view.findViewById(R.id.successRegistrationActivity_accountTextView);
    object.progressBar = (android.widget.ProgressBar)view.findViewById(R.id.successRegistrationActivity_progressBar);
  }

  /**
   * getEntityClass always names SuccessRegistrationActivity, and getInstance builds a fresh one
   * with the no-argument constructor on each call; the stored scope is unused here.
   */
  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer {

    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    public Class<? extends SuccessRegistrationActivity>getEntityClass() {
      return SuccessRegistrationActivity.class;
    }

    public boolean isImplemented() {
      return true;
    }

    public SuccessRegistrationActivity getInstance() {
      return new SuccessRegistrationActivity();
    }
  }
}
