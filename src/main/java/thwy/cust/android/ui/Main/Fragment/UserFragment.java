/*
 * Shows the signed-in user's profile page and acts as the view half of a presenter pair. It builds
 * a UserPresenter over itself and wires each row's tap to a presenter method; the presenter then
 * calls back into the show and open methods to fill text, load the avatar or start other screens.
 * Network calls go through addRequest, and each fetch method hands a successful response to a
 * matching presenter callback, while failures go to showMsg. User info is reloaded on every resume
 * and on each "userFragment" broadcast, and which rows appear depends on the VERSION_TYPE string
 * resource.
 */
package thwy.cust.android.ui.Main.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.check.TerminusCheckException;

import java.io.File;

import app.contract.FileContract;
import app.databinding.FragmentUserBinding;
import app.banner.UserPresenter;

import log.Logger;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.About.AboutActivity;
import thwy.cust.android.ui.Allwork.AllworkActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.Carport.CarportActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.MyPost.MyPostActivity;
import thwy.cust.android.ui.Notify.NotifyActivity;
import thwy.cust.android.ui.Opinion.OpinionActivity;
import thwy.cust.android.ui.Payment.FeesHistoryActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.UserDetail.UserDetailActivity;
import thwy.cust.android.ui.business.MyOrderActivity;
import thwy.cust.android.ui.business.MyStoreUpActivity;
import thwy.cust.android.ui.business.ShopCartActivity;
import thwy.cust.android.ui.receipt.ReceiptHistoryActivity;
import thwy.cust.android.utils.DialogBuilder;

public class UserFragment extends BaseFragment implements FileContract.FileView {

    /**
     * Created in onCreateView, registered in onActivityCreated and unregistered in onDestroyView.
     * onCreateView runs before onActivityCreated, so the receiver already exists when it is
     * registered.
     */
    private UserFragment.MyBroadReceiver receiver;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    private FragmentUserBinding binding;

    /**
     * Assigned in onActivityCreated. The click lambdas, onResume and the receiver all read it
     * later, so they depend on onActivityCreated having run first.
     */
    private FileContract.FileCallback presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStatusBar(true);

        // Any broadcast sent with the action "userFragment" reaches MyBroadReceiver while this
        // view exists, and that makes the presenter reload user info.
        IntentFilter mFilter = new IntentFilter("userFragment");
        getActivity().registerReceiver(receiver, mFilter);

