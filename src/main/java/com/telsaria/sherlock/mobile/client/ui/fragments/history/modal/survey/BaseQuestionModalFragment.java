package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * One question of a survey, numbered "n / count": its answer views go into questionContent. Back
 * returns to the previous question, next (or continue, on the last one) calls onNextClick;
 * answers are kept in the storage bean so that later questions and the survey can read them.
 * The close button leaves the survey.
 */
public abstract class BaseQuestionModalFragment extends ChinaFragment {

  public static final String QUESTION_NUM = "QUESTION_NUM";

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

  protected abstract int getQuestionCount();

  protected abstract String getQuestionText();

  @LayoutRes
  protected abstract int getContentLayoutResId();

  protected abstract void onNextClick();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      questionNum = getArguments() != null ? getArguments().getInt(QUESTION_NUM, 1) : 1;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment__modal_base_question, container, false);
    inflater.inflate(getContentLayoutResId(), (ViewGroup) view.findViewById(R.id.baseQuestionModalFragment_questionContent), true);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    boolean last = questionNum >= getQuestionCount();
    counterTextView.setText(getString(R.string.survey_counter, questionNum, getQuestionCount()));
    questionTextView.setText(getQuestionText());
    backButton.setVisibility(questionNum > 1 ? View.VISIBLE : View.INVISIBLE);
    nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
    continueButton.setVisibility(last ? View.VISIBLE : View.GONE);
    OnOneClickAdapter nextListener = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onNextClick();
      }
    };
    nextButton.setOnClickListener(nextListener);
    continueButton.setOnClickListener(nextListener);
    backButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    });
    cancelButtonImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().finish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
