package com.cjj;

/**
 * Stands for com.cjj.MaterialRefreshListener of MaterialRefreshLayout
 * (com.cjj.materialrefeshlayout:library), which no registry serves: told when the user pulls a
 * MaterialRefreshLayout to refresh or to load more, and when a refresh has finished.
 */
public abstract class MaterialRefreshListener {

    /** Called by finishRefresh. */
    public void onfinish() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
