/*
 * Shows the people bound to the current house in three tabs. The present and checking lists use
 * HouseUserAdapter, and removeList shows its list with HouseRemoveAdapter. The activity wires
 * Dagger, calls presenter.init, and calls presenter.loadUserInfo on every onResume. The View2
 * methods load lists, unbind rooms, delete faces, restyle the three tab labels and open the
 * request and face screens. Network replies reach the presenter as raw text. Row actions come in
 * through HouseUserAdapter's listener and are forwarded to the presenter.
 */
package thwy.cust.android.ui.HouseUser;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import app.databinding.HouseUserBinding;

import app.house2.HouseRemoveAdapter;
import app.house2.HouseUserAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.User.HousePresentBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.RequestUser.RequestUserActivity;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.SwipeItemLayout;

public class HouseUserActivity extends BaseActivity implements HouseUserAdapter.HouseUserActionListener,HouseUserContract.View2 {

    private HouseUserBinding binding;
    private HouseUserContract.Presenter presenter;

    /**
     * The injected service is used for the list, audit and unbind calls. The face delete and the
     * extra request sent on the request tab go through CustServiceApi directly instead.
     */
    @Inject
    protected CustServiceApi service;
    /**
     * Two adapters share one RecyclerView. setList and removeList swap which one is attached, and
     * each adapter keeps its own rows between swaps.
     */
    private HouseUserAdapter adapter;
    private HouseRemoveAdapter removeAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_house_user);

        // The builder needs all three parts set before build. HouseUserModule wraps this activity,
        // making it the presenter's view.
        HouseUserComponent component= HouseUserComponentImpl.newBuilder()
                .setAppComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setHouseUserModule(new HouseUserModule(this))
                .build();
        component.inject(this);
        presenter=component.getPresenter();
        // onResume always follows onCreate, so loadUserInfo also runs on first display, not only
        // when returning to this screen.
        presenter.init();
    }

    @Override
    public void initTitleBar() {
        binding.titlebar.titleText.setText("当前房屋人员");
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(v->finish());
        // Tab indexes 0, 1 and 2 belong to the present, remove and checking labels. The presenter
        // decides what each index loads and how the labels are styled.
        binding.presenterText.setOnClickListener(v->presenter.switchTab(0));
        binding.removeText.setOnClickListener(v->presenter.switchTab(1));
        binding.checkingText.setOnClickListener(v->presenter.switchTab(2));
        binding.requestText.setOnClickListener(v-> {
            presenter.openRequestUser();
            // Besides opening the request screen, this sends a separate request with the stored
            // location and the value 16, through a new CustServiceApi instance rather than the
            // injected one. All of its callbacks are empty, so its outcome never reaches the user.
            addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),16), new RequestCallback() {
                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                }

                @Override
                protected void onFailure(Throwable err, boolean ok, String msg) {
                }

                @Override
                protected void onResult(boolean ok, Object data) {
                    super.onResult(ok, data);
                }
            });
        });
    }

    @Override
    public void initRecycleview() {
        removeAdapter=new HouseRemoveAdapter(this);
        // HouseUserAdapter gets this activity twice, once as its context and once as its action
        // listener.
        adapter=new HouseUserAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The swipe touch listener is attached to the RecyclerView itself, so it applies to
        // whichever adapter is attached at the time.
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void tvPresentBanckgrand(int res) {
        binding.presenterText.setBackgroundResource(res);
    }

    @Override
    public void tvPresentTextColor(int res) {
        // res must be a color resource id, because ContextCompat resolves it; a packed ARGB value
        // cannot be passed here. The same holds for the other two text color setters.
        binding.presenterText.setTextColor(ContextCompat.getColor(this,res));
    }

    @Override
    public void tvRemoveBankgrand(int res) {
        binding.removeText.setBackgroundResource(res);
    }

    @Override
    public void tvRemoveTextColor(int res) {
        binding.removeText.setTextColor(ContextCompat.getColor(this,res));
    }

    @Override
    public void tvCheckingBanckgrand(int res) {
        binding.checkingText.setBackgroundResource(res);
    }

    @Override
    public void tvCheckingTextColor(int res) {
        binding.checkingText.setTextColor(ContextCompat.getColor(this,res));
    }

    @Override
    public void getUserInfo(String commId, String roomId, String userId) {
        // The progress indicator is shown for the length of the call. On success the reply text
        // goes to onPresentListLoaded; when ok is false it is shown as a message.
        addRequest(service.getBindingUserList(commId,roomId,userId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if(ok==true){
                    presenter.onPresentListLoaded(data.toString());
                }else{
                    showMsg(data.toString());
                }
            }

        });
    }

    @Override
    public void getWaitingAuditList(String commId, String roomId, String userId) {
        // Works the same way as getUserInfo, but a successful reply goes to onWaitingListLoaded.
        addRequest(service.getWaitingAuditList(commId,roomId,userId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if(ok==true){
                    presenter.onWaitingListLoaded(data.toString());
                }else{
                    showMsg(data.toString());
                }
            }
        });
    }

    @Override
    public void setList(List<HousePresentBean> beans) {
        // When the list is empty, the no-content layout is shown and the list hidden, and the
        // adapter keeps its old rows. They reappear only after a later non-empty list replaces
        // them.
        if (StringUtils.isEmpty(beans)) {
            binding.noContentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.noContentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The adapter is reattached every time because removeList may have swapped in
            // removeAdapter.
            binding.recyclerView.setAdapter(adapter);
            adapter.setBeans(beans);
        }
    }

    @Override
    public void removeList(List<HousePresentBean> beans) {
        if (StringUtils.isEmpty(beans)) {
            binding.noContentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.noContentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Attaching removeAdapter replaces the members adapter until setList puts it back.
            binding.recyclerView.setAdapter(removeAdapter);
            removeAdapter.setBeans(beans);
        }
    }

    @Override
    public void unBinding(String roomId, String relationID) {
        // Unlike the other calls, a failure shows nothing here. A successful reply goes to
        // onUnbindResult, and a result with ok false shows its data.
        addRequest(service.unbindRoom(roomId,relationID), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if (ok==true){
                    presenter.onUnbindResult(data.toString());
                }else{
                    showMsg(data.toString());
                }
            }

        });
    }

    @Override
    public void toRequestUserActivity() {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RequestUserActivity.class);
        startActivity(intent);
    }

    @Override
    public void setTvTipsVisible(int visibility) {
        binding.tipsText.setVisibility(visibility);
    }

    @Override
    public void setTvNoDataHintText(String hint) {
        binding.noDataHintText.setText(hint);
    }

    @Override
    public void toHouseFaceActivity() {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, HouseFaceActivity.class);
        startActivity(intent);
    }

    @Override
    public void getDeleteFace(String userId, String imageId) {
        // The reply text is always shown. The list is reloaded through loadUserInfo only when ok
        // is true.
        addRequest(CustServiceApi.deleteFace(userId, imageId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                showMsg(data.toString());
                if (ok){
                    presenter.loadUserInfo();
                }
            }
        });
    }

    @Override
    public void remove(HousePresentBean bean) {
        // Unbinding is left to the presenter, which receives the tapped row.
        presenter.unbind(bean);
    }

    @Override
    public void onAdd(HousePresentBean bean) {
        // The row is ignored; adding a face opens the face screen through the presenter whichever
        // row was tapped.
        presenter.openHouseFace();
    }

    @Override
    public void onRemove(HousePresentBean bean) {
        // The tapped row is passed on so the presenter can delete that row's face.
        presenter.deleteFace(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen comes back to the front, including after
        // HouseFaceActivity or RequestUserActivity closes, so user info is requested again every
        // time.
        presenter.loadUserInfo();
    }
}
