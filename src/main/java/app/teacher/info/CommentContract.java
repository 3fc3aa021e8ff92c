/*
 * Declares the contract for a paged list of comments for one member. The view supplies the
 * memberId and takes a content flag, and the presenter refreshes and pages it.
 */
package app.teacher.info;

import com.talrinex.data.model.CommentModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

public interface CommentContract {
   interface CommentPresenter extends Presenter<CommentView>,
           ViewContracts.Refreshable,
           ViewContracts.PagedView<Void> {

   }

   interface CommentView extends BaseView, ViewContracts.StateView,
           ViewContracts.ListView<CommentModel> {

      String getMemberId();

      void setHasContent(boolean b);

   }
}
