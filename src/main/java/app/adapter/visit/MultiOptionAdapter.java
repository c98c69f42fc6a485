/*
 * Shows a question's options as check boxes and lets the user pick any number of them, keeping the
 * picked options in the selected list. setOptions seeds that list from the options whose isChoose
 * is 1, then rebinds. Each later check or uncheck edits the list and hands the whole list to the
 * MultiOptionListener, together with the question stored by setQuestion at that moment.
 */
package app.adapter.visit;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.visit.RegisterBean;

public class MultiOptionAdapter extends RecyclerView.Adapter<MultiOptionAdapter.CheckBoxHolder> {

    public interface MultiOptionListener {
        void onSelectionChanged(List<RegisterBean.QuestionsBean.OptionsBean> selected, RegisterBean.QuestionsBean question);
    }

    private List<RegisterBean.QuestionsBean.OptionsBean> options;

    private Context context;

    private final MultiOptionListener listener;

    private boolean readOnly;

    /**
     * Holds the checked options in click order and is handed to the listener itself, so the
     * receiver sees this adapter's own list.
     */
    private List<RegisterBean.QuestionsBean.OptionsBean> selected;

    private RegisterBean.QuestionsBean question;

    MultiOptionAdapter(Context context, MultiOptionListener listener) {
        options = new ArrayList<>();
        selected = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    void setQuestion(RegisterBean.QuestionsBean question) {
        this.question = question;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setOptions(List<RegisterBean.QuestionsBean.OptionsBean> options) {
        // A null list becomes empty so getItemCount and the seeding loop never meet null; the old
        // selection is then cleared so options of an earlier question do not carry over.
        this.options = options == null ? new ArrayList<>() : options;
        selected.clear();
        for (RegisterBean.QuestionsBean.OptionsBean option : this.options) {
            if (1 == option.getIsChoose()) {
                selected.add(option);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public CheckBoxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_options, parent, false);
        return new CheckBoxHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckBoxHolder holder, int position) {
        final RegisterBean.QuestionsBean.OptionsBean option = options.get(position);
        if(readOnly){
            holder.checkBox.setEnabled(false);
        }
        // Checked state follows selected, which setOptions seeds from isChoose equal to 1.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The listener was removed just above, so restoring the checked state on a recycled holder
        // neither edits selected nor calls the listener.
        holder.checkBox.setChecked(selected.contains(option));
        holder.checkBox.setText(option.getContent());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With A checked and then C, selected reads [A, C]; unchecking A leaves [C], and
                // after either change the full list is reported.
                if (isChecked) {
                    selected.add(option);
                } else if (selected != null && selected.size() > 0) {
                    selected.remove(option);
                }
                listener.onSelectionChanged(selected, question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class CheckBoxHolder extends RecyclerView.ViewHolder {

        final AppCompatCheckBox checkBox;

        CheckBoxHolder(View itemView) {
            super(itemView);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_subject);
        }
    }

}
