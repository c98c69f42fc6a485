/*
 * Shows one survey questionnaire and lets the customer answer it, fill in name, relationship and
 * phone, sign, and submit. SignPresenter owns the state. It reads the launch intent and asks this
 * activity, through the SignContract.View2 methods, to set up the UI, fetch the questionnaire or
 * relationship list, fill fields, or save. User actions are forwarded to the presenter, and answer
 * scores come in from QuestionAdapter through onScores. Signing opens ReportSignUserActivity with
 * request code 12. The returned image path goes to presenter.showSignature for preview and
 * submission. A read-only survey has its inputs and submit action disabled by initUI.
 */
package thwy.cust.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.adapter.visit.QuestionAdapter;

import app.databinding.RegisterBinding;

import app.visit.SignContract;
import app.visit.SignPresenter;

import com.google.gson.reflect.TypeToken;

import dialog.NexusDialogBuilder;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.visit.NexusBean;
import thwy.cust.android.bean.visit.RegisterBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.utils.PictureViewActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 调研问卷详情
 */
public class VisitDetailActivity extends BaseActivity implements QuestionAdapter.ScoreListener, SignContract.View2 {
    /**
     * Extra keys filled by VisitActivity.toVisitDetailActivity and read by the presenter in
     * handleIntent.
     */
    public static final String mTaskId = "TaskId";// 调研计划ID
    public static final String mTaskState = "mTaskState";// 调研计划状态

