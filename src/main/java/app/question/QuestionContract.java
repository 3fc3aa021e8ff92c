/*
 * Pairs a question presenter, which requests a question and submits knowledge-point or paper
 * answers, with a view. The view shows the question and right-or-wrong result, and supplies its
 * id.
 */
package app.question;

import com.talrinex.data.model.QuestionModel;

import app.mvp.BaseView;
import app.mvp.Presenter;

/**
 * knowledge 知识点
 * paper 试卷
 *
 */

public interface QuestionContract {

    interface QuestionPresenter extends Presenter<QuestionView> {
        void request();


        void submitKnowledgeAnswer(String kpId, String topicId, String answer);

        void submitPaperAnswer(String paperId, String paperTitle, String answer);
    }

    interface QuestionView extends BaseView{
        void showQuestion(QuestionModel model);

        String getId();

        void showResult(boolean isRight);
    }

}
