/*
 * Thin view half of the floor picker: onCreate sets the layout, makes the presenter and hands it
 * the intent, and the presenter calls back into the init methods and getBuildings. Each of the
 * three ListViews reports only a clicked position to the presenter, which answers with new name
 * lists through setBuildList, setUnitList and setFloorList. A floor pick ends in
 * toHouseListActivity, and onActivityResult relays a successful result from the room list to this
 * screen's caller.
 */
package thwy.cust.android.ui.SelectHouse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SelectHouseBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.HouseList.HouseListActivity;

/**
 * 选择房屋: building, unit and floor of the community named by the "communityId" extra, in three
 * lists; a picked floor opens HouseListActivity for its rooms. When a room was bound there, the
 * "CommunityId" it gives back is returned to this screen's caller and this screen closes.
 */
public class SelectHouseActivity extends BaseActivity implements SelectHouseContract.View2 {

    /** Matched in onActivityResult. */
    private static final int REQUEST_HOUSE_LIST = 0xF005;

    private SelectHouseBinding binding;
    private SelectHouseContract.Presenter presenter;
    /**
     * One adapter per column; fill swaps their contents on every update instead of making new
     * adapters.
     */
    private ArrayAdapter<String> buildAdapter;
    private ArrayAdapter<String> unitAdapter;
    private ArrayAdapter<String> floorAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_house);
        // The binding must exist before handleIntent, because the presenter calls initTitleBar,
        // initListView and getBuildings directly from it and they all use binding.
        presenter = new SelectHousePresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.titleText.setText("选择房屋");
    }

    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void initListView() {
        buildAdapter = newAdapter(binding.buildList);
        unitAdapter = newAdapter(binding.unitList);
        floorAdapter = newAdapter(binding.floorList);
        // Only the row index crosses to the presenter; it matches the presenter's key lists
        // because both are filled from the same names in the same order.
        binding.buildList.setOnItemClickListener((parent, view, position, id) -> presenter.onBuildSelected(position));
        binding.unitList.setOnItemClickListener((parent, view, position, id) -> presenter.onUnitSelected(position));
        binding.floorList.setOnItemClickListener((parent, view, position, id) -> presenter.onFloorSelected(position));
    }

    private ArrayAdapter<String> newAdapter(ListView listView) {
        // The activated item layout together with single choice mode keeps the picked row
        // highlighted.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, new ArrayList<String>());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void getBuildings(String communityId) {
        // On failure or error the presenter still gets "[]", so the lists are emptied.
        addRequest(CustServiceApi.getInstance().getBuildingList(communityId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                // On success data holds the JSON list, and its string form goes to the presenter
                // to parse.
                if (success) {
                    presenter.onBuildingsLoaded(data.toString());
                } else {
                    showMsg(data.toString());
                    presenter.onBuildingsLoaded("[]");
                }
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
                presenter.onBuildingsLoaded("[]");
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
    public void setBuildList(List<String> names) {
        fill(binding.buildList, buildAdapter, names);
    }

    @Override
    public void setUnitList(List<String> names) {
        fill(binding.unitList, unitAdapter, names);
    }

    @Override
    public void setFloorList(List<String> names) {
        fill(binding.floorList, floorAdapter, names);
    }

    private void fill(ListView listView, ArrayAdapter<String> adapter, List<String> names) {
        // Clearing the choice first stops the old highlight from staying on an index that now
        // holds another entry, for example the third unit of a newly picked building.
        listView.clearChoices();
        adapter.clear();
        // A null list just leaves the column empty.
        if (names != null) {
            adapter.addAll(names);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toHouseListActivity(String communityId, int buildSNum, String unitSNum, String floorNum) {
        Intent intent = new Intent();
        // With SINGLE_TOP a room list already on top of the task is reused instead of a second one
        // being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, HouseListActivity.class);
        intent.putExtra(HouseListActivity.CommUnityId, communityId);
        intent.putExtra(HouseListActivity.BuildSum, buildSNum);
        intent.putExtra(HouseListActivity.UnitSum, unitSNum);
        intent.putExtra(HouseListActivity.FloorSum, floorNum);
        startActivityForResult(intent, REQUEST_HOUSE_LIST);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as backing out of the room list, keep this screen open for another
        // pick.
        if (requestCode == REQUEST_HOUSE_LIST && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // A missing result intent still reports RESULT_OK, only with a null CommunityId.
            intent.putExtra("CommunityId", data == null ? null : data.getStringExtra("CommunityId"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
