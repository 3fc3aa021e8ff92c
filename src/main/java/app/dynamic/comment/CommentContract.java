/*
 * Declares both sides of a comment screen for one dynamic: the view supplies the dynamic id and
 * the fields of a new comment, and the presenter pages comments, submits new ones and loads the
 * dynamic's detail.
 */
package app.dynamic.comment;

import app.mvp.BaseView;
import app.mvp.ViewContracts;

import com.talrinex.data.model.CommentModel;
import com.talrinex.data.model.FriendListModel;

public interface CommentContract {
    interface View extends BaseView, ViewContracts.StateView, ViewContracts.ListView<CommentModel> {

        String getDynId();

        String getTextContent();

        String getDicType();

        String getDisId();

        String getAiteName();

        String getAiteId();

        void showUser(FriendListModel dynamic);

        void setLoadMoreEnabled(boolean enabled);

        void setCommentCount(String comment_count);

        void clearInput();
    }

    interface Presenter extends app.mvp.Presenter<View>, ViewContracts.Refreshable, ViewContracts.PagedView<Void> {
        void submitComment();

        void loadUser();
    }
}
