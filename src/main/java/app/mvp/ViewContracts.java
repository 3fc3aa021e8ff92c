/*
 * Small capability interfaces that view and presenter contracts mix in for lists, paging, refresh,
 * retry, loading, and empty or failed states.
 */
package app.mvp;

import java.util.List;

public interface ViewContracts {

  interface Retryable {
    void retry();
  }

  interface LoadingView {
    void setLoading(boolean loading);
  }

  interface PagedView<ParamType> {

    /**
     * Varargs parameters let an implementation take no arguments, as a Void type argument allows.
     */
    void reload(ParamType... params);

    void loadMore(ParamType... params);
  }

  interface Refreshable {
    void refresh();
  }

  interface ListView<ItemType> {

    void showList(List<ItemType> items);

    void setNoMore(boolean noMore);

    void finishLoadMore();

    void appendList(List<ItemType> items);

    void finishRefresh();
  }

  interface StateView {

    void showEmpty();

    void showLoadFailure();

    void clearData();

  }

  interface HasDataView {
    void setHasData(boolean hasData);
  }

  interface Action {
    void run();
  }

}
