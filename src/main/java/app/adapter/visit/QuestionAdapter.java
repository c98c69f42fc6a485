/*
 * Lists a set of questions, each row showing a numbered title and either a nested option list or a
 * free-text answer box, chosen from the question's property text. Single-choice rows get a
 * SingleOptionAdapter and multi-choice rows a MultiOptionAdapter. Both report back here, where
 * ChooseOptionID and RealScore are written into the question bean and the sum of all RealScore
 * values goes to the ScoreListener. Text rows store the trimmed answer in IssueResult as the user
 * types, so the beans from getQuestions carry every answer.
 */
package app.adapter.visit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RegisterItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.visit.RegisterBean;
import thwy.cust.android.utils.StringUtils;

public class QuestionAdapter extends RecyclerView.Adapter<BaseViewHolder> implements
        MultiOptionAdapter.MultiOptionListener, SingleOptionAdapter.SingleOptionListener {

    private List<RegisterBean.QuestionsBean> questions;

    private LayoutInflater inflater;

    private Context context;

    private boolean readOnly;

    private ScoreListener scoreListener;

    public QuestionAdapter(Context context, ScoreListener scoreListener) {
        this.inflater = LayoutInflater.from(context);
        this.scoreListener = scoreListener;
        this.context = context;
        this.questions = new ArrayList<>();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setQuestions(List<RegisterBean.QuestionsBean> questions) {

        // When StringUtils.isEmpty reports the given list empty, a new empty list is stored
        // instead, and every row is rebound.
        this.questions = StringUtils.isEmpty(questions) ? new ArrayList<>() : questions;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RegisterItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_register,
                parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RegisterItemBinding itemBinding = (RegisterItemBinding) holder.getBinding();
        final RegisterBean.QuestionsBean questionsBean = questions.get(position);
        if (questionsBean != null) {
            // The watcher from this holder's previous bind is kept in the EditText's tag and
            // removed first; otherwise typing, or the setText below, would still write into the
            // earlier question's bean.
            if (itemBinding.etAnswer.getTag() instanceof TextWatcher) {
                itemBinding.etAnswer.removeTextChangedListener((TextWatcher) itemBinding.etAnswer.getTag());
            }
            if (readOnly) {
                itemBinding.etAnswer.setEnabled(false);
            }
            //问题设置
            int placeNum = position + 1;
            // Positions are shown 1-based with at least two digits: position 0 shows "01",
            // position 8 shows "09", position 9 shows "10".
            if (placeNum < 10) {
                itemBinding.tvNumber.setText("0" + placeNum);
            } else {
                itemBinding.tvNumber.setText(String.valueOf(placeNum));
            }
            itemBinding.tvTitle.setText("【" + questionsBean.getIssueType() + "】" + questionsBean.getIssueName());
            // Any property containing the essay label 问答题 leaves the property line blank; every
            // other value is shown as it is.
            itemBinding.tvProperty.setText(!StringUtils.isEmpty(questionsBean.getIssueProperty()) &&
                    questionsBean.getIssueProperty().contains("问答题") ? "" : questionsBean.getIssueProperty());
            // 选择题 or 单选题 selects single choice and 多选题 selects multiple choice; any other
            // property, null included, falls to the free-text box, since equals on a constant
            // returns false for null.
            if ("选择题".equals(questionsBean.getIssueProperty()) || "单选题".equals(questionsBean.getIssueProperty())) {
                itemBinding.rvOptions.setVisibility(View.VISIBLE);
                itemBinding.etAnswer.setVisibility(View.GONE);
                // Vertical scrolling is turned off on the inner list so only the outer list
                // scrolls.
                itemBinding.rvOptions.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A fresh inner adapter is built on every bind and sends clicks back through
                // onOptionSelected.
                SingleOptionAdapter singleAdapter = new SingleOptionAdapter(context, this);
                singleAdapter.setReadOnly(readOnly);
                itemBinding.rvOptions.setHasFixedSize(true);
                itemBinding.rvOptions.setAdapter(singleAdapter);
                itemBinding.rvOptions.setItemAnimator(new DefaultItemAnimator());
                singleAdapter.setQuestion(questionsBean);
                singleAdapter.setOptions(questionsBean.getOptions());
            } else if ("多选题".equals(questionsBean.getIssueProperty())) {
                itemBinding.rvOptions.setVisibility(View.VISIBLE);
                itemBinding.etAnswer.setVisibility(View.GONE);
                itemBinding.rvOptions.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Its selection is seeded by setOptions from the options whose isChoose is 1;
                // changes come back through onSelectionChanged.
                MultiOptionAdapter multiAdapter = new MultiOptionAdapter(context, this);
                multiAdapter.setReadOnly(readOnly);
                itemBinding.rvOptions.setHasFixedSize(true);
                itemBinding.rvOptions.setAdapter(multiAdapter);
                itemBinding.rvOptions.setItemAnimator(new DefaultItemAnimator());
                multiAdapter.setQuestion(questionsBean);
                multiAdapter.setOptions(questionsBean.getOptions());
            } else {
                itemBinding.rvOptions.setVisibility(View.GONE);
                itemBinding.etAnswer.setVisibility(View.VISIBLE);
                // This setText runs after the old watcher is removed and before the new one is
                // added, so loading IssueResult writes nothing back into any bean.
                itemBinding.etAnswer.setText(questionsBean.getIssueResult());
            }


            //编辑框设置监听
            TextWatcher answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    questionsBean.setIssueResult(s.toString().trim());
                }
            };
            itemBinding.etAnswer.addTextChangedListener(answerWatcher);
            itemBinding.etAnswer.setTag(answerWatcher);


            //软键盘弹出时显示编辑框光标，收起时清除焦点
            if (itemBinding.rootLayout.getTag() == null) {
            itemBinding.rootLayout.setTag(Boolean.TRUE);
            itemBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    itemBinding.rootLayout.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = itemBinding.rootLayout.getRootView().getHeight();
                    // The gap between the root view's height and the bottom of the visible frame
                    // is read as the soft keyboard's height: 1920 minus 1100 gives 820, over 200,
                    // so the cursor shows, while a gap of 0 clears focus and hides it.
                    int heightDifference = screenHeight - rect.bottom;
                    if (heightDifference > 200) {
                        itemBinding.etAnswer.setCursorVisible(true);
                        itemBinding.etAnswer.setSelected(true);
                    } else {
                        itemBinding.etAnswer.clearFocus();
                        itemBinding.etAnswer.setCursorVisible(false);
                        itemBinding.etAnswer.setSelected(false);
                    }
                }
            });
            }
        }
    }

    /**
     * Returns the live list, whose beans hold the answers, chosen option IDs and scores written by
     * this adapter.
     */
    public List<RegisterBean.QuestionsBean> getQuestions() {
        return questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public interface ScoreListener {
        void  onScores(double score);
    }

    /**
     * Sums RealScore over every question; skipping zeros leaves the sum unchanged, so scores 2, 0
     * and 5 give 7.
     */
    private double calculateTotalScore() {
        double score = 0.0;
        for (RegisterBean.QuestionsBean questionsBean : questions) {
            if (0.0 == questionsBean.getRealScore()) {
                continue;
            }
            score += questionsBean.getRealScore();
        }
        return score;
    }

    // 多选的时候 设置选项id。
    @Override
    public void onSelectionChanged(List<RegisterBean.QuestionsBean.OptionsBean> selected,
                                   RegisterBean.QuestionsBean bean) {
        // An empty selection clears the question's ChooseOptionID and RealScore and sends the
        // new total.
        if (bean == null)
            return;
        if (StringUtils.isEmpty(selected)) {
            bean.setChooseOptionID("");
            bean.setRealScore(0);
            scoreListener.onScores(calculateTotalScore());
            return;
        }

        // IDs are joined with commas in selection order, and the question scores the highest score
        // among them: a (2), b (5), c (3) give ChooseOptionID "a,b,c" and RealScore 5.
        StringBuilder builder = new StringBuilder();
        int max = selected.get(0).getScore();
        for (int i = 0, len = selected.size(); i < len; i++) {
            builder.append(selected.get(i).getOptionID());
            if (i != len - 1) {
                builder.append(",");
            }
            if(max < selected.get(i).getScore()){
                max = selected.get(i).getScore();
            }
        }

        bean.setChooseOptionID(builder.toString());
        bean.setRealScore(max);
        scoreListener.onScores(calculateTotalScore());


    }

    @Override
    public void onOptionSelected(RegisterBean.QuestionsBean.OptionsBean option, RegisterBean.QuestionsBean bean) {
       // A single choice replaces the question's ChooseOptionID and RealScore with those of the
       // clicked option, then the new total is sent; a null question is ignored.
       if(bean != null){
           bean.setChooseOptionID(option.getOptionID());
           bean.setRealScore(option.getScore());
           scoreListener.onScores(calculateTotalScore());
       }
    }
}
