// Stand-in for androidhintspinner (not served here): sets up a Spinner that starts on its adapter's hint.
package me.srodrigo.androidhintspinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * init() puts the adapter on the spinner and selects the hint. Choosing a data row calls the
 * callback with its position and item; the hint itself is never reported.
 */
public class HintSpinner<T> {

    private final Spinner spinner;
    private final HintAdapter<?> adapter;
    private final Callback<T> callback;

    public interface Callback<T> {
        void onItemSelected(int position, T itemAtPosition);
    }

    /**
     * The adapter's item type is not checked against T, so a raw HintAdapter can be passed.
     */
    public HintSpinner(Spinner spinner, HintAdapter<?> adapter, Callback<T> callback) {
        this.spinner = spinner;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void init() {
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getHintPosition());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != adapter.getHintPosition() && callback != null) {
                    @SuppressWarnings("unchecked")
                    T item = (T) adapter.getItem(position);
                    callback.onItemSelected(position, item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
