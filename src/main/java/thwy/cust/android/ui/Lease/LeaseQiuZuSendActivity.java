/*
 * Shows a form for posting or editing a request to rent or buy housing, and acts as the view half
 * of a contract with LeaseEditPresenter. onCreate binds the layout and passes the launching Intent
 * to the presenter. The View2 callbacks then set the title, wire listeners, prefill or lock fields
 * and show the community name. Popup pickers push room counts and the elevator choice to the
 * presenter as soon as they are picked, while orientation and decoration are only read back from
 * their text views on commit. submitContent and updateContent send add or update calls through
 * CustServiceApi and close the screen one second after a successful reply.
 */
package thwy.cust.android.ui.Lease;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LeaseQiuzuSendBinding;

import app.lease.LeaseEditContract;

import lease.publish.LeaseEditPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.utils.ChoicePopupWindow;
import thwy.cust.android.utils.StringUtils;

@SuppressLint("SetTextI18n")
public class LeaseQiuZuSendActivity extends BaseActivity implements LeaseEditContract.View2{
    public static String My_Lease_Type="My_Lease_Type";
    public static String My_QiuZu_Bean="My_QiuZu_Bean";
    /**
     * Created in onCreate; every view callback below writes through it.
     */
    private LeaseQiuzuSendBinding binding;
    /**
     * Receives the picker values and the commit inputs; built with this activity as its view.
     */
    private LeaseEditContract.Presenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created and loadIntentData runs, since
        // every callback the presenter can reach writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lease_qiuzu_send);
        presenter =new LeaseEditPresenter(this);
        presenter.loadIntentData(getIntent());
    }

    @Override
    public void initActionBar(int leaseType) {
        // leaseType 0 selects the rent wording for the title and price label; any other value
        // selects the buy wording.
        binding.titlebar.tvTitle.setText(leaseType==0?"我要求租":"我要求购");
        binding.tvPrice.setText(leaseType==0?"租金要求":"总价要求");
    }

    @Override
    public void initListener() {
        binding.titlebar.btnBack.setOnClickListener(view -> finish());
        binding.tvCommunity.setOnClickListener(view -> selectCity());
        // Built once per initListener call and captured by the popup listener, so each tap reuses
        // the same option lists.
        final List<String> bedRooms = new ArrayList<>();
        final List<String> livingRooms = new ArrayList<>();
        final List<String> bathRooms = new ArrayList<>();
        // Ten options per column, 0 to 9; for example i = 3 adds "3室", "3厅" and "3卫".
        for (int i = 0; i < 10; i++) {
            bedRooms.add(i+"室");
            livingRooms.add(i+"厅");
            bathRooms.add(i+"卫");
        }
        binding.tvHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChoicePopupWindow(LeaseQiuZuSendActivity.this,bedRooms,livingRooms,bathRooms,false)
                    .setTitle("户型")
                    .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(String roomNum, String livingNum, String bathNum) {
                            // The counts go to the presenter here because submit does not read
                            // them from the hall text view.
                            presenter.setRoomCounts(roomNum,livingNum,bathNum);
                            // Joins the non-empty parts, so "2室", "1厅", "1卫" shows as "2室1厅1卫",
                            // and an empty or null part is simply left out.
                            binding.tvHall.setText((StringUtils.isEmpty(roomNum)?"":roomNum)
                                    +(StringUtils.isEmpty(livingNum)?"":livingNum)
                                    +(StringUtils.isEmpty(bathNum)?"":bathNum));
                        }
                    })
                    .setOnClickListener((View.OnClickListener) null)
                    .show();
            }
        });
        // Eight compass directions; only this one list is passed, so the second and third columns
        // are null.
        final List<String> list3 = new ArrayList<>();
        list3.add("东");list3.add("南");list3.add("西");list3.add("北");
        list3.add("东南");list3.add("东北");list3.add("西南");list3.add("西北");
        binding.tvOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChoicePopupWindow(LeaseQiuZuSendActivity.this,list3, null, null,false)
                        .setTitle("朝向")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String num1, String num2, String unit) {
                                // Orientation is not sent to the presenter here; the text set
                                // below is what submit reads later.
                                binding.tvOrientation.setText((StringUtils.isEmpty(num1)?"":num1)
                                        +(StringUtils.isEmpty(num2)?"":num2)
                                        +(StringUtils.isEmpty(unit)?"":unit));
                            }
                        })
                        .setOnClickListener((View.OnClickListener) null)
                        .show();
            }
        });
        final List<String> list4 = new ArrayList<>();
        list4.add("有电梯"); list4.add("无电梯");
        binding.tvLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChoicePopupWindow(LeaseQiuZuSendActivity.this,list4, null, null,false)
                        .setTitle("电梯")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String num1, String num2, String unit) {
                                // The elevator choice reaches the presenter only through this
                                // call, because submit is not given the lift text.
                                presenter.setElevator(num1,num2,unit);
                                binding.tvLift.setText((StringUtils.isEmpty(num1)?"":num1)
                                        +(StringUtils.isEmpty(num2)?"":num2)
                                        +(StringUtils.isEmpty(unit)?"":unit));
                            }
                        })
                        .setOnClickListener((View.OnClickListener) null)
                        .show();
            }
        });
        final List<String> list5 = new ArrayList<>();
        list5.add("毛坯"); list5.add("简装");list5.add("精装");list5.add("豪华装修");
        binding.tvDecorationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChoicePopupWindow(LeaseQiuZuSendActivity.this,list5, null, null,false)
                        .setTitle("装修")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String num1, String num2, String unit) {
                                // Like orientation, the decoration choice is kept only as this
                                // text and read back at commit.
                                binding.tvDecorationType.setText((StringUtils.isEmpty(num1)?"":num1)
                                        +(StringUtils.isEmpty(num2)?"":num2)
                                        +(StringUtils.isEmpty(unit)?"":unit));
                            }
                        })
                        .setOnClickListener((View.OnClickListener) null)
                        .show();
            }
        });
        // Edit fields are trimmed, but the picker-filled orientation and decoration texts are
        // passed as shown. The last argument is the button's own label, which setEnableText sets
        // to the edit or the submit wording.
        binding.tvCommit.setOnClickListener(view ->
                presenter.submit(
                        binding.etTitle.getText().toString().trim(),
                        binding.etAreaStart.getText().toString().trim(),
                        binding.etAreaEnd.getText().toString().trim(),
                        binding.etAmountStart.getText().toString().trim(),
                        binding.etAmountEnd.getText().toString().trim(),
                        binding.tvOrientation.getText().toString(),
                        binding.tvDecorationType.getText().toString(),
                        binding.etLinkName.getText().toString().trim(),
                        binding.etLinkPhone.getText().toString().trim(),
                        binding.etRemark.getText().toString().trim(),
                        binding.tvCommit.getText().toString()));
    }

    /**
     * Sends a new posting for the given type, and shares its callback behaviour with
     * updateContent.
     */
    @Override
    public void submitContent(int type,String communityId, String title,String bedRooms,String livingRooms,
                              String kitchenRooms, String bathRooms,String areaMin, String areaMax,
                              String amountMin, String amountMax, String orientation, String decoration,
                              String contactName, String contactPhone, String remark, String rent, int hasElevator) {
        // addRequest registers the call together with the callback whose hooks follow.
        addRequest(new CustServiceApi().addBuyAndRentalInfo(type,communityId, title,bedRooms,livingRooms,
                        kitchenRooms, bathRooms,areaMin, areaMax, amountMin, amountMax, orientation, decoration,
                        contactName, contactPhone, remark, rent, hasElevator),
        new RequestCallback() {
            @Override
            protected void onResult(boolean result, Object obj) {
                super.onResult(result, obj);
                // The server's message is shown whether or not the call succeeded.
                showMsg(obj.toString());
                if(result){
                    // The one-second delay leaves the message on screen briefly before the
                    // activity closes; on failure the form stays open for correction.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {
                // Covers network and other errors, and shows only the provided message.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request, showing and then hiding the progress
                // indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Same flow as submitContent, but it updates the existing posting identified by pubId instead
     * of creating one.
     */
    @Override
    public void updateContent(String pubId, String communityId, String title, String bedRooms, String livingRooms,
                              String kitchenRooms, String bathRooms, String areaMin, String areaMax, String amountMin, String amountMax,
                              String orientation, String decoration, String contactName, String contactPhone, String remark, String rent,
                              int hasElevator) {
        addRequest(new CustServiceApi().updateBuyAndRentalInfo(pubId,communityId, title,bedRooms,livingRooms,
                        kitchenRooms, bathRooms,areaMin, areaMax, amountMin, amountMax, orientation, decoration,
                        contactName, contactPhone, remark, rent, hasElevator),
        new RequestCallback() {
            @Override
            protected void onResult(boolean result, Object obj) {
                super.onResult(result, obj);
                // As with a new posting, the message is shown on both success and failure.
                showMsg(obj.toString());
                if(result){
                    // Only a successful update closes the screen, again after 1000 ms.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {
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
    public void exit() {
        finish();
    }

    @Override
    public void setEnableText(boolean editable, boolean isLookMine, QualityRoomsBean bean) {
        if(editable){
            binding.etTitle.setText(bean.getTitle());
            binding.tvCommunity.setText(bean.getCommName());
            binding.tvHall.setText(bean.getHouseType());
            // formatNumber's result is joined with "" to build the text; the same applies to the
            // other numeric fields.
            binding.etAreaStart.setText(""+StringUtils.formatNumber(bean.getBuildingArea()));
            binding.etAreaEnd.setText(""+StringUtils.formatNumber(bean.getBuildingAreaMax()));
            binding.tvOrientation.setText(bean.getOrientation());
            // The elevator text is rebuilt from the boolean, so it always matches one of the two
            // picker options.
            binding.tvLift.setText(bean.isHasElevator()?"有电梯":"无电梯");
            binding.tvDecorationType.setText(bean.getRenovation());
            binding.etAmountStart.setText(""+StringUtils.formatNumber(bean.getAmount()));
            binding.etAmountEnd.setText(""+StringUtils.formatNumber(bean.getAmountMax()));
            binding.etLinkName.setText(bean.getLinkMan());
            binding.etLinkPhone.setText(bean.getLinkManTel());
            // An empty description shows two spaces in look-only mode and an empty string
            // otherwise; a non-empty description is shown as is.
            binding.etRemark.setText(StringUtils.isEmpty(bean.getDescription())?(isLookMine?"  ":""):bean.getDescription());

            // When isLookMine is true, every input and picker is disabled, so the form is
            // read-only.
            binding.etTitle.setEnabled(!isLookMine);
            binding.tvCommunity.setEnabled(!isLookMine);
            binding.tvHall.setEnabled(!isLookMine);
            binding.etAmountStart.setEnabled(!isLookMine);
            binding.etAmountEnd.setEnabled(!isLookMine);
            binding.etAreaStart.setEnabled(!isLookMine);
            binding.etAreaEnd.setEnabled(!isLookMine);
            binding.tvOrientation.setEnabled(!isLookMine);
            binding.tvLift.setEnabled(!isLookMine);
            binding.tvDecorationType.setEnabled(!isLookMine);
            binding.etLinkName.setEnabled(!isLookMine);
            binding.etLinkPhone.setEnabled(!isLookMine);
            binding.etRemark.setEnabled(!isLookMine);
            // In look-only mode the commit button is removed from the layout, so nothing can be
            // submitted.
            binding.tvCommit.setVisibility(isLookMine?View.GONE:View.VISIBLE);
            binding.tvCommit.setText("修改信息");
        }else{
            // Without prefilled data the fields keep their layout defaults.
            binding.tvCommit.setText("提交信息");
        }
    }

    /**
     * Opens the city and community picker, whose result comes back through onActivityResult.
     */
    private void selectCity(){
        Intent intent=new Intent();
        // SINGLE_TOP reuses the picker if it is already at the top of the task rather than
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,SelectCityActivity.class);
        // 61443 is the request code that onActivityResult checks for.
        startActivityForResult(intent,61443);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Responds only to this picker's request code with RESULT_OK; a cancelled pick leaves the
        // current community unchanged.
        if(requestCode==61443&&resultCode==RESULT_OK){
            CommunityBean bean=data.getParcelableExtra(" result_community_bean");
            // The bean goes to the presenter rather than straight to the text view;
            // setTvCommunityText is the hook that displays a name.
            presenter.setCommunity(bean);
        }

    }

    @Override
    public void setTvCommunityText(String commName) {
        // A null or empty name clears the text instead of showing "null".
        binding.tvCommunity.setText(StringUtils.isEmpty(commName)?"":commName);
    }
}
