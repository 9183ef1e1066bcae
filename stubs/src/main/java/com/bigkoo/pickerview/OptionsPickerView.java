// Stand-in for Android-PickerView (com.bigkoo.pickerview): a one-column option list in a dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
    }

    public void setPicker(List<T> options) {
        mOptions = options == null ? new ArrayList<T>() : options;
    }

    /** Shows the options; a tap reports its index as options1 (the other columns are 0). */
    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setItems(items, (dialog, which) -> {
                    if (mListener != null) {
                        // The library passes the view that was clicked as v. This stub always
                        // passes null, so a listener must not use v.
                        mListener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
