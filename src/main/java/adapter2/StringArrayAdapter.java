/*
 * Feeds a plain string array to a list, one text row per element, with null input treated as an
 * empty array.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import thwy.cust.android.R;

public class StringArrayAdapter extends BaseAdapter {
    private String[] items;
    private Context context;

    /**
     * Instantiates a new String array adapter.
     *
     * @param context the context
     */
    public StringArrayAdapter(Context context) {
        this.context = context;
        this.items = new String[0];
    }

    public void setItems(String[] items){
        // Null becomes an empty array so getCount never dereferences null; the array is kept by
        // reference, not copied.
        items=items==null?new String[0]:items;
        this.items=items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw ArrayIndexOutOfBoundsException.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        TextViewHolder holder = null;
        // Inflates only when no view is offered; otherwise it reuses the holder stored in the
        // view's tag.
        if (view == null) {
            holder = new TextViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_publish, null);
            holder.textView = (TextView) view
                    .findViewById(R.id.tv_publish);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }
        // A null element skips setText, so the row keeps whatever text the view already had.
        if (items[position] != null) {
            holder.textView.setText(items[position]);

        }
        return view;
    }

    class TextViewHolder {
        TextView textView;
    }

}
