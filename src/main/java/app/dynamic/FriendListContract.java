package app.dynamic;

import app.mvp.BaseView;
import app.mvp.ViewContracts;

import com.talrinex.data.model.FriendListModel;

import java.util.List;

public interface FriendListContract {
    /**
     * getListType, getLng, getLat and getLocation are read for every page request. getDynId and
     * getGiveType are read only by giveLike.
     */
    interface View extends BaseView, ViewContracts.StateView, ViewContracts.ListView<FriendListModel> {
        void setFriends(List<FriendListModel> data);

        void setLoadMoreEnabled(boolean enabled);

        String getDynId();

        String getUid();

        String getGiveType();

        void markLiked();

        String getLng();

        String getLat();

        String getLocation();

        String getListType();
    }

    /**
     * Paging comes from PagedView and refreshing from Refreshable; giveLike is the only extra
     * action.
     */
    interface Presenter extends app.mvp.Presenter<View>, ViewContracts.Refreshable, ViewContracts.PagedView<Void> {
        void giveLike();
    }
}
