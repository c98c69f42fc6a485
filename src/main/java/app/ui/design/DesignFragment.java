/*
 * Shows a three-column grid of HighBean items for the current community and opens HighActivity
 * when one is tapped. onActivityCreated builds the component and presenter and calls onStart,
 * which makes the presenter call showProgress to set up the adapter. Every onResume asks the
 * presenter to refresh. That leads to showCommunityId, whose request result goes back to the
 * presenter to be parsed, sorted and returned through showHighs. A tap goes from the adapter to
 * onItemClick, then to the presenter, then to openHighDetail.
 */
package app.ui.design;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.databinding.FragmentDesignBinding;
import app.highlight.CustomizedAdapter;
import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.High.HighBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.High.HighActivity;

public class DesignFragment extends BaseFragment implements CustomizedAdapter.OnCustomizedClickListener, DesignContract.DesignView {
    private DesignComponent component;
    private DesignContract.DesignCallback presenter;
    private FragmentDesignBinding binding;
    private CustomizedAdapter adapter;

    public static DesignFragment newInstance() {
        return new DesignFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setPrepared(true);

        // The host activity is cast to BaseActivity to reach its AppComponent, so attaching this
        // fragment to any other activity throws ClassCastException here.
        component = DaggerDesignComponent.builder()
                .setAppComponent(((BaseActivity) getActivity()).getAppComponent())
                .setDesignModule(new DesignModule(this))
                .build();
        presenter = component.getPresenter();
        // onStart makes the presenter call showProgress, so the adapter exists before onResume
        // triggers the first load and showHighs uses it.
        presenter.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs before onActivityCreated in the fragment lifecycle, so binding is
        // already set when showProgress touches rvView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_design, container, false);
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
        adapter = new CustomizedAdapter(getActivity(), this);
        // With three columns, seven items lay out as rows of 3, 3 and 1. Returning false from
        // canScrollVertically stops the grid from scrolling vertically on its own.
        binding.rvView.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void showCommunityId(String communityId) {
        addRequest(new CustServiceApi().getCommunityServices(communityId), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object data) {
                super.onResult(isSuccess, data);
                // On success the data is passed on as text for the presenter to parse; on an
                // unsuccessful result the same data is shown as the message.
                if (isSuccess) {
                    presenter.onHighSelected(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
                showMsg(message);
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
    public void showHighs(List<HighBean> highs) {
        adapter.setItems(highs);
    }

    @Override
    public void openHighDetail(HighBean highBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses HighActivity when it is already at the top of the task, instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HighActivity.class);
        intent.putExtra("highBean", highBean);
        startActivity(intent);
    }

    @Override
    public void onItemClick(HighBean item, int position) {
        presenter.onHighClicked(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the grid whenever the fragment returns to the
        // foreground, including after the detail activity closes.
        presenter.onRefresh();
    }
}
