/*
 * Declares the contract for a paged exam paper list. The view supplies the year, course, paper
 * type, area and title filters, and the presenter gives it list pages and a filter menu.
 */
package app.exam.paperlist;

import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

public interface PaperListContract {
   public interface PaperMenuPresenter extends Presenter<PaperListView>, ViewContracts.Refreshable, ViewContracts.PagedView<Void>{
      public void loadPaperMenu();

   }

   public interface PaperListView extends BaseView, ViewContracts.StateView,
           ViewContracts.ListView<PaperListModel> {

	public String getYear();

	public void setHasContent(boolean hasContent);

	public String getCourseId();

	public String getPaperType();

	public String getAreaName();

	public String getPaperTitle();

	   public void showMenu(PaperMenuListModel menu);

   }
}
