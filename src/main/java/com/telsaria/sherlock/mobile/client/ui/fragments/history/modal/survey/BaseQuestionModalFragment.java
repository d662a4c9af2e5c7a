/*
 * Declares the state one survey question screen shares: header and navigation views, a frame for
 * the question's own content, the question number and a StorageBean. It has no methods, so any
 * behaviour must come from a subclass.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** One question of a survey; no question screen uses it yet, only its metacode. */
public abstract class BaseQuestionModalFragment extends ChinaFragment {

  @FindView
  protected TextView counterTextView, backButton, nextButton, questionTextView;

  @FindView
  protected ImageView cancelButtonImageView;

  @FindView
  protected BottomButton continueButton;

  @FindView
  protected FrameLayout questionContent;

  @Retain
  protected int questionNum;

  @Inject
  protected StorageBean storageBean;
}