        // The presenter is built only after the host activity exists and the receiver is
        // registered, and start() follows at once.
        presenter = new UserPresenter(this);
        presenter.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        receiver = new UserFragment.MyBroadReceiver();
        return binding.getRoot();
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void bindListeners() {
        binding.rlUserdata.setOnClickListener(v -> presenter.onUserDetailClick());//用户详情
        binding.civHead.setOnClickListener(v -> presenter.onUserDetailClick());//用户详情
        binding.ivHeadMore.setOnClickListener(v -> presenter.onUserDetailClick());//用户详情
        binding.tvAllWork.setOnClickListener(v -> presenter.onAllWorkClick());//我的工单
        binding.tvMyHouse.setOnClickListener(v -> presenter.onMyHouseClick());//房屋
        // Passes the text currently shown in tvUserIdentity, which showCommunity fills, so the
        // presenter receives whatever value was last displayed there.
        binding.llHouseSum.setOnClickListener(v -> presenter.onHouseUsersClick(binding.tvUserIdentity.getText().toString()));
        binding.tvReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The build flavor is checked on each tap, so "nuode" builds always take the
                // fees history path and every other build takes the receipt path.
                if (getString(R.string.VERSION_TYPE).startsWith("nuode")) {
                    presenter.onFeesHistoryClick();
                } else {
                    presenter.onReceiptClick();
                }
            }
        });
        binding.tvMyStoreUp.setOnClickListener(v -> presenter.onStoreUpClick());
        //我的订单
        binding.llOrderAll.setOnClickListener(v -> presenter.onItemClick(1));
        // The four order rows pass fixed codes from 1 to 4: all, waiting for payment, waiting for
        // receipt and waiting for evaluation. openMyOrder stores whatever value it receives under
        // the MyOrderType extra.
        binding.llOrderWaitPay.setOnClickListener(v -> presenter.onItemClick(2));
        binding.llOrderWaitReceived.setOnClickListener(v -> presenter.onItemClick(3));
        binding.llOrderWaitEvaluate.setOnClickListener(v -> presenter.onItemClick(4));

        binding.tvShopCart.setOnClickListener(v -> presenter.onShopCartClick());
        binding.llMyCar.setOnClickListener(v -> presenter.onCarportClick());


        // Only "lanvano" builds show the About row; only the text, not the whole row, is
        // clickable.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")) {
            binding.imgAbout.setAlpha(100);
            binding.llAboutUs.setVisibility(View.VISIBLE);
            binding.tvAboutUs.setText("关于" + App.getApplication().getString(R.string.app_name));//关于UI标题
            binding.tvAboutUs.setOnClickListener(v -> presenter.onAboutClick());
        } else {
            binding.llAboutUs.setVisibility(View.GONE);
        }


        // The cache-clearing row exists only in "galderix" builds.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("galderix")) {
            binding.tvCleanCache.setVisibility(View.VISIBLE);//清除缓存的view显示
            binding.tvCleanCache.setOnClickListener(v -> clearCache());
        } else {
            binding.tvCleanCache.setVisibility(View.GONE);//清除缓存的view显示
        }

        // Nuode builds hide the order, shop cart and store-up rows. There is no else branch, so
        // other builds keep the visibility set in the layout.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            binding.llMyOrder.setVisibility(View.GONE);
            binding.tvShopCart.setVisibility(View.GONE);
            binding.tvMyStoreUp.setVisibility(View.GONE);
        }

    }

    /**
     * Only asks for confirmation. The deletion is left to the presenter, which receives the app
     * root directory from AppConfig as a File. The cancel button has no listener attached.
     */
    private void clearCache() {
        new DialogBuilder(getActivity())
                .init().setCancelable()
                .setTitle("")
                .setMessage("是否要清除缓存？")
                .setNegativeButton("取消", R.color.text_color_9a, null)
                .setPositiveButton("确认", R.color.color_btn, v -> {
                    presenter.clearCache(new File(AppConfig.getRootDir()));
                })
                .show();
    }

    /**
     * Loads a drawable resource into the round head image. The default head shows while Picasso
     * loads the resource.
     */
    @Override
    public void loadAvatarRes(int resId) {
        Picasso.with(getContext())
                .load(resId)
                .placeholder(R.mipmap.default_head_user)
                .into(binding.civHead);
    }

    /**
     * Hands fileName to Picasso as a path or URI string, with the same default-head placeholder
     * that loadAvatarRes uses.
     */
    @Override
    public void showFileName(String fileName) {
        Picasso.with(getContext())
                .load(fileName)
                .placeholder(R.mipmap.default_head_user)
                .into(binding.civHead);
    }

    @Override
    public void showNickname(String nickname) {
        binding.tvUsername.setText(nickname);
    }

    @Override
    public void showPhone(String phone) {
        binding.tvHouseAddr.setText(phone);
    }

    /**
     * The llHouseSum click reads this text back, so the value set here is exactly what
     * onHouseUsersClick receives.
     */
    @Override
    public void showCommunity(String community) {
        binding.tvUserIdentity.setText(community);
    }

    @Override
    public void showHouse(String house) {
        binding.tvHouseUserCount.setText(house);
    }

    @Override
    public void openAllWork() {
        // SINGLE_TOP stops a second copy of the work-order screen from stacking if that screen is
        // already on top, for example after a double tap. Every open method below sets the same
        // flag for the same reason.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AllworkActivity.class);
        startActivity(intent);
    }

    @Override
    public void openUserDetail() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void openLogin() {
        // The host activity is finished after login starts, so pressing Back on the login screen
        // does not return to this page.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void openHouse() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHouseUsers() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseUserActivity.class);
        startActivity(intent);
    }

    @Override
    public void submitUserInfo(String communityId, String userId, String state) {
        // Unlike the other fetches, this one passes the raw response object to the presenter, not
        // its string form. A false success shows data.toString(), and onError shows the error
        // text. onStart and onComplete wrap the request with the progress indicator.
        addRequest(CustServiceApi.getIdentityAndBindingCount(communityId, userId, state), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    presenter.onHouseUserLoaded(data);
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean success, String data) {
                showMsg(data);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void fetchUserInfo(String userId) {
        // A successful response goes to onUserDetailLoaded as a string. A false success shows that
        // same string as a message instead.
        addRequest(new CustServiceApi().getUserInfo(userId)
                , new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object data) {
                        super.onResult(success, data);
                        if (success) {
                            presenter.onUserDetailLoaded(data.toString());
                        } else {
                            showMsg(data.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable t, boolean success, String data) {
                        showMsg(data);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onComplete() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void fetchDetail(String userId) {
        // Requests the charge receipt sum for the user and passes the response string to
        // onOrderCountLoaded. The progress indicator wraps the request in the same way as the
        // other fetches.
        addRequest(new CustServiceApi().getChargeReceiptSum(userId),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object data) {
                        super.onResult(success, data);
                        if (success) {
                            presenter.onOrderCountLoaded(data.toString());
                        } else {
                            showMsg(data.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable t, boolean success, String data) {
                        showMsg(data);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onComplete() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void openOpinion() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OpinionActivity.class);
        startActivity(intent);
    }


    @Override
    public void openAbout() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMyPost() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyPostActivity.class);
        startActivity(intent);
    }

    @Override
    public void openNotify() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), NotifyActivity.class);
        startActivity(intent);
    }

    /**
     * Signs out of the Terminus lock SDK. A TerminusCheckException is logged and not rethrown, so
     * the caller carries on without knowing whether the logout ran.
     */
    @Override
    public void logout2() {
        try {
            TerminusSDK.getInstance(App.getApplication()).logout();
        } catch (TerminusCheckException e) {
            Logger.error(e);
        }
    }

    @Override
    public void openReceiptHistory() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReceiptHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void openFeesHistory() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), FeesHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMyOrder(int position) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyOrderActivity.class);
        // The order screen receives the caller's value under MyOrderType. For example, if the
        // waiting-payment row's code 2 is forwarded, the screen gets 2.
        intent.putExtra("MyOrderType", position);
        startActivity(intent);
    }

    @Override
    public void showPaidCount(int count) {
        // Each count method writes to one fixed badge: paid to the wait-pay badge, unpaid to
        // wait-received, completed to wait-evaluate and refund to the all-orders badge. A count of
        // 0 is shown as "0".
        binding.tvOrderWaitPayCount.setText(String.valueOf(count));
    }

    @Override
    public void showUnpaidCount(int count) {
        binding.tvOrderWaitReceivedCount.setText(String.valueOf(count));
    }

    @Override
    public void showCompletedCount(int count) {
        binding.tvOrderWaitEvaluateCount.setText(String.valueOf(count));
    }

    @Override
    public void showRefundCount(int count) {
        binding.tvOrderAllCount.setText(String.valueOf(count));
    }

    @Override
    public void openShopCart() {
        // Built with getContext() instead of getActivity(). Both refer to the host while the
        // fragment is attached.
        Intent intent = new Intent(getContext(), ShopCartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void openStoreUp() {
        Intent intent = new Intent(getContext(), MyStoreUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void promptBindHouse() {
        // Answering yes starts city selection through openSelectCity. The chosen community comes
        // back through onActivityResult and goes on to presenter.loadHouses.
        new DialogBuilder(getActivity())
                .init().setCancelable()
                .setTitle("提示")
                .setMessage("当前小区尚未绑定房屋，是否现在绑定？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", v -> openSelectCity())
                .show();
    }

    @Override
    public void bindHouse(String communityId, String userId, String houseId) {
        // Fetches the binding room list for the given community, user and house, and passes the
        // response string to onHousesLoaded. Failures are shown with showMsg, as in the other
        // fetches.
        addRequest(new CustServiceApi().getBindingRoomList(communityId, userId, houseId),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object data) {
                        super.onResult(success, data);
                        if (success) {
                            presenter.onHousesLoaded(data.toString());
                        } else {
                            showMsg(data.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable t, boolean success, String data) {
                        showMsg(data);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onComplete() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void showCurrentHouse(String house) {
        // A read-only notice with a single neutral button. The house text is shown exactly as
        // passed in.
        new DialogBuilder(getActivity())
                .init().setCancelable()
                .setTitle("当前房屋")
                .setMessage(house)
                .setNeutralButton("确定", null)
                .show();
    }

    @Override
    public void openCarport() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CarportActivity.class);
        startActivity(intent);
    }

    /**
     * Sets isHouse to true for the selection screen to read. The request code 61447 must match the
     * check in onActivityResult, or the returned community is ignored.
     */
    public void openSelectCity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectCityActivity.class);
        intent.putExtra("isHouse", true);
        startActivityForResult(intent, 61447);
    }

    /**
     * Reloads user info on every return to this page, so data changed while another screen was on
     * top is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed, matching the registration in
        // onActivityCreated. The next onCreateView makes a new receiver for the next registration.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * An inner, non-static class, so it can reach the fragment's presenter. Each broadcast makes
     * the same loadUserInfo call that onResume makes.
     */
    public class MyBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("UserFragment", "onResume");
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled selection, or a result meant for another request,
        // must not reach loadHouses. The returned intent is read only when RESULT_OK is set.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 61447) {
            // The community id is passed to loadHouses exactly as the selection screen returned
            // it, with no check for null.
            String communityId = data.getStringExtra("CommunityId");
            presenter.loadHouses(communityId);
        }
    }
}
