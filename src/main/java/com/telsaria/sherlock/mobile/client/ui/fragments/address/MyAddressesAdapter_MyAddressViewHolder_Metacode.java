/*
 * Fills the widget fields of a MyAddressesAdapter.MyAddressViewHolder by looking up ids under a
 * row's view, or under an activity's decor view. No injection or provider is set up here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class MyAddressesAdapter_MyAddressViewHolder_Metacode implements
        Metacode<MyAddressesAdapter.MyAddressViewHolder>,
        FindViewMetacode<MyAddressesAdapter.MyAddressViewHolder> {

    public Class<MyAddressesAdapter.MyAddressViewHolder> getMasterClass() {
        return MyAddressesAdapter.MyAddressViewHolder.class;
    }

    @Override
    public void applyFindViews(MyAddressesAdapter.MyAddressViewHolder instance, Activity source) {
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressesAdapter.MyAddressViewHolder instance, View source) {
        // Each field is set on its own lookup. An id absent from source leaves that field null,
        // and a view of another class fails at the cast.
        instance.title = (CustomFontTextView)
                source.findViewById(R.id.myAddressItem_title);
        instance.noteTitle = (TextView)
                source.findViewById(R.id.myAddressItem_noteTitle);
        instance.desc = (TextView)
                source.findViewById(R.id.myAddressItem_desc);
        instance.noteLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressItem_noteLayout);
        instance.removeButton = (RelativeLayout)
                source.findViewById(R.id.myAddressItem_removeButton);
        // These three ids carry the itemViewHolder_ prefix rather than myAddressItem_, but they
        // are searched under the same source view as the others.
        instance.removeProgressWheel = (ProgressWheel)
                source.findViewById(R.id.itemViewHolder_removeProgressWheel);
        instance.image = (AppCompatImageView)
                source.findViewById(R.id.myAddressItem_image);
        instance.removeCompleteImageView = (AppCompatImageView)
                source.findViewById(R.id.itemViewHolder_removeCompleteImageView);
        instance.removeImageView = (AppCompatImageView)
                source.findViewById(R.id.itemViewHolder_removeImageView);
    }
}
