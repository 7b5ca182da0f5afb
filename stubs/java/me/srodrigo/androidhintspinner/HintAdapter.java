// Stand-in for androidhintspinner (not served here): a spinner adapter whose row after the data shows a hint.
package me.srodrigo.androidhintspinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Positions 0 to size-1 are the data, so a spinner position is also a data index. The hint sits at
 * position size (getHintPosition): the spinner can show it as its selection, but the drop-down
 * lists only the data. Subclasses make the rows in getCustomView.
 */
public abstract class HintAdapter<T> extends ArrayAdapter<T> {

    private final int layoutResource;
    private final String hint;

    public HintAdapter(Context context, int layoutResource, String hint, List<T> data) {
        super(context, layoutResource, data);
        this.layoutResource = layoutResource;
        this.hint = hint;
    }

    public int getHintPosition() {
        return getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getHintPosition()) {
            View view = inflateLayout(parent, false);
            if (view instanceof TextView) {
                ((TextView) view).setText(hint);
            }
            return view;
        }
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * The row for the data item at position.
     */
    protected abstract View getCustomView(int position, View convertView, ViewGroup parent);

    /**
     * Inflates the layout given to the constructor.
     */
    protected View inflateLayout(ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(getContext()).inflate(layoutResource, parent, attachToRoot);
    }
}