    /**
     * Binding for the detail layout: title, question list, user, relationship and phone fields,
     * and the signature preview and button.
     */
    private RegisterBinding binding;
    private SignContract.Presenter presenter;
    private QuestionAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_register);
        presenter = new SignPresenter(this);
        // Passes the launch intent so the presenter can read the plan ID and state before any
        // loading starts.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.includedTitlebar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.includedTitlebar.backText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.includedTitlebar.titleText.setText("调研计划详情");
    }

    @Override
    public void initRecycleView() {
        // The adapter sends score changes back through onScores and supplies the current answers
        // at submit time.
        adapter = new QuestionAdapter(this, this);
        // Vertical scrolling is switched off in the question list's layout manager.
        binding.rlView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rlView.setHasFixedSize(true);
        binding.rlView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.includedTitlebar.backButton.setOnClickListener(v -> finish());

        // The signature, preview and relationship taps all go through the presenter, which decides
        // whether to act and calls back here.
        binding.tvSignUser.setOnClickListener(v -> presenter.signUser());

        binding.ivSignUser.setOnClickListener(v -> presenter.viewSignature());

        binding.tvNexus.setOnClickListener(v -> presenter.showNexusDialog2());

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits the trimmed name, relationship and phone text along with the adapter's
                // current answers; validation and the request are left to the presenter.
                presenter.submitVisit(binding.tvUserObject.getText().toString().trim()
                        , binding.tvNexus.getText().toString().trim()
                        , binding.tvPhone.getText().toString().trim()
                        , adapter.getQuestions());
            }
        });

        // 键盘相关
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Estimates the keyboard height as the root view height minus the bottom of the visible
        // frame. At 200 px or less the keyboard is treated as closed and focus is dropped from
        // both text fields. For example, a root height of 1920 and a frame bottom of 1920 give 0,
        // so focus is cleared. A frame bottom of 1100 gives 820, so focus is kept.
        binding.llView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                binding.llView.getWindowVisibleDisplayFrame(rect);
                int screenHight = binding.llView.getRootView().getHeight();
                int softKeyboardHight = screenHight - rect.bottom;
                if (softKeyboardHight <= 200) {
                    binding.tvUserObject.clearFocus();
                    binding.tvPhone.clearFocus();
                }
            }
        });
    }

    @Override
    public void initUI(boolean isReadOnly) {
        // Read-only mode removes the click listeners and dims the controls, and relabels submit as
        // "已登记". The signature preview listener is left in place, so an existing signature can
        // still be opened.
        if (isReadOnly) {
            binding.tvUserObject.setEnabled(false);

            binding.tvSignUser.setOnClickListener(null);
            binding.tvSignUser.setAlpha(0.5f);

            binding.tvNexus.setOnClickListener(null);

            binding.tvPhone.setEnabled(false);

            binding.tvSave.setOnClickListener(null);
            binding.tvSave.setText("已登记");
            binding.tvSave.setAlpha(0.5f);
        }
    }

    /**
     * Parses the response as a single RegisterBean and hands it to the presenter. On failure the
     * response body itself is shown as the message.
     */
    @Override
    public void getQuestions(String custId, String taskId, String taskState) {
        addRequest(CustServiceApi.getQuestionnaireDetail(custId, taskId, taskState), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String json) {
                super.onResult(isSuccess, json);
                if (isSuccess) {
                    RegisterBean bean = new Gson().fromJson(json, new TypeToken<RegisterBean>() {
                    }.getType());
                    presenter.showRegister(bean);
                } else {
                    showMsg(json);
                }
            }

            @Override
            protected void onError(Throwable exception, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getNexus(String communityId) {
        // Fetches the relationship options for the community; the parsed list goes to the
        // presenter, which decides when to show the dialog.
        addRequest(CustServiceApi.getRelation(communityId), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String json) {
                super.onResult(isSuccess, json);
                if (isSuccess) {
                    List<NexusBean> beans = new Gson().fromJson(json, new TypeToken<List<NexusBean>>() {
                    }.getType());
                    presenter.handleNexusList(beans);
                } else {
                    showMsg(json);
                }
            }

            @Override
            protected void onError(Throwable exception, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showNexusDialog(List<NexusBean> list, List<NexusBean> selected) {
        // Opens a single-choice picker over the options with the current selection pre-marked. The
        // chosen items go to presenter.formatNexus, which sets the field text through
        // setTvNexusText.
        NexusDialogBuilder.create(this)
                .setOptions(list)
                .setSelected(selected)
                .setDictionaryName("DictionaryName")
                .setMultiple(false)
                .setListener(new NexusDialogBuilder.SelectListener<NexusBean>() {
                    @Override
                    public void onSelected(List<NexusBean> list) {
                        presenter.formatNexus(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvNexusText(String nexus) {
        binding.tvNexus.setText(nexus);
    }

    /**
     * Intentionally empty: this screen receives score updates but has no place to show them.
     */
    @Override
    public void setTvScoreText(String text) {
        // 没有显示成绩
    }

    @Override
    public void setTvUserObjectText(String text) {
        binding.tvUserObject.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        binding.tvPhone.setText(text);
    }

    @Override
    public void setList(List<RegisterBean.QuestionsBean> list, boolean isReadOnly) {
        adapter.setReadOnly(isReadOnly);
        adapter.setQuestions(list);
    }

    @Override
    public void setTvTitleText(String questionnaireTitle) {
        binding.tvTitle.setText(questionnaireTitle);
    }

    @Override
    public void toSave(String custId, String taskId, String taskState, String userName, String phone, String imagePath, String data) {
        // The server's message is shown whether or not the save succeeded. Only on success does
        // the screen close, after a one-second delay so the message can be read.
        addRequest(CustServiceApi.saveQuestion(custId, taskId, taskState, userName, phone, imagePath, data), new RequestCallback() {

            @Override
            protected void onResult(boolean isSuccess, String json) {
                super.onResult(isSuccess, json);
                showMsg(json);
                if (isSuccess) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onError(Throwable exception, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * No IsOffLine extra is sent, so the signing screen uploads the image. The path it returns is
     * the upload response, which reaches onActivityResult under request code 12.
     */
    @Override
    public void toSignUser(String title, String communityId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VisitDetailActivity.this, ReportSignUserActivity.class);
        intent.putExtra(ReportSignUserActivity.Title, title);
        intent.putExtra(ReportSignUserActivity.Community_Id, communityId);
        startActivityForResult(intent, 12);
    }

    @Override
    public void setDefaultData(String name, String mobile) {
        // Prefills only non-empty values, so blank defaults never overwrite what the field already
        // shows.
        if (!StringUtils.isEmpty(name)) {
            binding.tvUserObject.setText(name);
        }
        if (!StringUtils.isEmpty(mobile)) {
            binding.tvPhone.setText(mobile);
        }
    }

    @Override
    public void toPictureView(String imgPath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VisitDetailActivity.this, PictureViewActivity.class);
        // The path is passed under the "Path" extra key for the full-screen picture viewer.
        intent.putExtra("Path", imgPath);
        startActivity(intent);
    }

    @Override
    public void setIvSignUserPath(String imagePath) {
        Log.e("查看加载的图片", imagePath);
        // The preview is loaded at a fixed 480 by 270 pixels, keeping a landscape aspect for the
        // signature.
        Picasso.with(this).load(imagePath)
                .resize(480, 270).into(binding.ivSignUser);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvSignUserText(String text) {
        binding.tvSignUser.setText(text);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visible) {
        // The separator line is shown or hidden together with the preview row.
        binding.llSignUserPreview.setVisibility(visible);
        binding.lineSignView.setVisibility(visible);
    }

    @Override
    public void onScores(double total) {
        // Adapter score totals are forwarded to the presenter, which calls setTvScoreText (a no-op
        // on this screen).
        presenter.showScore(total);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the signing screen; the presenter
        // asks for the survey only while none is loaded.
        presenter.loadDefaults();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in toSignUser. Cancelled results or missing data are
        // ignored, so any earlier signature stays in place.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String path = data.getStringExtra(ReportSignUserActivity.result_path);
                    presenter.showSignature(path);
                }
            }
        }
    }
}
