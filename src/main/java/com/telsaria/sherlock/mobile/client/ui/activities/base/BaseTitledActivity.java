/*
 * Gives simple screens one shared layout with a back button, a title and a caption, each subclass
 * naming only the title and caption resources. Subclasses can append lists below through addList,
 * into the container that holds the caption.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;

/** A plain screen: a toolbar with back button and title, and a caption. */
public abstract class BaseTitledActivity extends BaseFragmentActivity {

  protected abstract int getTitleResId();

  protected abstract int getMessageResId();

  @Override
  public void initViews() {
    // The layout is set before super.initViews, so the toolbar field is bound by the time it is
    // used.
    setContentView(R.layout.activity__titled);
    super.initViews();
    toolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbar.setTitle(getTitleResId());
    ((TextView) findViewById(R.id.titledActivity_messageTextView)).setText(getMessageResId());
  }

  /**
   * Appends the view to the caption's parent container, so it needs initViews to have set the
   * layout first.
   */
  protected <T extends View> T addList(T list) {
    ((ViewGroup) findViewById(R.id.titledActivity_messageTextView).getParent()).addView(list);
    return list;
  }

  /**
   * LinearLayoutManager's default orientation makes this a vertical list filled by the given
   * adapter.
   */
  protected RecyclerView addList(RecyclerView.Adapter<?> adapter) {
    RecyclerView list = addList(new RecyclerView(this));
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    return list;
  }
}
